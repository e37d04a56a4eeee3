/*
 * Maps each ActionType constant to a small case number through an int array indexed by the
 * constant's ordinal, so a switch over ActionType can branch on a plain int. The array is sized
 * from ActionType.values() when the class is initialized, and the static block then fills in the
 * entries. Any constant that is not assigned there keeps the default 0, which matches no numbered
 * case.
 */
package unnamed;

import com.l4b.app.repository.constant.ActionType;

public final class ActionTypeSwitchMapOfChannelRepositoryImpl {
    /**
     * The table is indexed by ordinal, not by name. Every slot is found through ordinal() at
     * initialization, so it stays right when ActionType constants are reordered, as long as this
     * class is initialized against the ActionType it is used with.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ActionType = new int[ActionType.values().length];

    static {
        // Case numbers run from 1 to 35 in the order written, one per listed constant, with no
        // repeats. For example, a lookup of TASK_CREATE reads the slot at TASK_CREATE.ordinal()
        // and gets 19.
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CONTENT_REACTION_CREATE.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.EVENT_REACTION_CREATE.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CONTENT_UPDATE.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CONTENT_FOLLOWER_CREATE.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CONTENT_FOLLOWER_DELETE.ordinal()] = 5;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CONTENT_COMMENT_CREATE.ordinal()] = 6;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.TASK_COMMENT_CREATE.ordinal()] = 7;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.POLL_COMMENT_CREATE.ordinal()] = 8;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.EVENT_COMMENT_CREATE.ordinal()] = 9;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CONTENT_CREATE.ordinal()] = 10;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CONTENT_DELETE.ordinal()] = 11;
        // From here the numbers group by subject: channel actions 12 to 18, task actions 19 to 24,
        // poll actions 25 to 27, event actions 28 to 31 and live actions 32 to 35. The earlier
        // slots mix content, event, task and poll entries.
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CHANNEL_FOLLOWER_CREATE.ordinal()] = 12;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CHANNEL_FOLLOWER_DELETED.ordinal()] = 13;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CHANNEL_INFORMATION_UPDATE.ordinal()] = 14;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CHANNEL_DELETED.ordinal()] = 15;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CHANNEL_INVITED.ordinal()] = 16;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CHANNEL_CREATED.ordinal()] = 17;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.CHANNEL_INVITED_VIA_RESPONSIBLE_CREATE.ordinal()] = 18;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.TASK_CREATE.ordinal()] = 19;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.TASK_RESPONSIBLE_CREATE.ordinal()] = 20;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.TASK_REMINDER.ordinal()] = 21;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.TASK_STATE_UPDATE.ordinal()] = 22;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.TASK_DUE_DATE_UPDATE.ordinal()] = 23;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.TASK_DESCRIPTION_UPDATE.ordinal()] = 24;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.POLL_CREATE.ordinal()] = 25;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.POLL_VOTE_CREATE.ordinal()] = 26;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.POLL_REACTION_CREATE.ordinal()] = 27;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.EVENT_CREATE.ordinal()] = 28;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.EVENT_REMINDER.ordinal()] = 29;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.EVENT_UPDATE.ordinal()] = 30;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.EVENT_ATTENDEE_CREATE.ordinal()] = 31;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.LIVE_CONTENT_UPDATE.ordinal()] = 32;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.LIVE_USER_ROLE_CHANGE.ordinal()] = 33;
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.LIVE_CHANNEL_FOLLOWER_ROLE_CHANGE.ordinal()] = 34;
        // A constant added to ActionType without a line here reads 0 from the table.
        $SwitchMap$com$l4b$app$repository$constant$ActionType[ActionType.LIVE_COMMENT_CREATE.ordinal()] = 35;
    }
}
