package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_holder_content_type_task, the feed's task row (ChannelContentBinding builds it;
 * ContentTaskViewHolder and ChannelContentDetailActivity use it): the channel header above the
 * included task post (viewholder_channel_content_type_task); variable viewModel, the palette.
 */
public abstract class ChannelContentItemBinding extends ViewDataBinding {
    public final View channelHeader;
    public final ScreenBinding viewholderChannelContentTypeTaskLayout;

    protected ThemeColorPalette viewModel;

    protected ChannelContentItemBinding(Object bindingComponent, View root, int localFieldCount, View channelHeader,
            ScreenBinding viewholderChannelContentTypeTaskLayout) {
        super(bindingComponent, root, localFieldCount);
        this.channelHeader = channelHeader;
        this.viewholderChannelContentTypeTaskLayout = viewholderChannelContentTypeTaskLayout;
        setContainedBinding(viewholderChannelContentTypeTaskLayout);
    }

    public ThemeColorPalette getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ThemeColorPalette viewModel);
}
