/*
 * Binds a detail screen's views to a ThemeColorPalette and a click listener. The constructor maps
 * the inflated view tree into a 66-slot array. It hands most views to the superclass, keeps the
 * rest in its own final fields, and then calls invalidateAll so that the first pass applies
 * everything. Setters and invalidateAll record pending work as bits in mDirtyFlags (0x1 palette,
 * 0x2 click handler, 0x8 full rebind) and request a rebind. executeBindings later takes and clears
 * those bits under the object lock and runs only the blocks whose bits are set. Every read and
 * write of mDirtyFlags happens inside synchronized (this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;

public class ChatDetailsBinding extends FragmentContactDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id to their slot in the bindings array. These views take slots 44 to
     * 65, and the constructor reads the other views from slots 0 to 43.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animation_view_content, 44);
        sViewsWithIds.put(R.id.lyt_actions, 45);
        sViewsWithIds.put(R.id.ryt_chat, 46);
        sViewsWithIds.put(R.id.ryt_email, 47);
        sViewsWithIds.put(R.id.ryt_location, 48);
        sViewsWithIds.put(R.id.hsv_attachments, 49);
        sViewsWithIds.put(R.id.lyt_attachments, 50);
        sViewsWithIds.put(R.id.ryt_attachments_media, 51);
        sViewsWithIds.put(R.id.ryt_attachments_files, 52);
        sViewsWithIds.put(R.id.ryt_attachments_locations, 53);
        sViewsWithIds.put(R.id.ryt_attachments_links, 54);
        sViewsWithIds.put(R.id.ryt_files, 55);
        sViewsWithIds.put(R.id.tv_files, 56);
        sViewsWithIds.put(R.id.ryt_links, 57);
        sViewsWithIds.put(R.id.tv_links, 58);
        sViewsWithIds.put(R.id.ryt_locations, 59);
        sViewsWithIds.put(R.id.tv_locations, 60);
        sViewsWithIds.put(R.id.switch_mute_chat, 61);
        sViewsWithIds.put(R.id.ryt_block_contact, 62);
        sViewsWithIds.put(R.id.tv_block_contact, 63);
        sViewsWithIds.put(R.id.ryt_delete_chat, 64);
        sViewsWithIds.put(R.id.tv_delete_chat, 65);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any binding runs.
     */
    public long mDirtyFlags = -1;
    public final RelativeLayout mRootLayout;
    public final ScrollView mScrollContainer;
    public final TextView mNameText;
    public final TextView mSubtitleText;
    public final TextView mEmailText;
    public final TextView mPhoneText;
    public final TextView mLocationText;
    public final TextView mStatusText;
    public final RelativeLayout mChatLayout;
    public final ImageView mChatIcon;
    public final View mChatDivider;
    public final RelativeLayout mEmailLayout;
    public final ImageView mEmailIcon;
    public final View mEmailDivider;
    public final RelativeLayout mLocationLayout;
    public final RelativeLayout mMediaLayout;
    public final View mMediaDivider;
    public final ImageView mMuteIcon;
    public final RelativeLayout mDeleteLayout;

    /**
     * 66 is the size of the bindings array: the highest slot any view takes is 65
     * (tv_delete_chat), plus one.
     */
    public ChatDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    /**
     * The arguments must follow the superclass constructor's parameter order, and each cast must
     * match the view type in the layout, or construction fails with a ClassCastException. The 0 is
     * the count of observable local fields, which is why onFieldChange has nothing to handle.
     */
    public ChatDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[44]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[2]
                , (HorizontalScrollView) bindings[49]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[41]
                , (ImageView) bindings[42]
                , (ImageView) bindings[43]
                , (ImageView) bindings[15]
                , (ImageView) bindings[23]
                , (ImageView) bindings[24]
                , (ImageView) bindings[25]
                , (ImageView) bindings[34]
                , (ImageView) bindings[35]
                , (ImageView) bindings[36]
                , (LinearLayout) bindings[45]
                , (LinearLayout) bindings[50]
                , (LinearLayout) bindings[37]
                , (LinearLayout) bindings[26]
                , (RecyclerView) bindings[22]
                , (RelativeLayout) bindings[52]
                , (RelativeLayout) bindings[54]
                , (RelativeLayout) bindings[53]
                , (RelativeLayout) bindings[51]
                , (RelativeLayout) bindings[62]
                , (RelativeLayout) bindings[46]
                , (RelativeLayout) bindings[64]
                , (RelativeLayout) bindings[47]
                , (RelativeLayout) bindings[55]
                , (RelativeLayout) bindings[57]
                , (RelativeLayout) bindings[48]
                , (RelativeLayout) bindings[59]
                , (Switch) bindings[61]
                , (TextView) bindings[63]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[65]
                , (TextView) bindings[12]
                , (TextView) bindings[56]
                , (TextView) bindings[21]
                , (TextView) bindings[58]
                , (TextView) bindings[60]
        );
        // Clearing the tag removes the marker that mapBindings used to find the view, which leaves
        // the view's tag free for other uses.
        this.topContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.iconPrimary.setTag(null);
        this.iconSecondary.setTag(null);
        this.iconTertiary.setTag(null);
        this.iconQuaternary.setTag(null);
        this.iconQuinary.setTag(null);
        this.iconSenary.setTag(null);
        this.iconSeptenary.setTag(null);
        this.iconOctonary.setTag(null);
        this.iconNonary.setTag(null);
        this.iconDenary.setTag(null);
        this.iconUndenary.setTag(null);
        this.iconDuodenary.setTag(null);
        this.iconTredenary.setTag(null);
        this.iconQuattuordenary.setTag(null);
        this.iconQuindenary.setTag(null);
        this.optionsPanel.setTag(null);
        this.actionsPanel.setTag(null);
        // These views are owned by this class rather than the superclass, and slot 0 is the layout
        // root.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mScrollContainer = (ScrollView) bindings[1];
        this.mScrollContainer.setTag(null);
        this.mNameText = (TextView) bindings[10];
        this.mNameText.setTag(null);
        this.mSubtitleText = (TextView) bindings[14];
        this.mSubtitleText.setTag(null);
        this.mEmailText = (TextView) bindings[16];
        this.mEmailText.setTag(null);
        this.mPhoneText = (TextView) bindings[17];
        this.mPhoneText.setTag(null);
        this.mLocationText = (TextView) bindings[18];
        this.mLocationText.setTag(null);
        this.mStatusText = (TextView) bindings[19];
        this.mStatusText.setTag(null);
        this.mChatLayout = (RelativeLayout) bindings[27];
        this.mChatLayout.setTag(null);
        this.mChatIcon = (ImageView) bindings[28];
        this.mChatIcon.setTag(null);
        this.mChatDivider = (View) bindings[29];
        this.mChatDivider.setTag(null);
        this.mEmailLayout = (RelativeLayout) bindings[30];
        this.mEmailLayout.setTag(null);
        this.mEmailIcon = (ImageView) bindings[31];
        this.mEmailIcon.setTag(null);
        this.mEmailDivider = (View) bindings[32];
        this.mEmailDivider.setTag(null);
        this.mLocationLayout = (RelativeLayout) bindings[33];
        this.mLocationLayout.setTag(null);
        this.mMediaLayout = (RelativeLayout) bindings[38];
        this.mMediaLayout.setTag(null);
        this.mMediaDivider = (View) bindings[39];
        this.mMediaDivider.setTag(null);
        this.mMuteIcon = (ImageView) bindings[4];
        this.mMuteIcon.setTag(null);
        this.mDeleteLayout = (RelativeLayout) bindings[40];
        this.mDeleteLayout.setTag(null);
        this.messageList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view after the tags above were cleared, so the binding
        // can be found again from the root.
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings applies colors and the click
        // listener even if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs while a pass is
        // in progress sets a fresh bit and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass works with one palette and one
        // listener.
        ThemeColorPalette viewModelTheme = viewModel;
        View.OnClickListener clickHandler = this.clickHandler;
        // view model changed or full rebind requested
        long themeDirty = 0x9L & dirtyFlags;
        String viewModelThemeBackgroundColor = null;
        String viewModelThemePrimaryColor;
        String viewModelThemeLightBackgroundColor;
        String viewModelThemeSecondaryColor;
        String viewModelThemeTextColor;
        String viewModelThemeIconColor;
        String viewModelThemeStatus;
        // The seven palette getters are read only when a theme bit is set and a palette exists;
        // otherwise every color local stays null.
        if (themeDirty != 0 && viewModelTheme != null) {
            viewModelThemeStatus = viewModelTheme.getTextTertiaryColor();
            viewModelThemePrimaryColor = viewModelTheme.getPrimaryColor();
            viewModelThemeBackgroundColor = viewModelTheme.getBackgroundPrimaryColor();
            viewModelThemeLightBackgroundColor = viewModelTheme.getBackgroundSecondaryColor();
            viewModelThemeSecondaryColor = viewModelTheme.getSecondaryColor();
            viewModelThemeTextColor = viewModelTheme.getPrimaryTextColor();
            viewModelThemeIconColor = viewModelTheme.getHintGreyColor();
        } else {
            viewModelThemeIconColor = null;
            viewModelThemePrimaryColor = null;
            viewModelThemeStatus = null;
            viewModelThemeLightBackgroundColor = null;
            viewModelThemeSecondaryColor = null;
            viewModelThemeTextColor = null;
        }
        // click handler changed or full rebind requested
        long clickHandlerDirty = dirtyFlags & 0xaL;
        // This block runs whenever bit 0x1 or 0x8 is set, even when the palette is null, so
        // setViewModel(null) passes null to every color setter below.
        if (themeDirty != 0) {
            // Containers, dividers and panels take the primary background color, icons take the
            // primary or hint grey color, and row layouts take the secondary background color.
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.topContainer, viewModelThemeBackgroundColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.bottomContainer, viewModelThemeBackgroundColor);
            ViewColorBinder.setTintColor(this.iconPrimary, viewModelThemePrimaryColor);
            ViewColorBinder.setTintColor(this.iconSecondary, viewModelThemePrimaryColor);
            ViewColorBinder.setTintColor(this.iconTertiary, viewModelThemePrimaryColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.iconQuaternary, viewModelThemeBackgroundColor);
            ViewColorBinder.setTintColor(this.iconQuinary, viewModelThemeIconColor);
            ViewColorBinder.setTintColor(this.iconSenary, viewModelThemeIconColor);
            ViewColorBinder.setTintColor(this.iconSeptenary, viewModelThemeBackgroundColor);
            ViewColorBinder.setTintColor(this.iconOctonary, viewModelThemeIconColor);
            ViewColorBinder.setTintColor(this.iconNonary, viewModelThemeIconColor);
            ViewColorBinder.setTintColor(this.iconDenary, viewModelThemeIconColor);
            ViewColorBinder.setTintColor(this.iconUndenary, viewModelThemeBackgroundColor);
            ViewColorBinder.setTintColor(this.iconDuodenary, viewModelThemeIconColor);
            ViewColorBinder.setTintColor(this.iconTredenary, viewModelThemeIconColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.iconQuattuordenary, viewModelThemeBackgroundColor);
            ViewColorBinder.setTintColor(this.iconQuindenary, viewModelThemeIconColor);
            ViewColorBinder.setTintColor(this.optionsPanel, viewModelThemeBackgroundColor);
            ViewColorBinder.setTintColor(this.actionsPanel, viewModelThemeBackgroundColor);
            // The root takes the primary background color while the scroll container behind the
            // rows takes the secondary one.
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mRootLayout, viewModelThemeBackgroundColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mScrollContainer, viewModelThemeLightBackgroundColor);
            ViewColorBinder.setTextColor(this.mNameText, viewModelThemePrimaryColor);
            ViewColorBinder.setTextColor(this.mSubtitleText, viewModelThemePrimaryColor);
            ViewColorBinder.setTextColor(this.mEmailText, viewModelThemeSecondaryColor);
            ViewColorBinder.setTextColor(this.mPhoneText, viewModelThemeSecondaryColor);
            ViewColorBinder.setTextColor(this.mLocationText, viewModelThemeSecondaryColor);
            ViewColorBinder.setTextColor(this.mStatusText, viewModelThemeSecondaryColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mChatLayout, viewModelThemeLightBackgroundColor);
            ViewColorBinder.setTintColor(this.mChatIcon, viewModelThemeSecondaryColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mChatDivider, viewModelThemeBackgroundColor);
            // mEmailLayout takes the light background, like the other row layouts.
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mEmailLayout, viewModelThemeLightBackgroundColor);
            ViewColorBinder.setTintColor(this.mEmailIcon, viewModelThemeSecondaryColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mEmailDivider, viewModelThemeBackgroundColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mLocationLayout, viewModelThemeLightBackgroundColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mMediaLayout, viewModelThemeLightBackgroundColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mMediaDivider, viewModelThemeBackgroundColor);
            ViewColorBinder.setTintColor(this.mMuteIcon, viewModelThemeIconColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mDeleteLayout, viewModelThemeLightBackgroundColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.messageList, viewModelThemeLightBackgroundColor);
            // Of the three clickable texts, titleText and timeText use the primary text color, and
            // subtitleText uses the tertiary text color.
            ViewColorBinder.setTextColor(this.titleText, viewModelThemeTextColor);
            ViewColorBinder.setTextColor(this.subtitleText, viewModelThemeStatus);
            ViewColorBinder.setTextColor(this.timeText, viewModelThemeTextColor);
            ViewColorBinder.setTextColor(this.nameText, viewModelThemePrimaryColor);
            ViewColorBinder.setTextColor(this.statusText, viewModelThemeTextColor);
        }
        // 0xa is the click-handler bit 0x2 plus the full-rebind bit 0x8. Only titleText,
        // subtitleText and timeText receive the listener, and a null listener is passed through as
        // is.
        if (clickHandlerDirty != 0) {
            this.titleText.setOnClickListener(clickHandler);
            this.subtitleText.setOnClickListener(clickHandler);
            this.timeText.setOnClickListener(clickHandler);
        }
    }

    /**
     * Stores the palette, marks bit 0x1, notifies observers of property id 87 and requests a
     * rebind. The colors are applied later in executeBindings, not here.
     */
    @Override
    public void setViewModel(ThemeColorPalette viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setItem(ContactDetailViewModel item) {
    }

    /**
     * Works like setViewModel, but marks bit 0x2 and notifies property id 34.
     */
    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 or 0x2 is replaced by 0x8. Both masks in
     * executeBindings include 0x8, so no pending work is dropped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a setter or invalidateAll sets a bit until the next
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable local fields are registered, so no field change ever calls for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
