/*
 * Binds the CSV-invite layout's root, description, download and clear links and invite button to a
 * colour palette and three click listeners. Setters record their bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the mask, then reapplies only the groups whose own bit,
 * or the full-rebind bit 32, is set. Colours come from the palette through ViewColorBinder. The
 * accent colour is shared by both links' text and the button's background. The button's label is
 * not bound here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * fragment_user_invite_multiple, inviting users from a CSV file: "download the sample file"
 * (downloadClickListener), "clear the chosen file" (clearClickListener) and the button that chooses
 * a file or sends the invitations (inviteClickListener; UserInviteFragment sets its label).
 * Dirty bits: 1 viewModel, 2 colorPalette, 4 clearClickListener, 8 downloadClickListener,
 * 16 inviteClickListener, 32 full rebind.
 */
public class FragmentUserInviteMultipleBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the invite button is mapped by id, to slot 4; the root, description and both links
        // are read from slots 0 to 3.
        sViewsWithIds.put(R.id.btn_user_invite, 4);
    }

    public final LinearLayout rootLayout;
    public final TextView tvDescription;
    public final TextView tvDownload;
    public final TextView tvClear;
    public final Button btnUserInvite;
    protected ProfileViewViewModel mViewModel;
    protected ThemeColorPalette mColorPalette;
    protected View.OnClickListener mClearClickListener;
    protected View.OnClickListener mDownloadClickListener;
    protected View.OnClickListener mInviteClickListener;
    public long mDirtyFlags = -1L;

    public FragmentUserInviteMultipleBinding(DataBindingComponent bindingComponent, View view) {
        // 5 slots: root, description, two links and button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUserInviteMultipleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observed fields, so onFieldChange reports nothing as handled.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) bindings[0];
        tvDescription = (TextView) bindings[1];
        tvDownload = (TextView) bindings[2];
        tvClear = (TextView) bindings[3];
        btnUserInvite = (Button) bindings[4];
        rootLayout.setTag(null);
        tvDescription.setTag(null);
        tvDownload.setTag(null);
        tvClear.setTag(null);
        setRootTag(view);
        // Sets the mask to 32 alone, so the first pass applies colours and all three listeners.
        invalidateAll();
    }

    public ProfileViewViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ProfileViewViewModel viewModel) {
        mViewModel = viewModel;
        markDirty(1L);
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        mColorPalette = colorPalette;
        markDirty(2L);
    }

    public View.OnClickListener getClearClickListener() {
        return mClearClickListener;
    }

    public void setClearClickListener(View.OnClickListener clearClickListener) {
        mClearClickListener = clearClickListener;
        markDirty(4L);
    }

    public View.OnClickListener getDownloadClickListener() {
        return mDownloadClickListener;
    }

    public void setDownloadClickListener(View.OnClickListener downloadClickListener) {
        mDownloadClickListener = downloadClickListener;
        markDirty(8L);
    }

    public View.OnClickListener getInviteClickListener() {
        return mInviteClickListener;
    }

    public void setInviteClickListener(View.OnClickListener inviteClickListener) {
        mInviteClickListener = inviteClickListener;
        markDirty(16L);
    }

    private void markDirty(long flag) {
        // The OR keeps bits from earlier setters, so changes made before one rebind are applied
        // together.
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock means a setter that runs just after gets its bit
            // into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeColorPalette palette = mColorPalette;
        // 34 is 32|2. Example: setColorPalette then setInviteClickListener before one pass gives
        // mask 2|16 = 18. Then 18 & 34 = 2 recolours, 18 & 48 = 16 rehooks the button, and 18 & 36
        // and 18 & 40 are 0, so both links keep their listeners. A null palette skips recolouring.
        if ((dirtyFlags & 34L) != 0L && palette != null) {
            ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
            ViewColorBinder.setTextViewTextColor(tvDescription, palette.getPrimaryTextColor());
            // The download link, clear link and button background all take the accent colour, so
            // one palette change moves all three together.
            ViewColorBinder.setTextViewTextColor(tvDownload, palette.getAccentPrimaryColor());
            ViewColorBinder.setTextViewTextColor(tvClear, palette.getAccentPrimaryColor());
            ViewColorBinder.setViewBackgroundColor(btnUserInvite, palette.getAccentPrimaryColor());
        }
        // 36 is 32|4, 40 is 32|8 and 48 is 32|16: each view gets its own listener when that
        // listener changes or on a full rebind.
        if ((dirtyFlags & 36L) != 0L) {
            tvClear.setOnClickListener(mClearClickListener);
        }
        if ((dirtyFlags & 40L) != 0L) {
            tvDownload.setOnClickListener(mDownloadClickListener);
        }
        if ((dirtyFlags & 48L) != 0L) {
            btnUserInvite.setOnClickListener(mInviteClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 32 alone makes every group run.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the pending bits are taken by executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
