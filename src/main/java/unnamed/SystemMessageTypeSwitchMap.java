/*
 * Lookup table that turns FMSystemMessageType ordinals into case numbers 1 to 5 for use in a
 * switch.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.constant.FMSystemMessageType;

public final class SystemMessageTypeSwitchMap {
    /**
     * Sized from values(), so any constant not set in the static block reads 0, which matches no
     * numbered case.
     */
    public static final int[] $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType = new int[FMSystemMessageType.values().length];

    static {
        // Numbers follow the order of assignment: joined is 1, created 2, left 3, title update 4
        // and description update 5.
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType[FMSystemMessageType.USER_JOINED_ROOM.ordinal()] = 1;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType[FMSystemMessageType.USER_CREATED_ROOM.ordinal()] = 2;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType[FMSystemMessageType.USER_LEFT_ROOM.ordinal()] = 3;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType[FMSystemMessageType.ROOM_TITLE_UPDATE.ordinal()] = 4;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType[FMSystemMessageType.ROOM_DESCRIPTION_UPDATE.ordinal()] = 5;
    }
}
