/*
 * Table mapping Status ordinals to switch case numbers: SUCCESS 1, ERROR 2, LOADING 3, CACHE 4. It
 * is sized from Status.values(), so unlisted ordinals keep Java's default 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMapHolder {

   public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

   static {
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
      $SwitchMap$com$l4b$app$repository$constant$Status[Status.CACHE.ordinal()] = 4;
   }
}
