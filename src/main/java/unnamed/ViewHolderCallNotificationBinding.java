/*
 * Holds the views of one call log row and colours them from a ThemeColorPalette, with an included
 * avatar binding bound alongside. mapBindings fills nine slots. The avatar, four text views, the
 * call-back layout and the overlay go up to CallLogItemBinding, while the root and row layouts
 * stay here. A palette change sets a dirty bit and requests a rebind. executeBindings then colours
 * the texts and badge and always flushes the avatar binding, whose state also feeds invalidateAll
 * and hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * view_holder_call_notification, a call log row in the palette's colours; CallLogViewHolder fills
 * it. Dirty bits: 1 colorPalette, 2 full rebind.
 */
public class ViewHolderCallNotificationBinding extends CallLogItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // content_contact_avatar is included inside slot 7, the row layout, and its binding takes
        // slot 1.
        sIncludes.setIncludes(7, new String[]{"content_contact_avatar"}, new int[]{1},
                new int[]{R.layout.content_contact_avatar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selected_overlay, 8);
    }

    public final FrameLayout rootLayout;
    public final LinearLayout rowLayout;
    public long mDirtyFlags = -1L;

    public ViewHolderCallNotificationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ViewHolderCallNotificationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ContactAvatarBinding) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (RelativeLayout) bindings[6], (View) bindings[8]);
        rootLayout = (FrameLayout) bindings[0];
        rowLayout = (LinearLayout) bindings[7];
        rowLayout.setTag(null);
        rootLayout.setTag(null);
        textViewTitle.setTag(null);
        textViewDescription.setTag(null);
        textViewTime.setTag(null);
        tvBadge.setTag(null);
        rlCallBack.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setColorPalette(ThemeColorPalette colorPalette) {
        // mColorPalette is the field inherited from CallLogItemBinding.
        mColorPalette = colorPalette;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeColorPalette palette = mColorPalette;
        // Either pending bit recolours the row. The title gets the primary text colour, the
        // description and time get the tertiary colour, and the badge background gets the accent
        // colour. With no palette nothing is recoloured.
        if ((dirtyFlags & 3L) != 0L && palette != null) {
            ViewColorBinder.setTextViewTextColor(textViewTitle, palette.getPrimaryTextColor());
            ViewColorBinder.setTextViewTextColor(textViewDescription, palette.getTextTertiaryColor());
            ViewColorBinder.setTextViewTextColor(textViewTime, palette.getTextTertiaryColor());
            ViewColorBinder.setTextViewBackgroundColor(tvBadge, palette.getAccentPrimaryColor());
        }
        // This runs on every pass, not only when a bit is set, so pending avatar changes are
        // applied together with the row.
        ViewDataBinding.executeBindingsOn(contentContactAvatar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the avatar as well makes a full rebind redo the whole row, including the
        // included layout.
        contentContactAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The row counts as pending while the avatar binding has work left, even when none of its
        // own bits is set.
        return contentContactAvatar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
