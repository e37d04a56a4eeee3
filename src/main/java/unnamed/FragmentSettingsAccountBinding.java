/*
 * Binds the account settings screen. Each of six variables has a setter that stores it, raises its
 * own bit in dirtyFlags and requests a rebind. executeBindings then applies only what the raised
 * bits touch: the palette text colours, one click listener per row, and the account line. The
 * account is LiveData from the view model, watched in observable slot 0. Each emission raises bit
 * 64 through onFieldChange, so the shown address or number follows the account.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.l4b.app.repository.models.Account;
import com.latch.app.R;

/**
 * Binding of fragment_settings_account, the account settings (AccountSettingsFragment): the
 * account's e-mail address or number (from the view model's account), the analytics switch, and the
 * rows to open the account's content, delete the account and sign out; variables colorPalette,
 * viewModel, switchClickListener, contentClickListener, deleteAccountClickListener,
 * signOutClickListener.
 */
public class FragmentSettingsAccountBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Indexes 1 to 7 follow the order of the fields. The root at index 0 comes through its
        // tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipe_refresh_layout, 1);
        viewsWithIds.put(R.id.cl_account_info, 2);
        viewsWithIds.put(R.id.tv_account_email, 3);
        viewsWithIds.put(R.id.switch_analytics, 4);
        viewsWithIds.put(R.id.tv_analytics_description, 5);
        viewsWithIds.put(R.id.tv_delete_account, 6);
        viewsWithIds.put(R.id.tv_settings_account, 7);
    }

    public final LinearLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout clAccountInfo;
    public final TextView tvAccountEmail;
    public final SwitchCompat switchAnalytics;
    public final TextView tvAnalyticsDescription;
    public final TextView tvDeleteAccount;
    public final TextView tvSettingsAccount;

    public ThemeColorPalette colorPalette;
    public ProfileViewViewModel viewModel;
    public View.OnClickListener switchClickListener;
    public View.OnClickListener contentClickListener;
    public View.OnClickListener deleteAccountClickListener;
    public View.OnClickListener signOutClickListener;
    // Pending changes: 1 colorPalette, 2 viewModel, 4 switchClickListener, 8 contentClickListener, 16 deleteAccountClickListener, 32 signOutClickListener, 64 the account, 128 full rebind
    public long dirtyFlags = -1L;

    public FragmentSettingsAccountBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private FragmentSettingsAccountBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // One observable slot, holding the account LiveData.
        super(bindingComponent, view, 1);
        rootLayout = (LinearLayout) objects[0];
        swipeRefreshLayout = (SwipeRefreshLayout) objects[1];
        clAccountInfo = (LinearLayout) objects[2];
        tvAccountEmail = (TextView) objects[3];
        switchAnalytics = (SwitchCompat) objects[4];
        tvAnalyticsDescription = (TextView) objects[5];
        tvDeleteAccount = (TextView) objects[6];
        tvSettingsAccount = (TextView) objects[7];
        rootLayout.setTag(null);
        setRootTag(view);
        // Only the full rebind bit (128) stays set, so the first pass applies every part.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        // The field is written first and the bit is raised under the lock. A pass that already
        // took its flags leaves this bit for the next one.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public ProfileViewViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProfileViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public View.OnClickListener getSwitchClickListener() {
        return switchClickListener;
    }

    public void setSwitchClickListener(View.OnClickListener switchClickListener) {
        this.switchClickListener = switchClickListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    public View.OnClickListener getContentClickListener() {
        return contentClickListener;
    }

    public void setContentClickListener(View.OnClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        requestRebind();
    }

    public View.OnClickListener getDeleteAccountClickListener() {
        return deleteAccountClickListener;
    }

    public void setDeleteAccountClickListener(View.OnClickListener deleteAccountClickListener) {
        this.deleteAccountClickListener = deleteAccountClickListener;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        requestRebind();
    }

    public View.OnClickListener getSignOutClickListener() {
        return signOutClickListener;
    }

    public void setSignOutClickListener(View.OnClickListener signOutClickListener) {
        this.signOutClickListener = signOutClickListener;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Copy and clear happen in one locked step, so later changes wait for the next pass.
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // 129 is colorPalette (1) or full rebind (128). The sign-out row takes the primary colour
        // and the other two texts take the primary text colour. A null palette changes none of
        // them.
        if ((flags & 129L) != 0L && palette != null) {
            tvAccountEmail.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            tvAnalyticsDescription.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            tvSettingsAccount.setTextColor(Color.parseColor(palette.getPrimaryColor()));
        }
        // Each listener test pairs its own bit with 128: 132 = 4 + 128 for the switch, and 136,
        // 144 and 160 for the content, delete and sign-out rows. A null listener is set as it is
        // and replaces the earlier one.
        if ((flags & 132L) != 0L) {
            switchAnalytics.setOnClickListener(switchClickListener);
        }
        if ((flags & 136L) != 0L) {
            clAccountInfo.setOnClickListener(contentClickListener);
        }
        if ((flags & 144L) != 0L) {
            tvDeleteAccount.setOnClickListener(deleteAccountClickListener);
        }
        if ((flags & 160L) != 0L) {
            tvSettingsAccount.setOnClickListener(signOutClickListener);
        }
        // 194 is viewModel (2), an account emission (64) or full rebind (128). For example, a new
        // view model gives 2 & 194 = 2, so slot 0 moves to its account LiveData and the text is
        // set from its current value.
        if ((flags & 194L) != 0L) {
            ProfileViewViewModel model = viewModel;
            LiveData<Account> accountData = model != null ? model.getAccountResult() : null;
            updateLiveDataRegistration(0, accountData);
            Account account = accountData != null ? accountData.getValue() : null;
            String shown = null;
            // With no account, or no value yet, shown stays null and the text view shows nothing.
            // An empty address is not null, so it is shown in place of the number.
            if (account != null) {
                // The e-mail address when the account has one, else its number.
                shown = account.getEmailAddress() != null ? account.getEmailAddress() : account.getPhoneNumber();
            }
            tvAccountEmail.setText(shown);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128L;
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
        // A watched LiveData emitted: its slot is bound again.
        synchronized (this) {
            // Slot 0 maps to 64, the account bit in the 194 mask. Returning true has the base
            // class request a rebind.
            dirtyFlags |= 64L << localFieldId;
        }
        return true;
    }
}
