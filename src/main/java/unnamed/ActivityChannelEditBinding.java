/*
 * Holds the views of the channel edit layout as public final fields, with a ThemeColorPalette slot
 * named viewModel. A concrete subclass passes the views in through the constructor and implements
 * setViewModel. Callers then use the fields directly, such as the channel name and topic edit
 * texts, the secret and public radio buttons and the toolbar.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class ActivityChannelEditBinding extends ViewDataBinding {
  /**
   * Receives every view in one call; each view kept in a field is fixed for the lifetime of the
   * binding because those fields are final.
   */
  public ActivityChannelEditBinding(
      final Object bindingComponent,
      final View root,
      final int localFieldCount,
      final AppBarLayout appBarLayout,
      final EditText channelNameEditTextView,
      final EditText channelTopicEditTextView,
      final FrameLayout fragmentChannelAddAttachmentLayout,
      final FrameLayout fragmentChannelAddAttachmentShareFrame,
      final ImageView fragmentChannelAddAttachmentShareOptionCross,
      final View view1,
      final View view2,
      final View view3,
      final View view4,
      final ImageView fragmentChannelAttachedImageView,
      final ImageView fragmentChannelImageView,
      final RoundedImageView fragmentProfileImageView,
      final Switch scrollDownSwitch,
      final RadioButton secretRadio,
      final RadioButton publicRadio,
      final RelativeLayout fragmentChannelAddImageLayout,
      final RelativeLayout fragmentChannelCroppingLayout,
      final RelativeLayout fragmentChannelCroppingSettingsLayout,
      final SegmentedGroup segmentedGroup,
      final Toolbar profileToolbar,
      final TextView textView2,
      final TextView textView3,
      final TextView textView4,
      final TextView textView5,
      final TextView textView6) {
    // Must come first, as Java requires; ViewDataBinding keeps the binding component, the root
    // view and the count of local fields it observes.
    super(bindingComponent, root, localFieldCount);
    this.channelNameEditTextView = channelNameEditTextView;
    this.channelTopicEditTextView = channelTopicEditTextView;
    this.fragmentChannelAddAttachmentLayout = fragmentChannelAddAttachmentLayout;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.fragmentProfileImageView = fragmentProfileImageView;
    // secretRadio and publicRadio are separate fields, so which one is checked is read from each
    // button, not from this class.
    this.secretRadio = secretRadio;
    this.publicRadio = publicRadio;
    this.fragmentChannelAddImageLayout = fragmentChannelAddImageLayout;
    this.fragmentChannelCroppingSettingsLayout = fragmentChannelCroppingSettingsLayout;
    this.segmentedGroup = segmentedGroup;
    this.profileToolbar = profileToolbar;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    }

    /**
     * Not final and not set by the constructor, so it stays null until setViewModel or other code
     * assigns it.
     */
    public ThemeColorPalette viewModel;
    public final EditText channelNameEditTextView;
    public final EditText channelTopicEditTextView;
    public final FrameLayout fragmentChannelAddAttachmentLayout;
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final RoundedImageView fragmentProfileImageView;
    public final RadioButton secretRadio;
    public final RadioButton publicRadio;
    public final RelativeLayout fragmentChannelAddImageLayout;
    public final RelativeLayout fragmentChannelCroppingSettingsLayout;
    public final SegmentedGroup segmentedGroup;
    public final Toolbar profileToolbar;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;

    /**
     * Abstract here; each concrete subclass decides how a new ThemeColorPalette is stored and
     * applied to the views.
     */
    public abstract void setViewModel(ThemeColorPalette viewModel);
}
