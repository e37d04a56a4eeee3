/*
 * Holds two ordinal-indexed tables that give SUCCESS, ERROR and LOADING the case numbers 1, 2 and
 * 3, one table for each of two different Status enums. Each enum has its own array because their
 * ordinals need not agree.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMaps {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status;

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
        // Uses the fully qualified name because the imported Status refers to the other enum.
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status = new int[com.ixvobex.messenger.sdk.repository.constant.Status.values().length];
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[com.ixvobex.messenger.sdk.repository.constant.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[com.ixvobex.messenger.sdk.repository.constant.Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[com.ixvobex.messenger.sdk.repository.constant.Status.LOADING.ordinal()] = 3;
    }
}
