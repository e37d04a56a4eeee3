/*
 * Three arrays, each indexed by ordinal, hold the same mapping: SUCCESS to 1, ERROR to 2 and
 * LOADING to 3. All three are sized from values(), so a constant added later reads 0 until it is
 * mapped here.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

/** Maps {@link Status} constants to switch case indices. */
public final class StatusSwitchMaps3 {
  public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
  /**
   * Blank finals filled in the static block, each as a new array separate from the first.
   */
  public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$;
  public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$$;

  static {
    $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    // Each later array is built fresh rather than shared, so writing to one leaves the others
    // unchanged.
    $SwitchMap$com$l4b$app$repository$constant$Status$ = new int[Status.values().length];
    $SwitchMap$com$l4b$app$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$l4b$app$repository$constant$Status$[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$l4b$app$repository$constant$Status$[Status.LOADING.ordinal()] = 3;
    $SwitchMap$com$l4b$app$repository$constant$Status$$ = new int[Status.values().length];
    $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.SUCCESS.ordinal()] = 1;
    $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.ERROR.ordinal()] = 2;
    $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.LOADING.ordinal()] = 3;
  }
}
