/*
 * Binds a room detail layout to a ThemeColorPalette and an FMRoom. Bits in mDirtyFlags record what
 * changed: 0x1 for the palette, 0x2 for the room and 0x4 for a full rebind. executeBindings takes
 * and clears the bits under the lock. It reads the palette colors when 0x1 or 0x4 is set, reads
 * the room's title and description when 0x2 or 0x4 is set, and applies colors and text with
 * visibility along the same split. The constructor ends with invalidateAll, so the first pass
 * applies both halves.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.latch.app.R;

public class RoomDetailsBinding extends RoomDetailBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id take slots 23 to 39, which is why the two-argument constructor
     * allocates 40 slots, one more than the highest.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ryt_test, 23);
        sViewsWithIds.put(R.id.recycler_view, 24);
        sViewsWithIds.put(R.id.iv_user_icon_place_holder, 25);
        sViewsWithIds.put(R.id.ryt_invite, 26);
        sViewsWithIds.put(R.id.hsv_attachments, 27);
        sViewsWithIds.put(R.id.lyt_attachments, 28);
        sViewsWithIds.put(R.id.ryt_attachments_media, 29);
        sViewsWithIds.put(R.id.ryt_attachments_files, 30);
        sViewsWithIds.put(R.id.ryt_attachments_locations, 31);
        sViewsWithIds.put(R.id.ryt_attachments_links, 32);
        sViewsWithIds.put(R.id.lyt_options, 33);
        sViewsWithIds.put(R.id.ryt_locations, 34);
        sViewsWithIds.put(R.id.switch_mute_chat, 35);
        sViewsWithIds.put(R.id.ryt_leave_group, 36);
        sViewsWithIds.put(R.id.tv_exit_group, 37);
        sViewsWithIds.put(R.id.ryt_delete_group, 38);
        sViewsWithIds.put(R.id.tv_delete_group, 39);
    }

    /**
     * Starts with every bit set, then the constructor's invalidateAll overwrites it with 0x4.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout mRootLayout;
    public final NestedScrollView mScrollContainer;
    public final ImageView mAvatarIcon;
    public final ImageView mAvatarBadge;
    public final ImageView mAvatarOverlay;
    public final RelativeLayout mInviteLayout;
    public final ImageView mAttachIcon;
    public final ImageView mPhotoIcon;
    public final ImageView mFileIcon;
    public final RelativeLayout mLeaveLayout;
    public final View mLeaveDivider;
    public final ConstraintLayout mOptionsLayout;
    public final RelativeLayout mDeleteLayout;
    public final ImageView mMuteIcon;

    public RoomDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the superclass constructor's parameter order and must match the layout's
     * view types. The 0 means no observable local fields, so onFieldChange has nothing to do.
     */
    public RoomDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (HorizontalScrollView) bindings[27]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[21]
                , (ImageView) bindings[22]
                , (ImageView) bindings[9]
                , (ImageView) bindings[25]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[33]
                , (RecyclerView) bindings[24]
                , (RelativeLayout) bindings[30]
                , (RelativeLayout) bindings[32]
                , (RelativeLayout) bindings[31]
                , (RelativeLayout) bindings[29]
                , (RelativeLayout) bindings[38]
                , (RelativeLayout) bindings[26]
                , (RelativeLayout) bindings[36]
                , (RelativeLayout) bindings[34]
                , (RelativeLayout) bindings[23]
                , (Switch) bindings[35]
                , (TextView) bindings[39]
                , (TextView) bindings[37]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[14]
        );
        this.iconPrimary.setTag(null);
        this.iconSecondary.setTag(null);
        this.iconTertiary.setTag(null);
        this.iconQuaternary.setTag(null);
        this.iconQuinary.setTag(null);
        this.iconSenary.setTag(null);
        // Slot 0 is the root. The tags on the views kept here are cleared before setRootTag stores
        // the binding on the root.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mScrollContainer = (NestedScrollView) bindings[1];
        this.mScrollContainer.setTag(null);
        this.mAvatarIcon = (ImageView) bindings[10];
        this.mAvatarIcon.setTag(null);
        this.mAvatarBadge = (ImageView) bindings[11];
        this.mAvatarBadge.setTag(null);
        this.mAvatarOverlay = (ImageView) bindings[12];
        this.mAvatarOverlay.setTag(null);
        this.mInviteLayout = (RelativeLayout) bindings[13];
        this.mInviteLayout.setTag(null);
        this.mAttachIcon = (ImageView) bindings[15];
        this.mAttachIcon.setTag(null);
        this.mPhotoIcon = (ImageView) bindings[16];
        this.mPhotoIcon.setTag(null);
        this.mFileIcon = (ImageView) bindings[17];
        this.mFileIcon.setTag(null);
        this.mLeaveLayout = (RelativeLayout) bindings[18];
        this.mLeaveLayout.setTag(null);
        this.mLeaveDivider = (View) bindings[19];
        this.mLeaveDivider.setTag(null);
        this.mOptionsLayout = (ConstraintLayout) bindings[2];
        this.mOptionsLayout.setTag(null);
        this.mDeleteLayout = (RelativeLayout) bindings[20];
        this.mDeleteLayout.setTag(null);
        this.mMuteIcon = (ImageView) bindings[4];
        this.mMuteIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass uses one palette and one room, even if a setter
        // runs meanwhile.
        ThemeColorPalette viewModelTheme = viewModel;
        FMRoom item = room;
        java.lang.String faqSubtitleVISIBLECOUNTSubtitle = null;
        java.lang.String viewModelThemeTitleColor;
        java.lang.String viewModelThemeSubtitle;
        java.lang.String viewModelThemeBackgroundColor;
        java.lang.String viewModelThemeStatus;
        java.lang.String viewModelThemeLightBackgroundColor;
        // 0x5 is the palette bit 0x1 plus the full-rebind bit 0x4. A null palette leaves all five
        // color locals null.
        if ((dirtyFlags & 0x5L) != 0 && viewModelTheme != null) {
            viewModelThemeTitleColor = viewModelTheme.getPrimaryHeadingColor();
            viewModelThemeSubtitle = viewModelTheme.getPrimaryTextColor();
            viewModelThemeBackgroundColor = viewModelTheme.getBackgroundPrimaryColor();
            viewModelThemeStatus = viewModelTheme.getHintGreyColor();
            viewModelThemeLightBackgroundColor = viewModelTheme.getBackgroundSecondaryColor();
        } else {
            viewModelThemeLightBackgroundColor = null;
            viewModelThemeTitleColor = null;
            viewModelThemeSubtitle = null;
            viewModelThemeBackgroundColor = null;
            viewModelThemeStatus = null;
        }
        // 0x6 is the room bit 0x2 plus the full-rebind bit 0x4.
        long roomDirty = dirtyFlags & 0x6L;
        // 0 is View.VISIBLE, the visibility used unless the description turns out to be empty.
        int faqSubtitleVISIBLECOUNT = 0;
        java.lang.String titleTextTitle;
        if (roomDirty != 0) {

            // With a null room, both the description and the title stay null, so both texts below
            // are cleared and the description views are hidden.
            if (item != null) {
                // read item.description
                faqSubtitleVISIBLECOUNTSubtitle = item.getDescription();
                // read item.title
                titleTextTitle = item.getTitle();
            } else {
                titleTextTitle = null;
            }

            // read item.description.length()
            int faqSubtitleVISIBLECOUNTSubtitleLength = ((faqSubtitleVISIBLECOUNTSubtitle != null) ? faqSubtitleVISIBLECOUNTSubtitle.length() : 0);
            // read (item.description.length()) < (1)
            boolean faqSubtitleVISIBLECOUNTSubtitleLengthLessThan1 = faqSubtitleVISIBLECOUNTSubtitleLength < 1;
            if (roomDirty != 0) {
                if (faqSubtitleVISIBLECOUNTSubtitleLengthLessThan1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // an empty description is hidden
            if (faqSubtitleVISIBLECOUNTSubtitleLengthLessThan1) {
                // For example, a description of "abc" has length 3, so the visibility stays 0,
                // while a null or "" description has length 0 and yields GONE.
                faqSubtitleVISIBLECOUNT = View.GONE;
            }
        } else {
            titleTextTitle = null;
        }
        // Runs whenever bit 0x1 or 0x4 is set, even with a null palette, in which case it passes
        // null colors through.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.iconPrimary, viewModelThemeBackgroundColor);
            ViewColorBinder.setTintColor(this.iconSecondary, viewModelThemeStatus);
            ViewColorBinder.setTintColor(this.iconTertiary, viewModelThemeStatus);
            ViewColorBinder.setTintColor(this.iconQuaternary, viewModelThemeStatus);
            ViewColorBinder.setTintColor(this.iconQuinary, viewModelThemeBackgroundColor);
            ViewColorBinder.setTintColor(this.iconSenary, viewModelThemeStatus);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mScrollContainer, viewModelThemeLightBackgroundColor);
            ViewColorBinder.setTintColor(this.mAvatarIcon, viewModelThemeStatus);
            ViewColorBinder.setTintColor(this.mAvatarBadge, viewModelThemeBackgroundColor);
            ViewColorBinder.setTintColor(this.mAvatarOverlay, viewModelThemeStatus);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mInviteLayout, viewModelThemeLightBackgroundColor);
            ViewColorBinder.setTintColor(this.mAttachIcon, viewModelThemeStatus);
            ViewColorBinder.setTintColor(this.mPhotoIcon, viewModelThemeBackgroundColor);
            ViewColorBinder.setTintColor(this.mFileIcon, viewModelThemeStatus);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mLeaveLayout, viewModelThemeLightBackgroundColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mLeaveDivider, viewModelThemeBackgroundColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mOptionsLayout, viewModelThemeBackgroundColor);
            ViewColorBinder.setLinearLayoutBackgroundTintColor(this.mDeleteLayout, viewModelThemeLightBackgroundColor);
            ViewColorBinder.setTintColor(this.mMuteIcon, viewModelThemeBackgroundColor);
            // titleText and footerText take the primary text color, and subtitleText takes the
            // primary heading color.
            ViewColorBinder.setTextColor(this.titleText, viewModelThemeSubtitle);
            ViewColorBinder.setTextColor(this.subtitleText, viewModelThemeTitleColor);
            ViewColorBinder.setTextColor(this.footerText, viewModelThemeSubtitle);
        }
        // iconTertiary and titleText share the description's visibility. titleText shows the
        // room's description, while subtitleText shows the room's title.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconTertiary.setVisibility(faqSubtitleVISIBLECOUNT);
            TextViewBindingAdapter.setText(this.titleText, faqSubtitleVISIBLECOUNTSubtitle);
            this.titleText.setVisibility(faqSubtitleVISIBLECOUNT);
            TextViewBindingAdapter.setText(this.subtitleText, titleTextTitle);
        }
    }

    /**
     * Stores the palette, marks bit 0x1, notifies property id 87 and requests a rebind. The colors
     * are applied in the next executeBindings.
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

    /**
     * Marks bit 0x2 and notifies property id 75. The room is read only in the next
     * executeBindings, and later changes inside the same FMRoom are not observed; setRoom or
     * invalidateAll must be called again to show them.
     */
    @Override
    public void setRoom(FMRoom room) {
        this.room = room;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Assigns 0x4 and replaces any pending bits. Both masks in executeBindings include 0x4, so
     * nothing pending is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll until the next executeBindings clears the
     * flags.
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
     * No observable local fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
