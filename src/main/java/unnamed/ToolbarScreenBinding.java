/*
 * Abstract data-binding class for a toolbar screen that keeps backdropImage and toolbar as final
 * fields and leaves applying the page model to the subclass's setPageModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarScreenBinding extends ViewDataBinding {

    public final android.widget.ImageView backdropImage;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public unnamed.ThemeColorPalette mPageModel;

    /**
     * Arguments are positional; backdropImage and toolbar are the third and fourth view
     * parameters.
     */
    public ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBar, android.widget.FrameLayout mainConstraint,
            android.widget.ImageView backdropImage, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backdropImage = backdropImage;
        this.toolbar = toolbar;
    }

    public abstract void setPageModel(unnamed.ThemeColorPalette pageModel);

}
