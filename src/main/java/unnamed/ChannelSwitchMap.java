/*
 * Maps channel member states and channel states, by enum ordinal, to case numbers for switch
 * statements. Member APPROVED is 1, member INVITED is 2 and channel APPROVED is 1. Every other
 * constant keeps the default 0.
 */
package unnamed;

import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ChannelState;

/**
 * Switch lookup tables for channel member states and channel states.
 */
public final class ChannelSwitchMap {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelMemberState = new int[ChannelMemberState.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelState;

    static {
        $SwitchMap$com$l4b$app$repository$constant$ChannelMemberState[ChannelMemberState.APPROVED.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ChannelMemberState[ChannelMemberState.INVITED.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$ChannelState = new int[ChannelState.values().length];
        $SwitchMap$com$l4b$app$repository$constant$ChannelState[ChannelState.APPROVED.ordinal()] = 1;
    }
}
