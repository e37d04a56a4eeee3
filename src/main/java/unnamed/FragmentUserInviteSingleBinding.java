/*
 * Binds the single-invite layout to a view model, a theme palette and two click listeners, and
 * watches the view model's userRoles LiveData. Setters record a bit in mDirtyFlags and request a
 * rebind. When the watched LiveData emits, onFieldChange sets bit 32, and its true result makes
 * the base class request a rebind. executeBindings takes and clears the mask, then re-registers
 * the roles LiveData and hands its list to rvRoles through RecyclerViewBinderKt.bindAdapterItem.
 * It also recolours four views from the palette and rehooks the role and send listeners. Each
 * group runs only when its own bits or the full-rebind bit 16 are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.UserRolesData;
import com.latch.app.R;

import java.util.List;

/**
 * fragment_user_invite_single, inviting one user by email: the email field, the country code picker
 * (its flag and code, the country list behind an overlay), the role (a tap on it runs showAll, the
 * role list) and the send button (onSendInvite). SingleUserInviteFragment fills the views.
 * The role list shows the view model's userRoles. Dirty bits: 1 viewModel, 2 theme, 4 showAll,
 * 8 onSendInvite, 16 full rebind, 32 userRoles' value.
 */
public class FragmentUserInviteSingleBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four views are mapped by id; the other six are read from slots 0, 2, 4, 5, 7 and 9
        // without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_email, 1);
        sViewsWithIds.put(R.id.iv_country_flag, 3);
        sViewsWithIds.put(R.id.rv_roles, 6);
        sViewsWithIds.put(R.id.country_recycler_view, 8);
    }

    public final FrameLayout rootLayout;
    public final EditText edtEmail;
    public final LinearLayout countryCodeLayout;
    public final ImageView ivCountryFlag;
    public final TextView tvCountryCode;
    public final TextView tvRole;
    public final RecyclerView rvRoles;
    public final Button btnSendInvite;
    public final RecyclerView countryRecyclerView;
    public final View overlay;
    protected ProfileViewViewModel mViewModel;
    protected ThemeColorPalette mTheme;
    protected View.OnClickListener mShowAll;
    protected View.OnClickListener mOnSendInvite;
    public long mDirtyFlags = -1L;

    public FragmentUserInviteSingleBinding(DataBindingComponent bindingComponent, View view) {
        // 10 slots, one per view field.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private FragmentUserInviteSingleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 observed field: slot 0, the userRoles LiveData registered in executeBindings.
        super(bindingComponent, view, 1);
        rootLayout = (FrameLayout) bindings[0];
        edtEmail = (EditText) bindings[1];
        countryCodeLayout = (LinearLayout) bindings[2];
        ivCountryFlag = (ImageView) bindings[3];
        tvCountryCode = (TextView) bindings[4];
        tvRole = (TextView) bindings[5];
        rvRoles = (RecyclerView) bindings[6];
        btnSendInvite = (Button) bindings[7];
        countryRecyclerView = (RecyclerView) bindings[8];
        overlay = (View) bindings[9];
        rootLayout.setTag(null);
        countryCodeLayout.setTag(null);
        tvCountryCode.setTag(null);
        tvRole.setTag(null);
        btnSendInvite.setTag(null);
        overlay.setTag(null);
        setRootTag(view);
        // Sets the mask to 16 alone, so the first pass registers the roles, colours the views and
        // sets both listeners.
        invalidateAll();
    }

    public ProfileViewViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ProfileViewViewModel viewModel) {
        mViewModel = viewModel;
        // Bit 1 makes the next pass fetch userRoles from the new view model and move the
        // observation to it.
        markDirty(1L);
    }

    public ThemeColorPalette getTheme() {
        return mTheme;
    }

    public void setTheme(ThemeColorPalette theme) {
        mTheme = theme;
        markDirty(2L);
    }

    public View.OnClickListener getShowAll() {
        return mShowAll;
    }

    public void setShowAll(View.OnClickListener showAll) {
        mShowAll = showAll;
        markDirty(4L);
    }

    public View.OnClickListener getOnSendInvite() {
        return mOnSendInvite;
    }

    public void setOnSendInvite(View.OnClickListener onSendInvite) {
        mOnSendInvite = onSendInvite;
        markDirty(8L);
    }

    private void markDirty(long flag) {
        // The OR keeps bits from earlier setters, so several changes are applied in one pass.
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing under one lock means a change that arrives after this gets its
            // bit into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileViewViewModel viewModel = mViewModel;
        // 49 is 32|16|1: the roles are rebound on a view-model change, a full rebind or a LiveData
        // emission. Example: a new roles list alone gives mask 32. Then 32 & 49 is nonzero, while
        // 32 & 18, 32 & 20 and 32 & 24 are 0, so only the list is redone.
        if ((dirtyFlags & 49L) != 0L) {
            LiveData<List<UserRolesData>> roles = viewModel != null ? viewModel.getUserRoles() : null;
            // Registering slot 0 with the current LiveData replaces any earlier one, so after a
            // view-model swap only the new roles trigger rebinds; a null view model registers
            // null.
            updateLiveDataRegistration(0, roles);
            // When the LiveData or its value is null the adapter is not called, so the list keeps
            // its previous items.
            if (roles != null && roles.getValue() != null) {
                RecyclerViewBinderKt.bindAdapterItem(rvRoles, roles.getValue());
            }
        }
        ThemeColorPalette theme = mTheme;
        // 18 is 16|2; with a null theme the four views keep their current colours.
        if ((dirtyFlags & 18L) != 0L && theme != null) {
            ViewColorBinder.setViewBackgroundColor(rootLayout, theme.getBackgroundPrimaryColor());
            ViewColorBinder.setTextViewTextColor(tvCountryCode, theme.getPrimaryTextColor());
            // The role text and the send button's background share the accent colour.
            ViewColorBinder.setTextViewTextColor(tvRole, theme.getAccentPrimaryColor());
            ViewColorBinder.setViewBackgroundColor(btnSendInvite, theme.getAccentPrimaryColor());
        }
        // 20 is 16|4 and 24 is 16|8: each listener is set when it changes or on a full rebind.
        if ((dirtyFlags & 20L) != 0L) {
            tvRole.setOnClickListener(mShowAll);
        }
        if ((dirtyFlags & 24L) != 0L) {
            btnSendInvite.setOnClickListener(mOnSendInvite);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 16 alone makes every group run.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so a userRoles emission carrying fieldId 0 sets bit
        // 32; any other combination is reported as not handled.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
}
