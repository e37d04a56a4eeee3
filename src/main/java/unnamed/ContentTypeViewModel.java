package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of viewholder_channel_content_type_unknown, the body of a post whose type the app does not
 * know (ViewholderChannelContentTypeUnknownBinding builds it); ChannelContentTypeBinding includes it
 * under this type. It binds no variables.
 */
public abstract class ContentTypeViewModel extends ViewDataBinding {
    protected ContentTypeViewModel(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
