/*
 * Applies a ThemeColorPalette's colour strings to the channel edit layout's views through
 * ViewColorBinder. The first constructor finds the views with mapBindings, and the second passes
 * most of them to the superclass while keeping the root layout and the scroll view itself.
 * mDirtyFlags records changes: setViewModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags, then recolours every view if either bit was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

import info.hoang8f.android.segmented.SegmentedGroup;
import androidx.databinding.DataBindingComponent;

public class ChannelEditBinding extends ActivityChannelEditBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views are found by id and stored at a fixed slot in the bindings array. For example,
     * R.id.app_bar_layout goes to slot 26, which the constructor casts to AppBarLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_banner, 18);
        sViewsWithIds.put(R.id.iv_edit_banner, 19);
        sViewsWithIds.put(R.id.iv_edit_icon, 20);
        sViewsWithIds.put(R.id.ryt_post_visibility, 21);
        sViewsWithIds.put(R.id.post_switch, 22);
        sViewsWithIds.put(R.id.rb_private, 23);
        sViewsWithIds.put(R.id.rb_public, 24);
        sViewsWithIds.put(R.id.tv_channel_delete, 25);
        sViewsWithIds.put(R.id.app_bar_layout, 26);
        sViewsWithIds.put(R.id.fragment_container_user_select, 27);
    }
    public final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    /**
     * The field starts at -1 with every bit set, but the constructor's invalidateAll call replaces
     * that with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ChannelEditBinding(DataBindingComponent bindingComponent, View root) {
        // There are 28 slots, one more than the highest index used, which is 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, sViewsWithIds));
    }

    public ChannelEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange is never given anything to
        // handle. Each cast index must match the slot mapBindings filled for that view, or the
        // cast fails or the wrong view is wired.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[26]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[27]
                , (ImageView) bindings[18]
                , (View) bindings[13]
                , (View) bindings[14]
                , (View) bindings[16]
                , (View) bindings[15]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (RoundedImageView) bindings[6]
                , (Switch) bindings[22]
                , (RadioButton) bindings[23]
                , (RadioButton) bindings[24]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[9]
                , (SegmentedGroup) bindings[11]
                , (Toolbar) bindings[17]
                , (TextView) bindings[25]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
        );
        // Clears the tags that mapBindings read to find these views.
        this.channelNameEditTextView.setTag(null);
        this.channelTopicEditTextView.setTag(null);
        this.fragmentChannelAddAttachmentLayout.setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        this.view4.setTag(null);
        this.fragmentProfileImageView.setTag(null);
        // Slots 0 and 1 are not passed to the superclass, so this class holds them as its own
        // fields.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.fragmentChannelAddImageLayout.setTag(null);
        this.fragmentChannelCroppingSettingsLayout.setTag(null);
        this.segmentedGroup.setTag(null);
        this.profileToolbar.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so colours are applied even before any palette is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the flags rather than ORing them, which can drop a pending 0x1. That
            // changes nothing, because executeBindings tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is pending, whether it is the initial -1 or a lone 0x1 from
            // setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ThemeColorPalette viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified that property 87 changed before the rebind is requested.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use. A setter that runs
        // during this pass therefore leaves a fresh flag and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextViewTagPurple5 = null;
        java.lang.String viewModelPrimaryBackgroundColor = null;
        java.lang.String viewModelTagTitleTextViewColor = null;
        java.lang.String viewModelDescriptionTextViewColor = null;
        java.lang.String viewModelEditTextBackgroundColor = null;
        java.lang.String viewModelTextViewTagRed500 = null;
        java.lang.String viewModelPrimaryTextViewColor = null;
        java.lang.String viewModelMenuIconTintColor = null;
        ThemeColorPalette viewModel = this.viewModel;

        // For example, after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // all eight colours are read. With a null palette, every local stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelTextViewTagPurple5 = viewModel.getAccentSecondaryColor();
            viewModelPrimaryBackgroundColor = viewModel.getBackgroundPrimaryColor();
            viewModelTagTitleTextViewColor = viewModel.getSecondaryHeadingColor();
            viewModelDescriptionTextViewColor = viewModel.getTextTertiaryColor();
            viewModelEditTextBackgroundColor = viewModel.getBackgroundSecondaryColor();
            viewModelTextViewTagRed500 = viewModel.getBackgroundDividerColor();
            viewModelPrimaryTextViewColor = viewModel.getPrimaryTextColor();
            viewModelMenuIconTintColor = viewModel.getPrimaryHeadingColor();
        }
        // This check ignores the palette, so every call below still runs when the palette is null,
        // just with null colours.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewColorBinder.setBackgroundColor(this.channelNameEditTextView, viewModelTagTitleTextViewColor);
            ViewColorBinder.setBackgroundColor(this.channelTopicEditTextView, viewModelTextViewTagPurple5);
            ViewColorBinder.setContentColor(this.fragmentChannelAddAttachmentLayout, viewModelPrimaryTextViewColor);
            // Each local carries whatever getter filled it, regardless of its name, so view1 to
            // view4 all receive getBackgroundDividerColor.
            ViewColorBinder.setBackgroundColor(this.view1, viewModelTextViewTagRed500);
            ViewColorBinder.setBackgroundColor(this.view2, viewModelTextViewTagRed500);
            ViewColorBinder.setBackgroundColor(this.view3, viewModelTextViewTagRed500);
            ViewColorBinder.setBackgroundColor(this.view4, viewModelTextViewTagRed500);
            ViewColorBinder.setBackgroundColor(this.fragmentProfileImageView, viewModelPrimaryTextViewColor);
            ViewColorBinder.setBackgroundColor(this.rootLayout, viewModelEditTextBackgroundColor);
            ViewColorBinder.setBackgroundColor(this.scrollView, viewModelPrimaryTextViewColor);
            ViewColorBinder.setContentColor(this.fragmentChannelAddImageLayout, viewModelEditTextBackgroundColor);
            ViewColorBinder.setBackgroundColor(this.fragmentChannelCroppingSettingsLayout, viewModelPrimaryTextViewColor);
            ViewColorBinder.setBackgroundColor(this.segmentedGroup, viewModelDescriptionTextViewColor);
            ViewColorBinder.setBackgroundColor(this.profileToolbar, viewModelPrimaryTextViewColor);
            ViewColorBinder.setContentColor(this.profileToolbar, viewModelMenuIconTintColor);
            ViewColorBinder.setTintColor(this.profileToolbar, viewModelPrimaryBackgroundColor);
            ViewColorBinder.setContentColor(this.textView3, viewModelTagTitleTextViewColor);
            ViewColorBinder.setContentColor(this.textView4, viewModelTextViewTagPurple5);
            ViewColorBinder.setContentColor(this.textView5, viewModelTagTitleTextViewColor);
            ViewColorBinder.setContentColor(this.textView6, viewModelTextViewTagPurple5);
        }
    }
}
