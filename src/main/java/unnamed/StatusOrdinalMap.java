/*
 * Fills a lookup indexed by Status ordinal: SUCCESS gives 1, ERROR gives 2 and LOADING gives 3,
 * and any other constant keeps the array default of 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

// Maps Status ordinals to switch case indices
public final class StatusOrdinalMap {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    }
}
