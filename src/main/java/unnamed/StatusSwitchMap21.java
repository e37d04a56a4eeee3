/*
 * Maps each Status ordinal to a switch case number: SUCCESS is 1, ERROR is 2 and LOADING is 3, and
 * any other constant keeps 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMap21 {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    }
}
