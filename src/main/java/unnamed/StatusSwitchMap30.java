/*
 * Holds two identical lookup tables that turn a Status ordinal into a case number: SUCCESS is 1,
 * ERROR is 2 and LOADING is 3. Any other constant keeps 0, which matches none of these cases.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

// Ordinal lookup tables for switches over Status.
public final class StatusSwitchMap30 {
   public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
   public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$;

   static {
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
      $SwitchMap$com$l4b$app$repository$constant$Status$ = new int[Status.values().length];
      $SwitchMap$com$l4b$app$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
      $SwitchMap$com$l4b$app$repository$constant$Status$[Status.ERROR.ordinal()] = 2;
      $SwitchMap$com$l4b$app$repository$constant$Status$[Status.LOADING.ordinal()] = 3;
   }
}
