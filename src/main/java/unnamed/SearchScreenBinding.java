/*
 * Holds typed references to the views of a search screen layout and its theme palette, on top of
 * the data binding base class; the constructor initialises ViewDataBinding first, then keeps eight
 * of the twelve views it receives as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchScreenBinding extends ViewDataBinding {
  public final CoordinatorLayout rootLayout;

  public final ImageView backButton;

  public final ImageView actionButton;

  public final ImageView menuButton;

  public final RelativeLayout headerPanel;

  public final LinearLayout footerPanel;

  public final RecyclerView resultList;

  public final EditText searchInput;

  /**
   * Palette field; mutable and null after this constructor.
   */
  public ThemeColorPalette viewModel;

  /**
   * Arguments are positional, and titleText is an ImageView here, so check both types and order
   * when calling.
   */
  public SearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootCanvas, CoordinatorLayout rootLayout, ImageView backButton,
      ImageView actionButton, ImageView titleText, ImageView menuButton, RelativeLayout headerPanel,
      LinearLayout footerPanel, RecyclerView resultList, RelativeLayout listContainer,
      RelativeLayout footerContainer, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.menuButton = menuButton;
    this.headerPanel = headerPanel;
    this.footerPanel = footerPanel;
    this.resultList = resultList;
    this.searchInput = searchInput;
  }

  /**
   * Abstract; the subclass decides how the palette is stored and applied.
   */
  public abstract void setViewModel(ThemeColorPalette viewModel);
}
