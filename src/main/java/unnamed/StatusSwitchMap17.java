/*
 * Two identical lookup tables map each Status ordinal to a case number for switch statements:
 * SUCCESS to 1, ERROR to 2 and LOADING to 3.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMap17 {
   /**
    * Sized by Status.values().length, so any other constant keeps the default 0 and falls to the
    * switch's default branch.
    */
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
