/*
 * Abstract data-binding class for a progress card layout whose constructor receives its views in
 * positional order and hands the binding component, root and local field count to ViewDataBinding.
 * It keeps footerPanel, contentPanel and three text views as final fields, and the page model is
 * applied through the subclass's setPageModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressCardBinding extends ViewDataBinding {

    public final android.widget.LinearLayout footerPanel;

    public final android.widget.RelativeLayout contentPanel;

    public final android.widget.TextView titleView;

    public final android.widget.TextView subtitleView;

    public final android.widget.TextView counterView;

    public unnamed.ThemeColorPalette mPageModel;

    /**
     * Arguments are matched by position; titleView, subtitleView and counterView are adjacent
     * TextViews, so swapping them compiles but shows text in the wrong view.
     */
    public ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView retryIcon, android.widget.ImageView settingsIcon, android.widget.ImageView infoIcon,
            android.widget.LinearLayout rootLayout, android.widget.RelativeLayout buttonPanel,
            android.widget.LinearLayout retryPanel, android.widget.LinearLayout middlePanel,
            android.widget.LinearLayout footerPanel,
            com.timqi.sectorprogressview.ColorfulRingProgressView progressRing,
            androidx.constraintlayout.widget.ConstraintLayout mainContainer, android.widget.RelativeLayout progressInner,
            android.widget.RelativeLayout contentPanel, android.widget.RelativeLayout infoOverlay,
            android.widget.TextView retryLabel, android.widget.TextView titleView, android.widget.TextView subtitleView,
            android.widget.TextView counterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerPanel = footerPanel;
        this.contentPanel = contentPanel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.counterView = counterView;
    }

    /**
     * Implemented by the subclass, which decides how mPageModel is updated from the argument.
     */
    public abstract void setPageModel(unnamed.ThemeColorPalette pageModel);

}
