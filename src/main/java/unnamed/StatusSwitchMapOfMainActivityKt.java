/*
 * Holds two ordinal-to-case-number tables, one for the messenger SDK's Status enum and one for the
 * app's Status enum. Both are filled once, when the class is initialized.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.constant.Status;

public final class StatusSwitchMapOfMainActivityKt {
    public static final int[] $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status;

    static {
        // The SDK table covers only SUCCESS (1) and ERROR (2); its other constants read 0.
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status = new int[com.l4b.app.repository.constant.Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status[com.l4b.app.repository.constant.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[com.l4b.app.repository.constant.Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[com.l4b.app.repository.constant.Status.LOADING.ordinal()] = 3;
    }
}
