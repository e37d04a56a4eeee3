/*
 * Markwon HTML tag handler that renders each blockquote tag with two spans: the theme's quote
 * block and a foreground colour taken from the given palette.
 */
package unnamed;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import java.util.Collection;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.core.spans.BlockQuoteSpan;
import io.noties.markwon.html.HtmlTag;
import io.noties.markwon.html.tag.SimpleTagHandler;

/**
 * Styles blockquote tags of a post's HTML as a quote block with its text in the palette's
 * tertiary text colour.
 */
public final class QuoteSpanRenderer extends SimpleTagHandler {
    @NotNull
    public final ThemeColorPalette colorPalette;

    public QuoteSpanRenderer(@NotNull ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
    }

    @Override
    @Nullable
    public Object getSpans(@NotNull MarkwonConfiguration configuration, @NotNull RenderProps renderProps, @NotNull HtmlTag tag) {
        // A new pair of spans is made on each call from the configuration's theme and the
        // palette's tertiary colour string. Color.parseColor throws IllegalArgumentException if
        // that string is not a colour it can parse.
        return new Object[]{new BlockQuoteSpan(configuration.theme()),
                new ForegroundColorSpan(Color.parseColor(colorPalette.getTextTertiaryColor()))};
    }

    @NotNull
    @Override
    public Collection<String> supportedTags() {
        return Collections.singletonList("blockquote");
    }
}
