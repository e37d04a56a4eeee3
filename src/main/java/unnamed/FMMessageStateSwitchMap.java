/*
 * Static lookup table indexed by FMMessageState ordinal: SENDING maps to 1, SENT to 2 and FAILED
 * to 3, while any other state keeps the array default 0, so callers can branch on these small case
 * numbers.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageState;

public final class FMMessageStateSwitchMap {
    public static final int[] $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMMessageState = new int[FMMessageState.values().length];

    static {
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMMessageState[FMMessageState.SENDING.ordinal()] = 1;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMMessageState[FMMessageState.SENT.ordinal()] = 2;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMMessageState[FMMessageState.FAILED.ordinal()] = 3;
    }
}
