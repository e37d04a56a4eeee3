/*
 * Turns each a tag with a non-empty href into two spans: a Markwon LinkSpan that opens the href
 * through the configured link resolver, and a colour span taken from the palette.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Collection;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.html.HtmlTag;
import io.noties.markwon.html.tag.SimpleTagHandler;

/**
 * Styles a tags of a post's HTML as links to their href in the palette's link colour; an a tag
 * without href gets no span.
 */
public final class LinkSpanRenderer extends SimpleTagHandler {
    @NotNull
    public final ThemeColorPalette colorPalette;

    public LinkSpanRenderer(@NotNull ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
    }

    @Override
    @Nullable
    public Object getSpans(@NotNull MarkwonConfiguration configuration, @NotNull RenderProps renderProps, @NotNull HtmlTag tag) {
        String destination = tag.attributes().get("href");
        // TextUtils.isEmpty is true for both a missing and an empty href. Returning null leaves
        // that tag's text unstyled.
        if (TextUtils.isEmpty(destination)) {
            return null;
        }
        // The palette colour is parsed again for every tag, so a colour string that
        // Color.parseColor cannot read throws here.
        return new Object[]{new LinkSpan(configuration.theme(), destination, configuration.linkResolver()),
                new ForegroundColorSpan(Color.parseColor(colorPalette.getLinkColorHex()))};
    }

    @NotNull
    @Override
    public Collection<String> supportedTags() {
        return Collections.singletonList("a");
    }
}
