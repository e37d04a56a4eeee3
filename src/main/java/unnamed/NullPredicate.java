/*
 * Singleton two-argument FailableBiPredicate whose test passes both arguments to
 * FailableBiPredicateUtil.alwaysTrue and returns its result. and, negate and or reuse the shared
 * default combinators with this instance as the left-hand predicate.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class NullPredicate implements FailableBiPredicate {
   public static final NullPredicate INSTANCE = new NullPredicate();

   @Override
   public FailableBiPredicate and(final FailableBiPredicate predicate) {
      return FailableBiPredicateUtil.$default$and(this, predicate);
   }

   @Override
   public FailableBiPredicate negate() {
      return FailableBiPredicateUtil.$default$negate(this);
   }

   @Override
   public FailableBiPredicate or(final FailableBiPredicate predicate) {
      return FailableBiPredicateUtil.$default$or(this, predicate);
   }

   @Override
   public final boolean test(final Object object1, final Object object2) {
      return FailableBiPredicateUtil.alwaysTrue(object1, object2);
   }

   /**
    * Private, so INSTANCE is the only instance.
    */
   private NullPredicate() {
   }
}
