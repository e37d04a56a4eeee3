/*
 * Builds four lookup tables, each an int array indexed by an enum constant's ordinal(), that turn
 * a constant into a fixed small number starting at 1. The tables are filled once, in the static
 * initializer, when the class is first initialized, and every slot not assigned there keeps Java's
 * default of 0. Two tables cover MessageContentType with identical contents, one covers
 * FMMessageSenderType and one covers CustomMessageType. Because the index is the ordinal and each
 * array is sized from values().length, reordering or adding constants moves slots but does not
 * change the numbers assigned below.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType;
import com.l4b.app.repository.constant.CustomMessageType;

public final class MessageTypeSwitchMap {
    /**
     * Sized from values().length so every constant, including any added later, has a slot; a
     * constant left out of the static block reads 0.
     */
    public static final int[] $SwitchMap$unnamed$MessageContentType = new int[MessageContentType.values().length];
    /**
     * Holds the same fourteen numbers as the table above but is a separate array, so writing to an
     * element of one does not change the other.
     */
    public static final int[] $SwitchMap$unnamed$MessageContentType$;
    public static final int[] $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMMessageSenderType;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$CustomMessageType;

    static {
        // Each number is tied to the constant rather than its position: IMAGE reads 1 and LINK
        // reads 14 even if the enum's declaration order changes.
        $SwitchMap$unnamed$MessageContentType[MessageContentType.IMAGE.ordinal()] = 1;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.LOCATION.ordinal()] = 2;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.VIDEO.ordinal()] = 3;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.AUDIO.ordinal()] = 4;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.CONTACT.ordinal()] = 5;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.SHADOW.ordinal()] = 6;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.SYSTEM.ordinal()] = 7;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.PANIC.ordinal()] = 8;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.GOOGLE_PLACE.ordinal()] = 9;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.CHANNEL_SHARE.ordinal()] = 10;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.CONTENT_SHARE.ordinal()] = 11;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.FILE.ordinal()] = 12;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.TEXT.ordinal()] = 13;
        $SwitchMap$unnamed$MessageContentType[MessageContentType.LINK.ordinal()] = 14;
        // The second table gets its own array of the same length, allocated only after the first
        // table is completely filled.
        $SwitchMap$unnamed$MessageContentType$ = new int[MessageContentType.values().length];
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.IMAGE.ordinal()] = 1;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.LOCATION.ordinal()] = 2;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.VIDEO.ordinal()] = 3;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.AUDIO.ordinal()] = 4;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.CONTACT.ordinal()] = 5;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.SHADOW.ordinal()] = 6;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.SYSTEM.ordinal()] = 7;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.PANIC.ordinal()] = 8;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.GOOGLE_PLACE.ordinal()] = 9;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.CHANNEL_SHARE.ordinal()] = 10;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.CONTENT_SHARE.ordinal()] = 11;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.FILE.ordinal()] = 12;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.TEXT.ordinal()] = 13;
        $SwitchMap$unnamed$MessageContentType$[MessageContentType.LINK.ordinal()] = 14;
        // SELF, OTHER and SYSTEM map to 1, 2 and 3; any other FMMessageSenderType constant stays
        // 0.
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMMessageSenderType = new int[FMMessageSenderType.values().length];
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMMessageSenderType[FMMessageSenderType.SELF.ordinal()] = 1;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMMessageSenderType[FMMessageSenderType.OTHER.ordinal()] = 2;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$FMMessageSenderType[FMMessageSenderType.SYSTEM.ordinal()] = 3;
        // All eight listed CustomMessageType constants get 1 to 8, UNKNOWN included, so only
        // constants not named here read 0.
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
