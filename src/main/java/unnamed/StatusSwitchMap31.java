/*
 * Maps each Status constant's ordinal to a switch case number: LOADING to 1, SUCCESS to 2 and
 * ERROR to 3; any other constant keeps the array default of 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMap31 {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 3;
    }
}
