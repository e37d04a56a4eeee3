/*
 * Holds typed references to the views of a room-detail layout, plus the room and theme palette
 * bound to it, on top of the data binding base class. The constructor initialises ViewDataBinding
 * first, then keeps a subset of the views it receives as final public fields. Two abstract setters
 * take the room and the palette, leaving storage and view updates to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.messenger.sdk.repository.models.FMRoom;

public abstract class RoomDetailBinding2 extends ViewDataBinding {
  public final ImageView iconPrimary;

  public final ImageView iconSecondary;

  public final ImageView iconTertiary;

  public final ImageView iconQuaternary;

  public final ImageView iconQuinary;

  public final ImageView iconSenary;

  public final ImageView iconSeptenary;

  public final RecyclerView messageList;

  public final RelativeLayout panelOne;

  public final RelativeLayout panelTwo;

  public final RelativeLayout panelThree;

  public final RelativeLayout panelFour;

  public final RelativeLayout panelFive;

  public final RelativeLayout panelSix;

  public final RelativeLayout panelSeven;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * Room field; mutable and left null by this constructor.
   */
  public FMRoom room;

  /**
   * Theme palette field; also mutable and null after construction.
   */
  public ThemeColorPalette viewModel;

  /**
   * Arguments are positional and many share a type, so a call must follow this exact order, or
   * views end up in the wrong fields with no compile error.
   */
  public RoomDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView tabScroller, ImageView iconPrimary, ImageView iconSecondary,
      ImageView iconTertiary, ImageView iconQuaternary, ImageView iconQuinary, ImageView iconSenary,
      ImageView iconSeptenary, LinearLayout optionsPanel, LinearLayout actionsPanel,
      RecyclerView messageList, RelativeLayout panelOne, RelativeLayout panelTwo,
      RelativeLayout panelThree, RelativeLayout panelFour, RelativeLayout panelFive,
      RelativeLayout panelSix, RelativeLayout panelSeven, RelativeLayout newMessage,
      RelativeLayout container, Switch toggle, TextView loadingMessage, TextView headerText,
      TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the views assigned below become fields; the rest are accepted but not kept.
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.iconQuaternary = iconQuaternary;
    this.iconQuinary = iconQuinary;
    this.iconSenary = iconSenary;
    this.iconSeptenary = iconSeptenary;
    this.messageList = messageList;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
    this.panelSeven = panelSeven;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Abstract; the subclass decides how the room reaches the room field and the views.
   */
  public abstract void setRoom(FMRoom room);

  public abstract void setViewModel(ThemeColorPalette viewModel);
}
