/*
 * Abstract data-binding base for a screen with a title and a content area. It keeps references to
 * the content layout and title view, plus a loading flag and a click listener whose setters
 * subclasses implement.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class LoadingScreenBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final TextView titleView;

  /**
   * A boxed Boolean, so it can also be null, a state distinct from false.
   */
  public Boolean loading;

  public View.OnClickListener clickListener;

  public LoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView titleView, ProgressBar progressBar,
      ConstraintLayout contentLayout2, TextView titleView2, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields take contentLayout2 and the first titleView argument; titleView2 and the other
    // view arguments are not stored in fields.
    this.contentLayout = contentLayout2;
    this.titleView = titleView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setLoading(Boolean loading);
}
