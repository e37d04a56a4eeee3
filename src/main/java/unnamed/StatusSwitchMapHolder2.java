/*
 * Same kind of table with its own numbering: ERROR 1, LOADING 2, SUCCESS 3; CACHE and any other
 * ordinal keep the default 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMapHolder2 {

   public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

   static {
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 1;
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 2;
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 3;
   }
}
