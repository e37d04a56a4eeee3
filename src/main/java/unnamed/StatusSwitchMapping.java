/*
 * Switch table for Status, sized by values().length, numbering SUCCESS=1, ERROR=2 and LOADING=3 by
 * ordinal; other slots stay 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMapping {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    }

}
