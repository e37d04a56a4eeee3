/*
 * Case table for switches over Status: SUCCESS maps to 1, ERROR to 2 and LOADING to 3. Any other
 * constant keeps 0 and takes the default branch.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMap2 {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    }
}
