/*
 * Data-binding holder for a screen layout that keeps typed view references taken from constructor
 * arguments, nests an IncludedLayoutBinding and holds a ThemeColorPalette set through an abstract
 * setter. The constructor passes its binding arguments to ViewDataBinding, registers the nested
 * binding, then copies selected view arguments into fields whose names differ from the parameter
 * names. The parameter list, not the field name, tells which view a field holds.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ScreenBinding extends ViewDataBinding {
	/**
	 * Holds the actedTierPillContainer argument, which comes late in the parameter list.
	 */
	public  final LinearLayout actionRow;

	public  final RoundedImageView avatarImage;

	/**
	 * imageIcon1 through imageIcon5 hold recipientPictureImage, senderOrUserPictureImage,
	 * attachmentExpirationIcon, skillSectionIcon and transferIcon, in that order.
	 */
	public  final ImageView imageIcon1;
	public  final ImageView imageIcon2;
	public  final ImageView imageIcon3;
	public  final ImageView imageIcon4;
	public  final ImageView imageIcon5;

	/**
	 * imageIcon6 through imageIcon10 continue the same order, from analysisTargetIcon to
	 * downloadPromptIcon.
	 */
	public  final ImageView imageIcon6;
	public  final ImageView imageIcon7;
	public  final ImageView imageIcon8;
	public  final ImageView imageIcon9;
	public  final ImageView imageIcon10;

	/**
	 * labelText1 through labelText5 hold the TextView arguments from actionedHostDisplay to
	 * analysisTargetSourceFlagText, in parameter order.
	 */
	public  final TextView labelText1;
	public  final TextView labelText2;
	public  final TextView labelText3;
	public  final TextView labelText4;
	public  final TextView labelText5;

	/**
	 * labelText6 through labelText9 continue with sourceOfferingReleaseDateText through
	 * downloadPromptMessageText.
	 */
	public  final TextView labelText6;
	public  final TextView labelText7;
	public  final TextView labelText8;
	public  final TextView labelText9;

	/**
	 * sectionLayout1 to sectionLayout5 hold accountLinkDisplay, attachmentSizeRow, sectionLayout3,
	 * contentPlaceholder and callDurationRow; only sectionLayout3 shares its parameter's name.
	 */
	public  final LinearLayout sectionLayout1;
	public  final LinearLayout sectionLayout2;
	public  final LinearLayout sectionLayout3;
	public  final LinearLayout sectionLayout4;
	public  final LinearLayout sectionLayout5;

	/**
	 * Holds the participantFragmentContainer argument.
	 */
	public  final RecyclerView itemList;

	/**
	 * footerLayout, headerLayout and overlayLayout hold attachmentOptionsHost,
	 * activeContentTypeDisplay and attachmentArea respectively.
	 */
	public  final RelativeLayout footerLayout;
	public  final RelativeLayout headerLayout;
	public  final RelativeLayout overlayLayout;

	/**
	 * Holds the activeVariantPillContainer argument, not the root view passed as view.
	 */
	public  final ConstraintLayout rootLayout;
	/**
	 * Nested binding for an included layout, registered as contained in the constructor.
	 */
	public  final IncludedLayoutBinding toolbarBinding;
	/**
	 * Holds the skillSection argument.
	 */
	public  final LinearLayout panelLayout;
	/**
	 * Holds the walkthroughViewpager argument, the last parameter.
	 */
	public  final ViewPager pager;

	/**
	 * Not assigned in this class; setViewModel is abstract, so the subclass decides how the
	 * palette is stored and applied.
	 */
	public ThemeColorPalette viewModel;

	public ScreenBinding(Object bindingComponent,
                            View view,
                            int id,
                            IncludedLayoutBinding toolbarBinding,
                            RelativeLayout containerLayout,
                            ConstraintLayout actionedHostItemActionsContainer,
                            ConstraintLayout activeVariantPillContainer,
                            ConstraintLayout attachedFilesInfo,
                            RoundedImageView avatarImage,
                            ImageView recipientPictureImage,
                            ImageView senderOrUserPictureImage,
                            ImageView attachmentExpirationIcon,
                            ImageView skillSectionIcon,
                            ImageView transferIcon,
                            ImageView analysisTargetIcon,
                            ImageView callDirectionIcon,
                            ImageView sourceOfferingIcon,
                            ImageView recipientStateIcon,
                            ImageView downloadPromptIcon,
                            TextView actionedHostDisplay,
                            TextView activeVariantLabel,
                            TextView attachmentSizeValueText,
                            TextView skillSectionValueText,
                            TextView analysisTargetSourceFlagText,
                            TextView sourceOfferingReleaseDateText,
                            TextView recipientIdentityValueText,
                            TextView recipientStateValueText,
                            TextView downloadPromptMessageText,
                            LinearLayout accountLinkDisplay,
                            LinearLayout attachmentSizeRow,
                            LinearLayout sectionLayout3,
                            LinearLayout contentPlaceholder,
                            LinearLayout attachmentExpirationRow,
                            LinearLayout callDurationRow,
                            RelativeLayout downloadProgress,
                            RecyclerView participantFragmentContainer,
                            RelativeLayout inviteFriendBtnLayout,
                            RelativeLayout attachmentOptionsHost,
                            LinearLayout actedTierPillContainer,
                            RelativeLayout proPaywallDisplay,
                            RelativeLayout participantListContainer,
                            RelativeLayout activeContentTypeDisplay,
                            LinearLayout skillSection,
                            RelativeLayout attachmentArea,
                            ViewPager walkthroughViewpager) {
		// Passes bindingComponent, view and id straight to ViewDataBinding before any field is
		// set.
		super(bindingComponent, view, id);
		this.toolbarBinding = toolbarBinding;
		// Registers the included binding with this one as its container; the field is assigned
		// first so that the same instance is both stored and registered.
		setContainedBinding(this.toolbarBinding);
		this.footerLayout = attachmentOptionsHost;
		this.actionRow = actedTierPillContainer;
		this.rootLayout = activeVariantPillContainer;
		this.avatarImage = avatarImage;
		this.imageIcon1 = recipientPictureImage;
		this.imageIcon2 = senderOrUserPictureImage;
		this.imageIcon3 = attachmentExpirationIcon;
		this.imageIcon4 = skillSectionIcon;
		this.imageIcon5 = transferIcon;
		this.imageIcon6 = analysisTargetIcon;
		this.imageIcon7 = callDirectionIcon;
		this.imageIcon8 = sourceOfferingIcon;
		this.imageIcon9 = recipientStateIcon;
		this.imageIcon10 = downloadPromptIcon;
		this.labelText1 = actionedHostDisplay;
		this.labelText2 = activeVariantLabel;
		this.labelText3 = attachmentSizeValueText;
		this.labelText4 = skillSectionValueText;
		this.labelText5 = analysisTargetSourceFlagText;
		this.labelText6 = sourceOfferingReleaseDateText;
		this.labelText7 = recipientIdentityValueText;
		this.labelText8 = recipientStateValueText;
		this.labelText9 = downloadPromptMessageText;
		this.sectionLayout1 = accountLinkDisplay;
		this.sectionLayout2 = attachmentSizeRow;
		this.sectionLayout3 = sectionLayout3;
		this.sectionLayout4 = contentPlaceholder;
		this.sectionLayout5 = callDurationRow;
		this.itemList = participantFragmentContainer;
		this.headerLayout = activeContentTypeDisplay;
		this.panelLayout = skillSection;
		this.overlayLayout = attachmentArea;
		this.pager = walkthroughViewpager;
	}

	public abstract void setViewModel(ThemeColorPalette viewModel);
}
