/*
 * Builds five identical int tables indexed by Status ordinal, each filled in the static block as
 * SUCCESS to 1, ERROR to 2 and LOADING to 3. Entries are placed by looking up each constant's
 * ordinal, so reordering the constants in Status moves indices but never changes the number a
 * constant maps to. Any Status constant other than these three keeps the default 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

// Lookup tables that map Status ordinals to switch case numbers.
public final class StatusSwitchMap23 {
    /**
     * Sized from Status.values(), so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$$$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$$$$;

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
        // Each later table is allocated and filled the same way; a change to the mapping must be
        // repeated in all five to keep them alike.
        $SwitchMap$com$l4b$app$repository$constant$Status$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status$$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status$$$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$$$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$$$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$$$[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status$$$$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$$$$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$$$$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$$$$[Status.LOADING.ordinal()] = 3;
    }
}
