/*
 * Integer and long range helpers written in the style of Kotlin's ranges. Some clamp a value to a
 * lower bound, an upper bound or both, and others build ranges and stepped progressions.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public class RangesKt extends RangesKt__RangesKt {
    public static final int coerceAtLeast(int $this$coerceAtLeast, int minimumValue) {
        return $this$coerceAtLeast < minimumValue ? minimumValue : $this$coerceAtLeast;
    }

    public static final int coerceIn(int $this$coerceIn, int minimumValue, int maximumValue) {
        // An inverted range is rejected instead of being resolved in favour of either bound.
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        } else if ($this$coerceIn < minimumValue) {
            return minimumValue;
        } else {
            return $this$coerceIn > maximumValue ? maximumValue : $this$coerceIn;
        }
    }

    public static final long coerceAtLeast(long $this$coerceAtLeast, long minimumValue) {
        return $this$coerceAtLeast < minimumValue ? minimumValue : $this$coerceAtLeast;
    }

    @NotNull
    public static final IntRange until(int $this$until, int to) {
        // Computing to - 1 would overflow at Integer.MIN_VALUE, and no int lies below it, so the
        // result is empty; otherwise until(0, 3) covers 0, 1 and 2.
        if (to <= Integer.MIN_VALUE) {
            return IntRange.j.a();
        } else {
            return new IntRange($this$until, to - 1);
        }
    }

    @NotNull
    public static final IntProgression step(@NotNull IntProgression $this$step, int step) {
        Intrinsics.c($this$step, "$this$step");
        RangesKt__RangesKt.a(step > 0, step);
        // The sign of the given step follows the sign of the source progression's c() value, so
        // callers pass only a positive size.
        return IntProgression.h.a($this$step.a(), $this$step.b(), $this$step.c() > 0 ? step : -step);
    }

    public static final int coerceAtMost(int $this$coerceAtMost, int maximumValue) {
        return $this$coerceAtMost > maximumValue ? maximumValue : $this$coerceAtMost;
    }

    public static final long coerceAtMost(long $this$coerceAtMost, long maximumValue) {
        return $this$coerceAtMost > maximumValue ? maximumValue : $this$coerceAtMost;
    }

    @NotNull
    public static final IntProgression downTo(int $this$downTo, int to) {
        return IntProgression.h.a($this$downTo, to, -1);
    }
}
