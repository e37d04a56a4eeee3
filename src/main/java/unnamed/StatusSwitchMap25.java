/*
 * Two lookup tables from Status ordinals to case numbers for switch statements, filled when the
 * class initializes. The first maps SUCCESS, ERROR, LOADING and CACHE to 1 to 4; any constant not
 * listed reads 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMap25 {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$;

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.CACHE.ordinal()] = 4;
        // This second table leaves out CACHE, so CACHE reads 0 here while the first table gives it
        // 4.
        $SwitchMap$com$l4b$app$repository$constant$Status$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.LOADING.ordinal()] = 3;
    }
}
