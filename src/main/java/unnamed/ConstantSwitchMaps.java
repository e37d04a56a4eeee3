/*
 * Builds three static lookup tables, one per enum, that turn an enum constant's ordinal into a
 * small fixed case number starting at 1. All of them are filled once in the static initializer. A
 * caller indexes a table with constant.ordinal() and gets the same number whatever order the enum
 * declares its constants in. Any constant not listed keeps the array default of 0.
 */
package unnamed;

import com.l4b.app.repository.constant.ContentState;
import com.l4b.app.repository.constant.ReactionType;
import com.l4b.app.repository.constant.TaskState;

public final class ConstantSwitchMaps {
    /**
     * Sized from values().length so every ReactionType ordinal is a valid index; the other two
     * tables are allocated the same way inside the static block.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ReactionType = new int[ReactionType.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ContentState;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$TaskState;

    static {
        $SwitchMap$com$l4b$app$repository$constant$ReactionType[ReactionType.LIKE.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ReactionType[ReactionType.HEART.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$ReactionType[ReactionType.CONGRATS.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$ReactionType[ReactionType.HANDS_CLAP.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$ReactionType[ReactionType.THUMBS_DOWN.ordinal()] = 5;
        $SwitchMap$com$l4b$app$repository$constant$ContentState = new int[ContentState.values().length];
        // Only DECLINED and PENDING get numbers here; every other ContentState maps to 0.
        $SwitchMap$com$l4b$app$repository$constant$ContentState[ContentState.DECLINED.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ContentState[ContentState.PENDING.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$TaskState = new int[TaskState.values().length];
        // Ten TaskState constants are numbered 1 to 10 in listing order, e.g. looking up
        // JUDGEMENT.ordinal() gives 10.
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.TO_DO.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.IN_PROGRESS.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.OBSTACLE.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.COMPLETED.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.FILING_DATE.ordinal()] = 5;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.SUMMONS.ordinal()] = 6;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.PLEADINGS.ordinal()] = 7;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.CORRESPONDENCE.ordinal()] = 8;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.SETTLEMENT_PROPOSAL.ordinal()] = 9;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.JUDGEMENT.ordinal()] = 10;
    }
}
