/*
 * Maps each Status constant's ordinal to a case number: SUCCESS to 1, ERROR to 2, LOADING to 3.
 * Any other constant stays 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class LocationStatusSwitchMap {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    }
}
