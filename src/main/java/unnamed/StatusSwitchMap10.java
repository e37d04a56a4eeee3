/*
 * Two identical lookup tables keyed by Status ordinal, each mapping SUCCESS to 1, ERROR to 2 and
 * LOADING to 3, with any other ordinal left at 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMap10 {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$;

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
        // The second table is allocated here rather than at its declaration, and is filled in the
        // same static block right after the first.
        $SwitchMap$com$l4b$app$repository$constant$Status$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.LOADING.ordinal()] = 3;
    }
}
