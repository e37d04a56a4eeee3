/*
 * Exposes ten formatting controls of the editor toolbar as typed view fields, with ViewDataBinding
 * underneath supplying the binding machinery for the subclasses that complete it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the rich text editor's formatting buttons (rich_text_toolbar). Each field is stored
 * once by the constructor and never reassigned, so the references stay fixed for the binding's life.
 */
public abstract class MediaControlsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBlockquote;

    /**
     * Bold and Numbers are typed ImageButton while the other eight are ImageView; since
     * ImageButton is a subclass of ImageView, all ten can be handled as ImageView.
     */
    @NonNull
    public final ImageButton btnBold;

    @NonNull
    public final ImageView btnBullets;

    @NonNull
    public final ImageView btnHeading1;

    @NonNull
    public final ImageView btnHeading2;

    @NonNull
    public final ImageView btnHeading3;

    @NonNull
    public final ImageView btnHide;

    @NonNull
    public final ImageView btnItalic;

    @NonNull
    public final ImageButton btnNumbers;

    @NonNull
    public final ImageView btnUnderline;

    /**
     * Eight of the ten view arguments share the ImageView type, so passing two of them in swapped
     * order compiles and binds the wrong buttons.
     */
    public MediaControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView btnBlockquote, ImageButton btnBold, ImageView btnBullets,
                                ImageView btnHeading1, ImageView btnHeading2, ImageView btnHeading3,
                                ImageView btnHide, ImageView btnItalic, ImageButton btnNumbers,
                                ImageView btnUnderline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBlockquote = btnBlockquote;
        this.btnBold = btnBold;
        this.btnBullets = btnBullets;
        this.btnHeading1 = btnHeading1;
        this.btnHeading2 = btnHeading2;
        this.btnHeading3 = btnHeading3;
        this.btnHide = btnHide;
        this.btnItalic = btnItalic;
        this.btnNumbers = btnNumbers;
        this.btnUnderline = btnUnderline;
    }
}
