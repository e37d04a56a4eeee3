/*
 * Holds three lookup tables, each indexed by an enum constant's ordinal, that give each listed
 * constant a fixed case number from 1 upward. A switch on these numbers does not depend on the
 * order in which the enum declares its constants.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.constant.FMSystemMessageType;
import com.l4b.app.repository.constant.CustomMessageType;

public final class MessageTypeSwitchMaps {
    /**
     * Each array is sized by values().length, so every ordinal has a slot, and constants not
     * assigned below keep 0, which matches no case number.
     */
    public static final int[] $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType = new int[FMSystemMessageType.values().length];
    public static final int[] $SwitchMap$unnamed$AttachmentKind;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$CustomMessageType;

    static {
        // Example: if USER_LEFT_ROOM had ordinal 9, slot 9 would hold 3. Five system message types
        // are mapped here.
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType[FMSystemMessageType.USER_JOINED_ROOM.ordinal()] = 1;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType[FMSystemMessageType.USER_CREATED_ROOM.ordinal()] = 2;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType[FMSystemMessageType.USER_LEFT_ROOM.ordinal()] = 3;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType[FMSystemMessageType.ROOM_TITLE_UPDATE.ordinal()] = 4;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMSystemMessageType[FMSystemMessageType.ROOM_DESCRIPTION_UPDATE.ordinal()] = 5;
        // Seven attachment kinds are mapped 1 to 7, from AUDIO to FILE.
        $SwitchMap$unnamed$AttachmentKind = new int[AttachmentKind.values().length];
        $SwitchMap$unnamed$AttachmentKind[AttachmentKind.AUDIO.ordinal()] = 1;
        $SwitchMap$unnamed$AttachmentKind[AttachmentKind.VIDEO.ordinal()] = 2;
        $SwitchMap$unnamed$AttachmentKind[AttachmentKind.IMAGE.ordinal()] = 3;
        $SwitchMap$unnamed$AttachmentKind[AttachmentKind.LINK.ordinal()] = 4;
        $SwitchMap$unnamed$AttachmentKind[AttachmentKind.CONTACT.ordinal()] = 5;
        $SwitchMap$unnamed$AttachmentKind[AttachmentKind.LOCATION.ordinal()] = 6;
        $SwitchMap$unnamed$AttachmentKind[AttachmentKind.FILE.ordinal()] = 7;
        // Eight custom message types are mapped 1 to 8, with UNKNOWN last.
        $SwitchMap$com$l4b$app$repository$constant$CustomMessageType = new int[CustomMessageType.values().length];
        $SwitchMap$com$l4b$app$repository$constant$CustomMessageType[CustomMessageType.TAG_ME.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$CustomMessageType[CustomMessageType.SYSTEM.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$CustomMessageType[CustomMessageType.SOS.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$CustomMessageType[CustomMessageType.CHANNEL.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$CustomMessageType[CustomMessageType.CONTENT.ordinal()] = 5;
        $SwitchMap$com$l4b$app$repository$constant$CustomMessageType[CustomMessageType.LINK.ordinal()] = 6;
        $SwitchMap$com$l4b$app$repository$constant$CustomMessageType[CustomMessageType.DELETED.ordinal()] = 7;
        $SwitchMap$com$l4b$app$repository$constant$CustomMessageType[CustomMessageType.UNKNOWN.ordinal()] = 8;
    }
}
