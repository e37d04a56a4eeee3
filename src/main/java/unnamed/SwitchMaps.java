/*
 * Lookup tables that turn an enum constant's ordinal into a 1-based case number, so a switch can
 * work on ints. There are three tables over Status and two over ChannelFollowerRole. Each table is
 * filled once in the static initializer and read by indexing with ordinal().
 */
package unnamed;

import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.Status;

public final class SwitchMaps {
    /**
     * Sized by Status.values().length, so every constant has a slot; a constant not assigned below
     * reads 0.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$;

    static {
        // Case numbers here are SUCCESS 1, CACHE 2, ERROR 3 and LOADING 4. For example, indexing
        // with Status.ERROR.ordinal() reads 3.
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.CACHE.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 4;
        // This table and the Status$$ table leave CACHE unassigned, so it reads 0, which matches
        // no case number.
        $SwitchMap$com$l4b$app$repository$constant$Status$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.LOADING.ordinal()] = 3;
        // Maps PRIMARY_OWNER to 1, SECONDARY_OWNER to 2, CHANNEL_ADMIN to 3 and VIEWER to 4. The
        // ChannelFollowerRole$ table below holds the same numbers.
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole = new int[ChannelFollowerRole.values().length];
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole[ChannelFollowerRole.PRIMARY_OWNER.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole[ChannelFollowerRole.SECONDARY_OWNER.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole[ChannelFollowerRole.VIEWER.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$Status$$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$ = new int[ChannelFollowerRole.values().length];
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$[ChannelFollowerRole.PRIMARY_OWNER.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$[ChannelFollowerRole.SECONDARY_OWNER.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$[ChannelFollowerRole.CHANNEL_ADMIN.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$ChannelFollowerRole$[ChannelFollowerRole.VIEWER.ordinal()] = 4;
    }
}
