/*
 * Lookup table keyed by Status ordinal that maps SUCCESS to 1, ERROR to 2 and LOADING to 3; any
 * other ordinal stays 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMapCompat {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    }
}
