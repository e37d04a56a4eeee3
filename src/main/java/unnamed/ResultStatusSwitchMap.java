/*
 * Maps Status ordinals to switch case numbers: SUCCESS to 1 and ERROR to 2. Every other status
 * stays 0 and matches no case.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class ResultStatusSwitchMap {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
    }
}
