/*
 * Maps Status ordinals to case numbers, ERROR to 1 and LOADING to 2. Every other constant keeps 0,
 * the int array default.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.constant.Status;

// Ordinal lookup table for switches over Status
public final class SdkStatusSwitchMap {
    public static final int[] $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[Status.ERROR.ordinal()] = 1;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[Status.LOADING.ordinal()] = 2;
    }
}
