package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

/**
 * Builds a reaction popup from a configuration block (android-reactions' popup builder functions,
 * which are not served).
 */
public final class PopupBuilder {
    private PopupBuilder() {
    }

    /**
     * Adds the reactions the block lists to options, each icon loaded by iconLoader (resource id to
     * drawable).
     */
    public static void configureReactions(PopupOptions options, Function1<? super Integer, ? extends Drawable> iconLoader,
            Function1<? super ReactionsBuilder, ?> block) {
        ReactionsBuilder builder = new ReactionsBuilder();
        block.invoke(builder);
        for (Integer res : builder.iconRes) {
            options.reactions.add(iconLoader.invoke(res));
        }
    }

    /** configureReactions with defaults for the arguments whose bit is set in mask (bit 1: the icon loader). */
    public static void configureReactions$default(PopupOptions options, Function1 iconLoader, Function1 block, int mask, Object unused) {
        if ((mask & 1) != 0) {
            iconLoader = (Function1<Integer, Drawable>) res -> ContextCompat.getDrawable(options.context, res);
        }
        configureReactions(options, iconLoader, block);
    }

    /** A popup showing what block configures; listener hears the picked reaction's position. */
    public static ReactionPopup build(Context context, Function1<? super Integer, Boolean> listener,
            Function1<? super PopupOptions, ?> block) {
        PopupOptions options = new PopupOptions(context);
        block.invoke(options);
        return new ReactionPopup(context, options.build(), listener);
    }
}
