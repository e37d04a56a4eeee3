/*
 * Three lookup tables turn enum ordinals into switch case numbers. Each array is sized by
 * values().length so any ordinal is a valid index, and entries that are not set stay 0 and match
 * no case.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.constant.TaskState;

public final class TaskStateStatusSwitchMap {
    /**
     * First TaskState table: TO_DO through JUDGEMENT map to 1..8 in the listed order, while
     * OBSTACLE and COMPLETED are not set and stay 0.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$TaskState = new int[TaskState.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$TaskState$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status;

    static {
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.TO_DO.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.IN_PROGRESS.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.FILING_DATE.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.SUMMONS.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.PLEADINGS.ordinal()] = 5;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.CORRESPONDENCE.ordinal()] = 6;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.SETTLEMENT_PROPOSAL.ordinal()] = 7;
        $SwitchMap$com$l4b$app$repository$constant$TaskState[TaskState.JUDGEMENT.ordinal()] = 8;
        // Second TaskState table, used by a different switch. Only TO_DO, IN_PROGRESS, OBSTACLE
        // and COMPLETED get 1..4, so OBSTACLE is 3 here but 0 in the first table.
        $SwitchMap$com$l4b$app$repository$constant$TaskState$ = new int[TaskState.values().length];
        $SwitchMap$com$l4b$app$repository$constant$TaskState$[TaskState.TO_DO.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$TaskState$[TaskState.IN_PROGRESS.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$TaskState$[TaskState.OBSTACLE.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$TaskState$[TaskState.COMPLETED.ordinal()] = 4;
        // Status table that also maps LOADING to 3, unlike ResultStatusSwitchMap, where LOADING
        // stays 0.
        $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    }
}
