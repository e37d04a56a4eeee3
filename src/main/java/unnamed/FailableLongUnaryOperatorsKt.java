/*
 * Static helpers for failable long operators. The two-argument andThen and compose null-check only
 * their second operator and wrap the pair in a new object. The three-argument forms evaluate
 * directly, both applying before to the operand and after to its result, and differ only in
 * parameter order.
 */
package unnamed;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

public final class FailableLongUnaryOperatorsKt {
  public static FailableLongUnaryOperator andThen(final FailableLongUnaryOperator _this,
          final FailableLongUnaryOperator after) {
    Objects.requireNonNull(after);
    return new ComposedLongOperator(_this, after);
  }

  public static FailableLongUnaryOperator compose(final FailableLongUnaryOperator _this,
          final FailableLongUnaryOperator before) {
    Objects.requireNonNull(before);
    return new ComposeLongOperator(_this, before);
  }

  public static long zero(long operand) {
    return 0L;
  }

  public static long andThen(FailableLongUnaryOperator before, FailableLongUnaryOperator after, final long operand)
          throws Throwable {
    final long mv;
    mv = before.applyAsLong(operand);
    // For example, a before that adds 1 and an after that doubles turn 3 into 4 and then 8.
    return after.applyAsLong(mv);
  }

  public static long compose(FailableLongUnaryOperator after, FailableLongUnaryOperator before, final long operand)
          throws Throwable {
    final long mv;
    mv = before.applyAsLong(operand);
    return after.applyAsLong(mv);
  }
}
