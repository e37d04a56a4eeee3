/*
 * Assigns case numbers by Status ordinal: SUCCESS 1, ERROR 2, LOADING 3. Any other constant stays
 * 0, and the array length follows Status.values().
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

// Ordinal lookup table for switches over Status
public final class StatusSwitchMap4 {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    }
}
