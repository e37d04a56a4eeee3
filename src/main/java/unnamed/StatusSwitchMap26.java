/*
 * Holds two lookup tables that map a Status ordinal to a case number, each in a different order.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMap26 {
    /**
     * Sized by Status.values().length so every constant has a slot; a constant not assigned below
     * maps to 0.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$;

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
        // This second table swaps ERROR and LOADING: ERROR gives 2 in the first table but 3 here,
        // and LOADING gives 3 there but 2 here.
        $SwitchMap$com$l4b$app$repository$constant$Status$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.LOADING.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.ERROR.ordinal()] = 3;
    }
}
