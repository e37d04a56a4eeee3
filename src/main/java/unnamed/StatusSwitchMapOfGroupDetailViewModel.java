/*
 * Holds three int tables that turn a Status constant into a case number: a switch looks up
 * table[status.ordinal()] and branches on that value. The static block fills all three with the
 * same numbers when the class loads: SUCCESS 1, ERROR 2, LOADING 3, CACHE 4.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

// Ordinal lookup tables used by switch statements over Status.
public final class StatusSwitchMapOfGroupDetailViewModel {
    /**
     * Each table maps a Status ordinal to a case label from 1 to 4. Any ordinal not assigned below
     * stays 0, which no listed case uses.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$$;

    static {
        // With the ordinal as index, the number is independent of declaration order: were CACHE
        // declared first, slot 0 would hold 4.
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.CACHE.ordinal()] = 4;
        // Each table is a separate array, so a new case must be added to all three.
        $SwitchMap$com$l4b$app$repository$constant$Status$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.CACHE.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$Status$$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.CACHE.ordinal()] = 4;
    }
}
