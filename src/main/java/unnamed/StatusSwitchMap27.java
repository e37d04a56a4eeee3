/*
 * Maps each Status ordinal to a case number: SUCCESS gives 1, ERROR 2 and LOADING 3, with the
 * array sized to all Status constants.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMap27 {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    }
}
