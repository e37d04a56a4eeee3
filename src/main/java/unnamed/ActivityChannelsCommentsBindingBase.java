/*
 * Abstract data-binding base for a screen with a toolbar, top bar, text box, scrollable list and
 * empty-state panel. It holds typed references to some of the layout's views, plus a view-model
 * variable and a presenter variable. The constructor hands the binding component, root view and
 * local field count to ViewDataBinding and then stores the view arguments it keeps. Setting either
 * bound variable is left to concrete subclasses through the abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityChannelsCommentsBindingBase extends ViewDataBinding {
  public final ImageView backIcon;

  public final ImageView saveIcon;

  public final RelativeLayout emptyLayout;

  public final LinearLayout emptyLayoutButton;

  public final LinearLayout emptyLayoutDescription;

  public final NestedScrollView scrollView;

  public final ImageView shareIcon;

  public final RelativeLayout topLayout;

  public final RecyclerView locationRecycler;

  public final Toolbar toolbar2;

  public final EditText textBox;

  public final TextView topLayoutText;

  /**
   * Bound variable; this class never assigns it, so filling it and any refresh it triggers belong
   * to a subclass's setViewModel.
   */
  public KeyedSyncRepository viewModel;

  public ThemeColorPalette presenter;

  /**
   * Several parameters share a type (many ImageView and LinearLayout arguments), so a caller that
   * swaps two of them still compiles but binds the wrong view to a field.
   */
  public ActivityChannelsCommentsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView backIconAnimation, AppBarLayout bottomLayout,
      FrameLayout frameLayout, ImageView backIcon, ImageView shareIcon, ImageView closeIcon,
      ImageView shareIcon2, ImageView saveIcon, RelativeLayout topLayout,
      LinearLayout emptyLayoutButton, RelativeLayout emptyLayout,
      LottieAnimationView emptyLayoutAnimation, LinearLayout loadingLayoutTitle,
      LinearLayout emptyLayoutDescription, LinearLayout progressBar, NestedScrollView scrollView,
      RecyclerView locationRecycler, Toolbar toolbar2, EditText textBox, TextView topLayoutText) {
    // ViewDataBinding must be initialised first; the local field count tells it how many
    // observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.saveIcon = saveIcon;
    this.topLayout = topLayout;
    this.emptyLayoutButton = emptyLayoutButton;
    this.emptyLayout = emptyLayout;
    this.emptyLayoutDescription = emptyLayoutDescription;
    this.scrollView = scrollView;
    this.locationRecycler = locationRecycler;
    this.toolbar2 = toolbar2;
    this.textBox = textBox;
    this.topLayoutText = topLayoutText;
  }

  public abstract void setViewModel(KeyedSyncRepository keyedSyncRepository);

  /**
   * A subclass implements this to store the presenter and update whatever views depend on it.
   */
  public abstract void setPresenter(ThemeColorPalette themeColorPalette);
}
