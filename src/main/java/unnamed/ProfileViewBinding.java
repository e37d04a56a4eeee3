/*
 * Binds the profile layout's 26 views to a colour palette, a ProfileViewViewModel and twelve click
 * listeners. Each setter stores its value, sets its own bit in dirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the bits under the lock and redoes only the blocks
 * whose masks match. The view model's two LiveData values, the selected persona and the account,
 * are observed through slots 0 and 1. An emission from either comes back through onFieldChange as
 * another dirty bit.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.l4b.app.repository.models.Account;
import com.l4b.app.repository.models.Persona;
import com.latch.app.R;

/**
 * Binding of fragment_profile_view_new, the profile (ProfileViewFragment): the name of the persona in
 * use and the account's number, the workspaces, the workspace members strip, the rows to the
 * personas, workspace, account, groups, notifications, theme, chat, storage, help and about screens
 * and to leave the workspace, and the zoomed picture over them; variables colorPalette, viewModel
 * and a click listener for each row.
 */
public class ProfileViewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills, here slots 1 to 25. Slot
     * 0 is the root FrameLayout, whose tag the constructor clears.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipe_refresh_layout, 1);
        viewsWithIds.put(R.id.profile_scroll_view, 2);
        viewsWithIds.put(R.id.content_layout, 3);
        viewsWithIds.put(R.id.iv_user_icon, 4);
        viewsWithIds.put(R.id.tv_user_name, 5);
        viewsWithIds.put(R.id.tv_account_number, 6);
        viewsWithIds.put(R.id.tv_workspace_name, 7);
        viewsWithIds.put(R.id.nsv_scroll_view, 8);
        viewsWithIds.put(R.id.recycler_view_workspaces, 9);
        viewsWithIds.put(R.id.workspaces_button, 10);
        viewsWithIds.put(R.id.contact_list_horizontal, 11);
        viewsWithIds.put(R.id.tv_personas, 12);
        viewsWithIds.put(R.id.tv_settings_workspace, 13);
        viewsWithIds.put(R.id.tv_settings_account, 14);
        viewsWithIds.put(R.id.tv_groups, 15);
        viewsWithIds.put(R.id.tv_notifications, 16);
        viewsWithIds.put(R.id.tv_theme, 17);
        viewsWithIds.put(R.id.tv_chat_settings, 18);
        viewsWithIds.put(R.id.tv_auto_download, 19);
        viewsWithIds.put(R.id.tv_help, 20);
        viewsWithIds.put(R.id.tv_about, 21);
        viewsWithIds.put(R.id.tv_leave_workspace, 22);
        viewsWithIds.put(R.id.iv_overlay, 23);
        viewsWithIds.put(R.id.expand_container, 24);
        viewsWithIds.put(R.id.iv_expand, 25);
    }

    public final FrameLayout rootLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final NestedScrollView profileScrollView;
    public final LinearLayout contentLayout;
    public final ImageView ivUserIcon;
    public final TextView tvUserName;
    public final TextView tvAccountNumber;
    public final TextView tvWorkspaceName;
    public final HorizontalScrollView nsvScrollView;
    public final RecyclerView recyclerViewWorkspaces;
    public final ImageView workspacesButton;
    public final LinearLayout contactListHorizontal;
    public final TextView tvPersonas;
    public final TextView tvSettingsWorkspace;
    public final TextView tvSettingsAccount;
    public final TextView tvGroups;
    public final TextView tvNotifications;
    public final TextView tvTheme;
    public final TextView tvChatSettings;
    public final TextView tvAutoDownload;
    public final TextView tvHelp;
    public final TextView tvAbout;
    public final TextView tvLeaveWorkspace;
    public final View ivOverlay;
    public final FrameLayout expandContainer;
    public final ImageView ivExpand;

    public ThemeColorPalette colorPalette;
    public ProfileViewViewModel viewModel;
    /**
     * Goes to the horizontal members strip, contactListHorizontal, not to a single row.
     */
    public View.OnClickListener contactsClickListener;
    public View.OnClickListener groupsClickListener;
    /**
     * The primary, secondary and tertiary listeners drive the personas, workspace settings and
     * account settings rows, in that order, as executeBindings assigns them.
     */
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    public View.OnClickListener tertiaryClickListener;
    public View.OnClickListener leaveWorkspaceClickListener;
    public View.OnClickListener notificationsClickListener;
    public View.OnClickListener helpClickListener;
    public View.OnClickListener aboutClickListener;
    public View.OnClickListener autoDownloadClickListener;
    public View.OnClickListener themeClickListener;
    public View.OnClickListener chatSettingsClickListener;
    // Pending changes: 1 colorPalette, 2 viewModel, 4 contactsClickListener, 8 groupsClickListener, 16 primaryClickListener, 32 secondaryClickListener, 64 tertiaryClickListener, 128 leaveWorkspaceClickListener, 256 notificationsClickListener, 512 helpClickListener, 1024 aboutClickListener, 2048 autoDownloadClickListener, 4096 themeClickListener, 8192 chatSettingsClickListener, 16384 the selected persona, 32768 the account, 65536 full rebind
    public long dirtyFlags = -1L;

    public ProfileViewBinding(DataBindingComponent bindingComponent, View view) {
        // 26 is the slot count: the root plus the 25 ids in viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, includes, viewsWithIds));
    }

    private ProfileViewBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 2 reserves two observer slots, used for the persona and account LiveData in
        // executeBindings.
        super(bindingComponent, view, 2);
        rootLayout = (FrameLayout) objects[0];
        swipeRefreshLayout = (SwipeRefreshLayout) objects[1];
        profileScrollView = (NestedScrollView) objects[2];
        contentLayout = (LinearLayout) objects[3];
        ivUserIcon = (ImageView) objects[4];
        tvUserName = (TextView) objects[5];
        tvAccountNumber = (TextView) objects[6];
        tvWorkspaceName = (TextView) objects[7];
        nsvScrollView = (HorizontalScrollView) objects[8];
        recyclerViewWorkspaces = (RecyclerView) objects[9];
        workspacesButton = (ImageView) objects[10];
        contactListHorizontal = (LinearLayout) objects[11];
        tvPersonas = (TextView) objects[12];
        tvSettingsWorkspace = (TextView) objects[13];
        tvSettingsAccount = (TextView) objects[14];
        tvGroups = (TextView) objects[15];
        tvNotifications = (TextView) objects[16];
        tvTheme = (TextView) objects[17];
        tvChatSettings = (TextView) objects[18];
        tvAutoDownload = (TextView) objects[19];
        tvHelp = (TextView) objects[20];
        tvAbout = (TextView) objects[21];
        tvLeaveWorkspace = (TextView) objects[22];
        ivOverlay = (View) objects[23];
        expandContainer = (FrameLayout) objects[24];
        ivExpand = (ImageView) objects[25];
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to the full-rebind bit alone, so the first pass applies whatever
        // variables are set by then.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    /**
     * Each setter stores its value first, then sets its bit under the lock, then requests a
     * rebind. The value is read again when executeBindings runs.
     */
    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public ProfileViewViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Bit 2 makes both text blocks re-read their LiveData from the new model, which moves the two
     * observer slots to it.
     */
    public void setViewModel(ProfileViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public View.OnClickListener getContactsClickListener() {
        return contactsClickListener;
    }

    public void setContactsClickListener(View.OnClickListener contactsClickListener) {
        this.contactsClickListener = contactsClickListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    public View.OnClickListener getGroupsClickListener() {
        return groupsClickListener;
    }

    public void setGroupsClickListener(View.OnClickListener groupsClickListener) {
        this.groupsClickListener = groupsClickListener;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        requestRebind();
    }

    public View.OnClickListener getPrimaryClickListener() {
        return primaryClickListener;
    }

    public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        requestRebind();
    }

    public View.OnClickListener getSecondaryClickListener() {
        return secondaryClickListener;
    }

    public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        requestRebind();
    }

    public View.OnClickListener getTertiaryClickListener() {
        return tertiaryClickListener;
    }

    public void setTertiaryClickListener(View.OnClickListener tertiaryClickListener) {
        this.tertiaryClickListener = tertiaryClickListener;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        requestRebind();
    }

    public View.OnClickListener getLeaveWorkspaceClickListener() {
        return leaveWorkspaceClickListener;
    }

    public void setLeaveWorkspaceClickListener(View.OnClickListener leaveWorkspaceClickListener) {
        this.leaveWorkspaceClickListener = leaveWorkspaceClickListener;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        requestRebind();
    }

    public View.OnClickListener getNotificationsClickListener() {
        return notificationsClickListener;
    }

    public void setNotificationsClickListener(View.OnClickListener notificationsClickListener) {
        this.notificationsClickListener = notificationsClickListener;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        requestRebind();
    }

    public View.OnClickListener getHelpClickListener() {
        return helpClickListener;
    }

    public void setHelpClickListener(View.OnClickListener helpClickListener) {
        this.helpClickListener = helpClickListener;
        synchronized (this) {
            dirtyFlags |= 512L;
        }
        requestRebind();
    }

    public View.OnClickListener getAboutClickListener() {
        return aboutClickListener;
    }

    public void setAboutClickListener(View.OnClickListener aboutClickListener) {
        this.aboutClickListener = aboutClickListener;
        synchronized (this) {
            dirtyFlags |= 1024L;
        }
        requestRebind();
    }

    public View.OnClickListener getAutoDownloadClickListener() {
        return autoDownloadClickListener;
    }

    public void setAutoDownloadClickListener(View.OnClickListener autoDownloadClickListener) {
        this.autoDownloadClickListener = autoDownloadClickListener;
        synchronized (this) {
            dirtyFlags |= 2048L;
        }
        requestRebind();
    }

    public View.OnClickListener getThemeClickListener() {
        return themeClickListener;
    }

    public void setThemeClickListener(View.OnClickListener themeClickListener) {
        this.themeClickListener = themeClickListener;
        synchronized (this) {
            dirtyFlags |= 4096L;
        }
        requestRebind();
    }

    public View.OnClickListener getChatSettingsClickListener() {
        return chatSettingsClickListener;
    }

    public void setChatSettingsClickListener(View.OnClickListener chatSettingsClickListener) {
        this.chatSettingsClickListener = chatSettingsClickListener;
        synchronized (this) {
            dirtyFlags |= 8192L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing under the lock means a setter running meanwhile either lands in
        // this snapshot or leaves its bit for the next pass, so no bit is lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Copied to a local before the checks, so one pass uses one palette even if a setter
        // replaces it meanwhile.
        ThemeColorPalette palette = colorPalette;
        // Every mask below is 65536 (full rebind) plus the variable's own bit, for example 65537 =
        // 65536 + 1 for the palette, so invalidateAll redoes every block. A null palette leaves
        // the four colours as they were. parseColor throws IllegalArgumentException for a string
        // it cannot read.
        if ((flags & 65537L) != 0L && palette != null) {
            tvUserName.setTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
            tvAccountNumber.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            tvWorkspaceName.setTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
            // The leave row takes the primary colour, unlike the heading and text colours used
            // above.
            tvLeaveWorkspace.setTextColor(Color.parseColor(palette.getPrimaryColor()));
        }
        // 65540 = 65536 + 4, the contacts bit. A null listener is passed straight to
        // setOnClickListener.
        if ((flags & 65540L) != 0L) {
            contactListHorizontal.setOnClickListener(contactsClickListener);
        }
        if ((flags & 65544L) != 0L) {
            tvGroups.setOnClickListener(groupsClickListener);
        }
        if ((flags & 65552L) != 0L) {
            // 65552 = 65536 + 16: the primary listener belongs to the personas row.
            tvPersonas.setOnClickListener(primaryClickListener);
        }
        if ((flags & 65568L) != 0L) {
            tvSettingsWorkspace.setOnClickListener(secondaryClickListener);
        }
        if ((flags & 65600L) != 0L) {
            tvSettingsAccount.setOnClickListener(tertiaryClickListener);
        }
        if ((flags & 65664L) != 0L) {
            // The leave-workspace row gets both a palette colour and this listener, under separate
            // bits (1 and 128).
            tvLeaveWorkspace.setOnClickListener(leaveWorkspaceClickListener);
        }
        if ((flags & 65792L) != 0L) {
            tvNotifications.setOnClickListener(notificationsClickListener);
        }
        if ((flags & 66048L) != 0L) {
            tvHelp.setOnClickListener(helpClickListener);
        }
        if ((flags & 66560L) != 0L) {
            tvAbout.setOnClickListener(aboutClickListener);
        }
        if ((flags & 67584L) != 0L) {
            tvAutoDownload.setOnClickListener(autoDownloadClickListener);
        }
        if ((flags & 69632L) != 0L) {
            tvTheme.setOnClickListener(themeClickListener);
        }
        if ((flags & 73728L) != 0L) {
            // 73728 = 65536 + 8192, the highest listener bit.
            tvChatSettings.setOnClickListener(chatSettingsClickListener);
        }
        // Copied once, so both text blocks read the same model in this pass.
        ProfileViewViewModel model = viewModel;
        // 81922 = 65536 + 16384 + 2: a full rebind, an emission on slot 0 or a new view model. The
        // LiveData is taken again from the current model. With no model or no value the name is
        // null, and setText(null) clears the text.
        if ((flags & 81922L) != 0L) {
            // The name of the persona the user shows in this workspace.
            LiveData<Persona> personaData = model != null ? model.getSelectedPersona() : null;
            // Points slot 0 at this LiveData, so its later emissions reach onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, personaData);
            Persona persona = personaData != null ? personaData.getValue() : null;
            tvUserName.setText(persona != null ? persona.getDisplayName() : null);
        }
        // 98306 = 65536 + 32768 + 2, the account counterpart, which uses slot 1.
        if ((flags & 98306L) != 0L) {
            // The account's number, or its e-mail address when it has no number.
            LiveData<Account> accountData = model != null ? model.getAccountResult() : null;
            updateLiveDataRegistration(1, accountData);
            Account account = accountData != null ? accountData.getValue() : null;
            String shown = null;
            if (account != null) {
                // A null phone number with an address set shows the address. If both are null, the
                // text is cleared.
                shown = account.getPhoneNumber() != null ? account.getPhoneNumber() : account.getEmailAddress();
            }
            tvAccountNumber.setText(shown);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced. The full-rebind bit is
            // inside every mask, so no block is skipped.
            dirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or emission.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A watched LiveData emitted: its slot is bound again.
        synchronized (this) {
            // Slot 0 gives 16384 << 0 = 16384 (persona) and slot 1 gives 16384 << 1 = 32768
            // (account), the bits tested by the last two blocks. Returning true makes the library
            // request a rebind.
            dirtyFlags |= 16384L << localFieldId;
        }
        return true;
    }
}
