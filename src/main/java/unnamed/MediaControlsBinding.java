package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the media control views. Each field is stored once by the constructor and never
 * reassigned, so the references stay fixed for the binding's life.
 */
public abstract class MediaControlsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView shuffleIcon;

    @NonNull
    public final ImageView repeatIcon;

    @NonNull
    public final ImageView nextIcon;

    @NonNull
    public final ImageView previousIcon;

    @NonNull
    public final ImageView volumeIcon;

    @NonNull
    public final ImageView fullscreenIcon;

    @NonNull
    public final ImageButton settingsButton;

    @NonNull
    public final ImageView castIcon;

    public MediaControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView closeIcon, ImageButton backButton, ImageView shuffleIcon,
                                ImageView repeatIcon, ImageView nextIcon, ImageView previousIcon,
                                ImageView volumeIcon, ImageView fullscreenIcon, ImageButton settingsButton,
                                ImageView castIcon) {
        // The views arrive already looked up; this constructor only hands the root to the base
        // class and keeps the references.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.backButton = backButton;
        this.shuffleIcon = shuffleIcon;
        this.repeatIcon = repeatIcon;
        this.nextIcon = nextIcon;
        this.previousIcon = previousIcon;
        this.volumeIcon = volumeIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.settingsButton = settingsButton;
        this.castIcon = castIcon;
    }
}
