/*
 * Holds fixed lookup tables that map constants of UserRole, ChannelFollowerRole and
 * ChannelMemberState to small case numbers, indexed by each constant's ordinal(). All tables are
 * filled once in the static initializer when the class is first loaded, and the shown code never
 * changes them. Each array is sized to the enum's full values().length, so any constant a table
 * does not list reads 0. Numbering starts at 1, which keeps 0 apart from every listed constant.
 * Several tables hold identical contents but are separate arrays.
 */
package unnamed;

import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.UserRole;

public final class RoleSwitchMaps {

    /**
     * Five follower roles numbered 1 to 5 in the order primary owner, secondary owner, channel
     * admin, viewer, guest.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole;
    /**
     * Same numbers as the table above for the first four roles, but GUEST is not listed and reads
     * 0. The tables whose names end in three to six dollar signs, and in eight, hold the same
     * contents.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$$$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$$$$;
    /**
     * Lists only CHANNEL_ADMIN, as 1; every other follower role reads 0.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$$$$$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$$$$$$;
    /**
     * Same contents as the ChannelFollowerRole table without a suffix, with GUEST included as 5.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$;
    /**
     * Six member states numbered 1 to 6, from NOT_FOLLOWING to INVITED; the $ and $$ variants hold
     * the same numbers.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelMemberState;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelMemberState$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelMemberState$$;
    /**
     * Five user roles. Here ADMIN is 2 and SECONDARY_OWNER is 3, the reverse of the $ variant.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$UserRole;
    /**
     * Only three roles are listed, with SECONDARY_OWNER as 2 and ADMIN as 3; GUEST and VIEWER read
     * 0. Example: ADMIN looks up 2 in the table without a suffix but 3 in this one. A case number
     * is only meaningful against the table it was read from.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$UserRole$;

    static {
        // Sizing by values().length gives one slot per constant, so no ordinal can fall outside
        // the array.
        int[] roles = new int[UserRole.values().length];
        roles[UserRole.PRIMARY_OWNER.ordinal()] = 1;
        roles[UserRole.ADMIN.ordinal()] = 2;
        roles[UserRole.SECONDARY_OWNER.ordinal()] = 3;
        roles[UserRole.GUEST.ordinal()] = 4;
        roles[UserRole.VIEWER.ordinal()] = 5;
        $SwitchMap$com$l4b$app$repository$constant$UserRole = roles;

        // Only three roles get their slots filled; the other two keep Java's default of 0.
        int[] rolesDollar = new int[UserRole.values().length];
        rolesDollar[UserRole.PRIMARY_OWNER.ordinal()] = 1;
        rolesDollar[UserRole.SECONDARY_OWNER.ordinal()] = 2;
        rolesDollar[UserRole.ADMIN.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$UserRole$ = rolesDollar;

        // Filled in the same order as the follower field declared first, with GUEST last at 5.
        int[] follower = new int[ChannelFollowerRole.values().length];
        follower[ChannelFollowerRole.PRIMARY_OWNER.ordinal()] = 1;
        follower[ChannelFollowerRole.SECONDARY_OWNER.ordinal()] = 2;
        follower[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 3;
        follower[ChannelFollowerRole.VIEWER.ordinal()] = 4;
        follower[ChannelFollowerRole.GUEST.ordinal()] = 5;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole = follower;

        int[] followerDollar = new int[ChannelFollowerRole.values().length];
        followerDollar[ChannelFollowerRole.PRIMARY_OWNER.ordinal()] = 1;
        followerDollar[ChannelFollowerRole.SECONDARY_OWNER.ordinal()] = 2;
        followerDollar[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 3;
        followerDollar[ChannelFollowerRole.VIEWER.ordinal()] = 4;
        followerDollar[ChannelFollowerRole.GUEST.ordinal()] = 5;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$ = followerDollar;

        // Built as a distinct array even though its contents match the next four tables and the
        // eighth, so changing one leaves the others as they are.
        int[] followerTwoDollar = new int[ChannelFollowerRole.values().length];
        followerTwoDollar[ChannelFollowerRole.PRIMARY_OWNER.ordinal()] = 1;
        followerTwoDollar[ChannelFollowerRole.SECONDARY_OWNER.ordinal()] = 2;
        followerTwoDollar[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 3;
        followerTwoDollar[ChannelFollowerRole.VIEWER.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$ = followerTwoDollar;

        int[] followerThreeDollar = new int[ChannelFollowerRole.values().length];
        followerThreeDollar[ChannelFollowerRole.PRIMARY_OWNER.ordinal()] = 1;
        followerThreeDollar[ChannelFollowerRole.SECONDARY_OWNER.ordinal()] = 2;
        followerThreeDollar[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 3;
        followerThreeDollar[ChannelFollowerRole.VIEWER.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$ = followerThreeDollar;

        int[] followerFourDollar = new int[ChannelFollowerRole.values().length];
        followerFourDollar[ChannelFollowerRole.PRIMARY_OWNER.ordinal()] = 1;
        followerFourDollar[ChannelFollowerRole.SECONDARY_OWNER.ordinal()] = 2;
        followerFourDollar[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 3;
        followerFourDollar[ChannelFollowerRole.VIEWER.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$$ = followerFourDollar;

        int[] followerFiveDollar = new int[ChannelFollowerRole.values().length];
        followerFiveDollar[ChannelFollowerRole.PRIMARY_OWNER.ordinal()] = 1;
        followerFiveDollar[ChannelFollowerRole.SECONDARY_OWNER.ordinal()] = 2;
        followerFiveDollar[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 3;
        followerFiveDollar[ChannelFollowerRole.VIEWER.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$$$ = followerFiveDollar;

        int[] followerSixDollar = new int[ChannelFollowerRole.values().length];
        followerSixDollar[ChannelFollowerRole.PRIMARY_OWNER.ordinal()] = 1;
        followerSixDollar[ChannelFollowerRole.SECONDARY_OWNER.ordinal()] = 2;
        followerSixDollar[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 3;
        followerSixDollar[ChannelFollowerRole.VIEWER.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$$$$ = followerSixDollar;

        int[] followerSevenDollar = new int[ChannelFollowerRole.values().length];
        followerSevenDollar[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$$$$$ = followerSevenDollar;

        int[] followerEightDollar = new int[ChannelFollowerRole.values().length];
        followerEightDollar[ChannelFollowerRole.PRIMARY_OWNER.ordinal()] = 1;
        followerEightDollar[ChannelFollowerRole.SECONDARY_OWNER.ordinal()] = 2;
        followerEightDollar[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 3;
        followerEightDollar[ChannelFollowerRole.VIEWER.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$$$$$$$$ = followerEightDollar;

        // The six named states get 1 to 6 in listing order; any further constants the enum holds
        // read 0.
        int[] memberState = new int[ChannelMemberState.values().length];
        memberState[ChannelMemberState.NOT_FOLLOWING.ordinal()] = 1;
        memberState[ChannelMemberState.PENDING.ordinal()] = 2;
        memberState[ChannelMemberState.APPROVED.ordinal()] = 3;
        memberState[ChannelMemberState.DECLINED.ordinal()] = 4;
        memberState[ChannelMemberState.BANNED.ordinal()] = 5;
        memberState[ChannelMemberState.INVITED.ordinal()] = 6;
        $SwitchMap$com$l4b$app$repository$constant$ChannelMemberState = memberState;

        int[] memberStateDollar = new int[ChannelMemberState.values().length];
        memberStateDollar[ChannelMemberState.NOT_FOLLOWING.ordinal()] = 1;
        memberStateDollar[ChannelMemberState.PENDING.ordinal()] = 2;
        memberStateDollar[ChannelMemberState.APPROVED.ordinal()] = 3;
        memberStateDollar[ChannelMemberState.DECLINED.ordinal()] = 4;
        memberStateDollar[ChannelMemberState.BANNED.ordinal()] = 5;
        memberStateDollar[ChannelMemberState.INVITED.ordinal()] = 6;
        $SwitchMap$com$l4b$app$repository$constant$ChannelMemberState$ = memberStateDollar;

        int[] memberStateTwoDollar = new int[ChannelMemberState.values().length];
        memberStateTwoDollar[ChannelMemberState.NOT_FOLLOWING.ordinal()] = 1;
        memberStateTwoDollar[ChannelMemberState.PENDING.ordinal()] = 2;
        memberStateTwoDollar[ChannelMemberState.APPROVED.ordinal()] = 3;
        memberStateTwoDollar[ChannelMemberState.DECLINED.ordinal()] = 4;
        memberStateTwoDollar[ChannelMemberState.BANNED.ordinal()] = 5;
        memberStateTwoDollar[ChannelMemberState.INVITED.ordinal()] = 6;
        $SwitchMap$com$l4b$app$repository$constant$ChannelMemberState$$ = memberStateTwoDollar;
    }
}
