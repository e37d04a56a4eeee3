/*
 * Maps Status ordinals to case numbers, SUCCESS to 1 and ERROR to 2; every other constant, such as
 * LOADING, keeps 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

// Ordinal lookup table for switches over Status.
public final class SuccessErrorStatusMap {
   public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

   static {
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
   }
}
