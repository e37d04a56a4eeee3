/*
 * Pairs two int operators and evaluates them by passing after, before and the operand, in that
 * order, to FailableIntUnaryOperators.andThen, which decides the order they run in. Chaining this
 * object with andThen or compose wraps it whole in a further composition.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntUnaryOperator;

public final class ComposedIntOperator implements FailableIntUnaryOperator {

  public ComposedIntOperator(final FailableIntUnaryOperator after, final FailableIntUnaryOperator before) {
    this.after = after;
    this.before = before;
  }

  private final FailableIntUnaryOperator after;
  private final FailableIntUnaryOperator before;

  @Override
  public FailableIntUnaryOperator andThen(final FailableIntUnaryOperator operator) {
    return FailableIntUnaryOperators.andThen(this, operator);
  }

  @Override
  public final int applyAsInt(final int operand) {
    return FailableIntUnaryOperators.andThen(after, before, operand);
  }

  @Override
  public FailableIntUnaryOperator compose(final FailableIntUnaryOperator operator) {
    return FailableIntUnaryOperators.compose(this, operator);
  }
}
