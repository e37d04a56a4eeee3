/*
 * Holds the views of one notification row, including a nested avatar binding, and recolours the
 * row's texts and badge from a ThemeColorPalette. setColorPalette marks bit 1 and asks for a
 * rebind. executeBindings then paints the four text views when that bit or the full-rebind bit is
 * set. On every pass it also runs the avatar binding's pending work. Invalidation and the pending
 * check both reach into the avatar, so the row and its avatar are handled as one unit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * A row of the channel notifications list (view_holder_channels_notifications): the sender's
 * avatar, title, description, time and the unread badge, in the palette's colours. NotificationsAdapter
 * fills the texts. Dirty bits: 1 colorPalette, 2 full rebind.
 */
public class ViewHolderChannelsNotificationsBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root at 0, the included avatar layout at 1 and the four text views at 2
        // to 5. The avatar layout is included inside slot 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"content_contact_avatar"}, new int[]{1},
                new int[]{R.layout.content_contact_avatar});
        // With no id map, mapBindings finds the views through the tags the layout gives to bound
        // views. The setTag(null) calls in the constructor then clear those tags.
        sViewsWithIds = null;
    }

    public final LinearLayout rootLayout;
    public final ContactAvatarBinding contentContactAvatar;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final TextView tvTimeStamp;
    public final TextView tvBadge;
    protected ThemeColorPalette mColorPalette;
    public long mDirtyFlags = -1L;

    public ViewHolderChannelsNotificationsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ViewHolderChannelsNotificationsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) bindings[0];
        contentContactAvatar = (ContactAvatarBinding) bindings[1];
        // Registers the avatar as a child of this binding, so the avatar follows this binding's
        // lifecycle.
        setContainedBinding(contentContactAvatar);
        tvTitle = (TextView) bindings[2];
        tvDescription = (TextView) bindings[3];
        tvTimeStamp = (TextView) bindings[4];
        tvBadge = (TextView) bindings[5];
        rootLayout.setTag(null);
        tvTitle.setTag(null);
        tvDescription.setTag(null);
        tvTimeStamp.setTag(null);
        tvBadge.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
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
        // Mask 3 is the palette bit (1) plus the full-rebind bit (2). With a null palette, the
        // texts and badge keep their previous colours.
        if ((dirtyFlags & 3L) != 0L && palette != null) {
            ViewColorBinder.setTextViewTextColor(tvTitle, palette.getPrimaryTextColor());
            ViewColorBinder.setTextViewTextColor(tvDescription, palette.getTextTertiaryColor());
            ViewColorBinder.setTextViewTextColor(tvTimeStamp, palette.getTextTertiaryColor());
            ViewColorBinder.setTextViewBackgroundColor(tvBadge, palette.getAccentPrimaryColor());
        }
        // Runs on every pass, even when this row had nothing to repaint, so pending changes in the
        // avatar are never left behind.
        ViewDataBinding.executeBindingsOn(contentContactAvatar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the avatar as well, so a full rebind also repaints the nested layout.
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
        // This row reports pending work while only the avatar is dirty, too.
        return contentContactAvatar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
