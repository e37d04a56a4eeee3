/*
 * Builds four tables, three for the app's Status enum and one for a second Status enum from
 * another package, each mapping an enum constant's ordinal to a small case number so a switch can
 * branch on an int. The three app tables are filled identically: SUCCESS 1, ERROR 2, LOADING 3.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

// Ordinal lookup tables for switches over the Status enums.
public final class StatusSwitchMap5 {
    /**
     * Sized by values().length so every ordinal has a slot; constants not listed keep 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$;
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status$$;
    public static final int[] $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status;

    static {
        // Indexed by ordinal, not by case number: if ERROR had ordinal 1, slot 1 would hold 2 and
        // a switch reading it would take case 2.
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$[Status.LOADING.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$Status$$ = new int[Status.values().length];
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status$$[Status.LOADING.ordinal()] = 3;
        // Only SUCCESS and ERROR get case numbers here; any other constant of that enum maps to 0.
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status = new int[com.ixvobex.messenger.sdk.repository.constant.Status.values().length];
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[com.ixvobex.messenger.sdk.repository.constant.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$ixvobex$messenger$sdk$repository$constant$Status[com.ixvobex.messenger.sdk.repository.constant.Status.ERROR.ordinal()] = 2;
    }
}
