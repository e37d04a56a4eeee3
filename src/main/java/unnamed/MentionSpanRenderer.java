/*
 * Markwon HTML tag handler that gives the text of each "mention" tag two spans, bold and a
 * foreground colour taken from the palette's accent colour, which is read on every render.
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
import io.noties.markwon.core.spans.StrongEmphasisSpan;
import io.noties.markwon.html.HtmlTag;
import io.noties.markwon.html.tag.SimpleTagHandler;

/**
 * Styles mention tags of a post's HTML (a mentioned user's name) bold in the palette's accent
 * colour.
 */
public final class MentionSpanRenderer extends SimpleTagHandler {
    @NotNull
    public final ThemeColorPalette colorPalette;

    public MentionSpanRenderer(@NotNull ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
    }

    @Override
    @Nullable
    public Object getSpans(@NotNull MarkwonConfiguration configuration, @NotNull RenderProps renderProps, @NotNull HtmlTag tag) {
        // Returning both spans in one array makes Markwon apply them together; Color.parseColor
        // throws IllegalArgumentException if the accent string is not a colour it can parse.
        return new Object[]{new StrongEmphasisSpan(),
                new ForegroundColorSpan(Color.parseColor(colorPalette.getAccentPrimaryColor()))};
    }

    @NotNull
    @Override
    public Collection<String> supportedTags() {
        // Only this tag name is routed here; other tags go to other handlers.
        return Collections.singletonList("mention");
    }
}
