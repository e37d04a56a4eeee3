/*
 * Markwon HTML tag handler that turns matching tags into a fixed set of text spans, taking the
 * colour from the injected ThemeColorPalette.
 */
package unnamed;

import android.graphics.Color;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.core.spans.LastLineSpacingSpan;
import io.noties.markwon.core.spans.StrongEmphasisSpan;
import io.noties.markwon.html.HtmlTag;
import io.noties.markwon.html.tag.SimpleTagHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Styles h3 tags, the only tag name supportedTags() returns, with a fixed 15 dp size and the palette's heading
 * colour.
 */
public final class HeadingSpanProvider extends SimpleTagHandler {
    @NotNull
    public final ThemeColorPalette colorPalette;

    public HeadingSpanProvider(@NotNull ThemeColorPalette colorPalette){
        this.colorPalette=colorPalette;
    }

    @Override
    @Nullable
    public Object getSpans(@NotNull MarkwonConfiguration configuration, @NotNull RenderProps renderProps, @NotNull HtmlTag tag){

        Intrinsics.checkParameterIsNotNull(configuration, "configuration");
        Intrinsics.checkParameterIsNotNull(renderProps, "renderProps");
        Intrinsics.checkParameterIsNotNull(tag, "tag");

        // Four spans apply together: spacing of 25 after the last line, a size of 15 where true
        // means the size is in device-independent pixels, bold weight, and the heading colour.
        // Color.parseColor throws IllegalArgumentException if the palette's hex string cannot be
        // parsed.
        return new Object[]{new LastLineSpacingSpan(25),new AbsoluteSizeSpan(15,true),new StrongEmphasisSpan(),new ForegroundColorSpan(Color.parseColor(colorPalette.getHeadingColorHex()))};
    }


   @NotNull
   @Override public Collection<String> supportedTags()
   {
      // The single-element list is immutable.
      List list = Collections.singletonList("h3");
      Intrinsics.checkExpressionValueIsNotNull(list, "Collections.singletonList(\"h3\")");
      return list;
   }

}
