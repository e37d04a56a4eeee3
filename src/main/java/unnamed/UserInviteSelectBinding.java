/*
 * Each setter stores its value, ORs its bit into dirtyFlags under the instance lock and asks for a
 * rebind; executeBindings later snapshots and clears the flags and touches only the views whose
 * bit, or the full-rebind bit, is set. Colours and listeners reach the views only through that
 * pass, not directly from the setters.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_user_invite_select: invite one person (userInvite2ClickListener opens
 * SingleUserInviteFragment) or several (userInviteClickListener opens UserInviteFragment). The palette
 * colours the two rows; viewModel is held for the fragment.
 */
public class UserInviteSelectBinding extends ViewDataBinding {

    /**
     * No included layouts and no id-only views, so mapBindings has nothing extra to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView singleInviteText;
    public final TextView multipleInviteText;
    protected ThemeColorPalette mColorPalette;
    protected View.OnClickListener mUserInviteClickListener;
    protected View.OnClickListener mUserInvite2ClickListener;
    protected ProfileViewViewModel mViewModel;
    // Pending changes: 1 colorPalette, 2 userInviteClickListener, 4 userInvite2ClickListener, 8 viewModel, 16 full rebind
    public long dirtyFlags = -1L;

    public UserInviteSelectBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots, read back in the constructor as root, single-invite text and
        // multiple-invite text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private UserInviteSelectBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Zero observed fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        singleInviteText = (TextView) objects[1];
        multipleInviteText = (TextView) objects[2];
        singleInviteText.setTag(null);
        multipleInviteText.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first binding pass applies the colours and both listeners.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public View.OnClickListener getUserInviteClickListener() {
        return mUserInviteClickListener;
    }

    public void setUserInviteClickListener(View.OnClickListener userInviteClickListener) {
        this.mUserInviteClickListener = userInviteClickListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public View.OnClickListener getUserInvite2ClickListener() {
        return mUserInvite2ClickListener;
    }

    public void setUserInvite2ClickListener(View.OnClickListener userInvite2ClickListener) {
        this.mUserInvite2ClickListener = userInvite2ClickListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    public ProfileViewViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ProfileViewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setter that runs during the
            // pass sets a fresh bit for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = mColorPalette;
        // 17 is the palette bit 1 plus full bit 16; a null palette leaves the text colours as they
        // were, and Color.parseColor throws on a colour string it cannot parse.
        if ((flags & 17L) != 0L && palette != null) {
            singleInviteText.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            multipleInviteText.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
        }
        // 18 is bit 2 plus bit 16: the multiple-invite row takes userInviteClickListener, null
        // included.
        if ((flags & 18L) != 0L) {
            multipleInviteText.setOnClickListener(mUserInviteClickListener);
        }
        // 20 is bit 4 plus bit 16: the single-invite row takes userInvite2ClickListener.
        if ((flags & 20L) != 0L) {
            singleInviteText.setOnClickListener(mUserInvite2ClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since bit 16 alone already selects every part.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
