/*
 * Supplies Markwon with centering: getSpans checks both arguments for null but otherwise ignores
 * them and always returns a centered AlignmentSpan.Standard, with the single INSTANCE serving as
 * the shared factory.
 */
package unnamed;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CenterAlignmentSpanFactory implements SpanFactory {
   public static final CenterAlignmentSpanFactory INSTANCE;

   @Override
   @NotNull
   public final AlignmentSpan.Standard getSpans(@NotNull MarkwonConfiguration configuration, @NotNull RenderProps props) {
      Intrinsics.checkParameterIsNotNull(configuration, "configuration");
      Intrinsics.checkParameterIsNotNull(props, "props");
      // A new span is built on each call, so each rendered node gets its own span object.
      return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
   }

   static {
      INSTANCE = new CenterAlignmentSpanFactory();
   }
}
