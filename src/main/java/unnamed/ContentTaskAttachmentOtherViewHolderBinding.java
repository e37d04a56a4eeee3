package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of content_task_attachment_other_view_holder, a task's file attachment page in the
 * attachment pager (IconAnimationBinding builds it): AttachmentPagerAdapter sets the variable
 * viewModel (the palette) and fills the file's name, size and icon by id.
 */
public abstract class ContentTaskAttachmentOtherViewHolderBinding extends ViewDataBinding {
    public final LottieAnimationView animationViewContent;
    public final ImageView ivLeftIcon;
    public final ImageView ivOverlay;
    public final RelativeLayout rootLayout;
    public final RelativeLayout backgroundLayout;
    public final TextView tvTitle;
    public final TextView tvSize;

    protected ThemeColorPalette mViewModel;

    protected ContentTaskAttachmentOtherViewHolderBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationViewContent, ImageView ivLeftIcon, ImageView ivOverlay, RelativeLayout rootLayout,
            RelativeLayout backgroundLayout, TextView tvTitle, TextView tvSize) {
        super(bindingComponent, root, localFieldCount);
        this.animationViewContent = animationViewContent;
        this.ivLeftIcon = ivLeftIcon;
        this.ivOverlay = ivOverlay;
        this.rootLayout = rootLayout;
        this.backgroundLayout = backgroundLayout;
        this.tvTitle = tvTitle;
        this.tvSize = tvSize;
    }

    public ThemeColorPalette getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ThemeColorPalette viewModel);
}
