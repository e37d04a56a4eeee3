/*
 * Maps enum ordinals to small case numbers so a switch can branch on an int instead of on the enum
 * constants. Each array is sized to its enum's values().length and filled once in the static
 * block.
 */
package unnamed;

import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.constant.UserRole;

/**
 * Lookup tables that map the ordinals of the repository's role and status enums to switch case indices.
 */
public final class EnumOrdinalMaps {
    /**
     * Ordinals not set below keep Java's default 0, which matches none of the numbers 1 to 3.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole = new int[ChannelFollowerRole.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$UserRole;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status;

    static {
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole[ChannelFollowerRole.PRIMARY_OWNER.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole[ChannelFollowerRole.SECONDARY_OWNER.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$UserRole = new int[UserRole.values().length];
        // The numbering differs per enum: PRIMARY_OWNER maps to 1 here but to 2 in the
        // ChannelFollowerRole table, so each table is indexed only with its own enum's ordinals.
        $SwitchMap$com$l4b$app$repository$constant$UserRole[UserRole.PRIMARY_OWNER.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$UserRole[UserRole.SECONDARY_OWNER.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$UserRole[UserRole.ADMIN.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    }
}
