/*
 * Abstract base of the incoming audio row binding. It keeps the play icon, seek bar and time text
 * handed in by a subclass constructor, plus the palette. getPalette only reads the protected
 * field; filling it is left to the subclass's setPalette.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a voice message row from someone else (chat_item_audio_receive): play button, position bar and time; variable palette.
 */
public abstract class ItemAudioLeftBinding extends ViewDataBinding {

    public final ImageView ivDownloadIcon;
    public final SeekBar sbDuration;
    public final TextView tvAudioTime;
    protected ThemeColorPalette palette;

    /**
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ItemAudioLeftBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivDownloadIcon, SeekBar sbDuration, TextView tvAudioTime) {
        super(bindingComponent, root, localFieldCount);
        this.ivDownloadIcon = ivDownloadIcon;
        this.sbDuration = sbDuration;
        this.tvAudioTime = tvAudioTime;
    }

    public ThemeColorPalette getPalette() {
        return palette;
    }

    public abstract void setPalette(ThemeColorPalette palette);
}
