/*
 * Holds typed references to the views of a contact-detail layout, together with a theme palette
 * and a click listener, on top of the data binding base class. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding, then keeps a subset of the views
 * it receives as final public fields. Three abstract setters accept the item, the palette and the
 * click handler, and the concrete subclass decides how each value reaches the views.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentContactDetailBinding extends ViewDataBinding {
  public final LottieAnimationView loadingAnimation;

  public final ConstraintLayout topContainer;

  public final ConstraintLayout bottomContainer;

  public final HorizontalScrollView tabScroller;

  public final ImageView iconPrimary;

  public final ImageView iconSecondary;

  public final ImageView iconTertiary;

  public final ImageView iconQuaternary;

  public final ImageView iconQuinary;

  public final ImageView iconSenary;

  public final ImageView iconSeptenary;

  public final ImageView iconOctonary;

  public final ImageView iconNonary;

  public final ImageView iconDenary;

  public final ImageView iconUndenary;

  public final ImageView iconDuodenary;

  public final ImageView iconTredenary;

  public final ImageView iconQuattuordenary;

  public final ImageView iconQuindenary;

  public final LinearLayout optionsPanel;

  public final LinearLayout actionsPanel;

  public final RecyclerView messageList;

  public final RelativeLayout panelOne;

  public final RelativeLayout panelTwo;

  public final RelativeLayout panelThree;

  public final RelativeLayout panelFour;

  public final RelativeLayout panelFive;

  public final RelativeLayout panelSix;

  public final RelativeLayout panelSeven;

  public final RelativeLayout panelEight;

  public final RelativeLayout panelNine;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView nameText;

  public final TextView statusText;

  /**
   * Mutable palette field; this constructor never assigns it, so it is null after construction.
   */
  public ThemeColorPalette viewModel;

  /**
   * Mutable click listener; like viewModel, it is left null by this constructor.
   */
  public View.OnClickListener clickHandler;

  /**
   * Arguments are positional and many share a type, so callers must keep exactly this order;
   * swapping two views of the same type still compiles but wires the wrong view to a field.
   */
  public FragmentContactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, ConstraintLayout topContainer,
      ConstraintLayout bottomContainer, HorizontalScrollView tabScroller, ImageView iconPrimary,
      ImageView iconSecondary, ImageView iconTertiary, ImageView iconQuaternary,
      ImageView iconQuinary, ImageView iconSenary, ImageView iconSeptenary, ImageView iconOctonary,
      ImageView iconNonary, ImageView iconDenary, ImageView iconUndenary, ImageView iconDuodenary,
      ImageView iconTredenary, ImageView iconQuattuordenary, ImageView iconQuindenary,
      LinearLayout top, LinearLayout bottom, LinearLayout optionsPanel, LinearLayout actionsPanel,
      RecyclerView messageList, RelativeLayout panelOne, RelativeLayout panelTwo,
      RelativeLayout panelThree, RelativeLayout panelFour, RelativeLayout panelFive,
      RelativeLayout panelSix, RelativeLayout panelSeven, RelativeLayout panelEight,
      RelativeLayout newMessage, RelativeLayout container, RelativeLayout panelNine,
      RelativeLayout activeIndicator, Switch toggle, TextView loadingMessage, TextView titleText,
      TextView subtitleText, TextView timeText, TextView messageCount, TextView nameText,
      TextView totalMessages, TextView statusText, TextView timeIcon, TextView messageIcon) {
    // The base class must be initialised first; _localFieldCount tells ViewDataBinding how many
    // observable local fields it tracks for change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    // Only the views assigned below are reachable through fields of this class.
    this.loadingAnimation = loadingAnimation;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.tabScroller = tabScroller;
    // The fifteen icon views map one-to-one from same-named parameters, so adding or reordering
    // one means changing both the parameter list and this block.
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.iconQuaternary = iconQuaternary;
    this.iconQuinary = iconQuinary;
    this.iconSenary = iconSenary;
    this.iconSeptenary = iconSeptenary;
    this.iconOctonary = iconOctonary;
    this.iconNonary = iconNonary;
    this.iconDenary = iconDenary;
    this.iconUndenary = iconUndenary;
    this.iconDuodenary = iconDuodenary;
    this.iconTredenary = iconTredenary;
    this.iconQuattuordenary = iconQuattuordenary;
    this.iconQuindenary = iconQuindenary;
    this.optionsPanel = optionsPanel;
    this.actionsPanel = actionsPanel;
    this.messageList = messageList;
    // The nine panel containers are mapped one-to-one by name in the same way.
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
    this.panelSeven = panelSeven;
    this.panelEight = panelEight;
    this.panelNine = panelNine;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  /**
   * Abstract: accepts the contact item, for which this class declares no field, so storing it and
   * updating views are up to the subclass.
   */
  public abstract void setItem(ContactDetailViewModel item);

  /**
   * Abstract counterpart to the viewModel field; the subclass decides whether the palette is
   * stored there and how views react.
   */
  public abstract void setViewModel(ThemeColorPalette viewModel);

  /**
   * Abstract setter for the click listener; as with the others, the implementation and any view
   * updates live in the subclass.
   */
  public abstract void setClickHandler(View.OnClickListener clickHandler);
}
