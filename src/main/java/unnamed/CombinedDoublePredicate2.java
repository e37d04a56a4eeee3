/*
 * Failable double predicate combining two others: test passes both predicates and the value to
 * DoublePredicateDefaults.testBoth, which decides the result.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class CombinedDoublePredicate2 implements FailableDoublePredicate {
   private final FailableDoublePredicate first;
   private final FailableDoublePredicate second;

   @Override
   public final boolean test(double value) {
      return DoublePredicateDefaults.testBoth(this.first, this.second, value);
   }

   public CombinedDoublePredicate2(FailableDoublePredicate first, FailableDoublePredicate second) {
      this.first = first;
      this.second = second;
   }
}
