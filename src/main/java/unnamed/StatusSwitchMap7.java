/*
 * Two ordinal-indexed tables map Status constants to case numbers for switches: SUCCESS to 1,
 * ERROR to 2 and LOADING to 3.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

/**
 * Ordinal lookup tables used by switches on {@link Status}.
 */
public final class StatusSwitchMap7 {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$;

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
        // Allocated here rather than at its declaration because the final field has no
        // initializer; any Status constant not assigned below stays 0, unlike every set case
        // number.
        $SwitchMap$com$l4b$app$repository$constant$Status$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.LOADING.ordinal()] = 3;
    }
}
