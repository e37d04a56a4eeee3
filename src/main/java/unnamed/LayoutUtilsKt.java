/*
 * Static helpers for layout sizing: integer linear interpolation, also from a kotlin Pair, plus
 * reading LayoutParams width and writing one size to both width and height.
 */
package unnamed;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import kotlin.Pair;

public final class LayoutUtilsKt {
   public static final int lerp(int start, int end, float fraction) {
      // The scaled difference is truncated toward zero: start 10, end 20, fraction 0.55 gives 10 +
      // (int)5.5 = 15.
      return start + (int)((float)(end - start) * fraction);
   }

   public static final int readWidth(@NotNull ViewGroup.LayoutParams params) {
      return params.width;
   }

   public static final int interpolate(@NotNull Pair<Integer, Integer> range, float factor) {
      return lerp(((Number)range.getFirst()).intValue(), ((Number)range.getSecond()).intValue(), factor);
   }

   public static final int getLayoutWidth(ViewGroup.LayoutParams params) {
      return readWidth(params);
   }

   public static final void setLayoutSize(ViewGroup.LayoutParams params, int size) {
      applySize(params, size);
   }

   public static final int interpolateRange(Pair range, float factor) {
      return interpolate(range, factor);
   }

   public static final void applySize(@NotNull ViewGroup.LayoutParams params, int size) {
      params.width = params.height = size;
   }
}
