/*
 * Lookup tables that turn Status and ContentActionType ordinals into small case numbers for switch
 * statements. The tables are filled from the current ordinals when the class initializes, so they
 * stay valid if constants are reordered. Constants not assigned here keep 0, which matches no
 * numbered case.
 */
package unnamed;

import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.constant.Status;

public final class ContentActionSwitchMapOfContentReactionsActivity {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ContentActionType;

    static {
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
        // Reactions map in order LIKE 1, HEART 2, CONGRATS 3, HANDS_CLAP 4, THUMBS_DOWN 5; any
        // other type reads 0.
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType = new int[ContentActionType.values().length];
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType[ContentActionType.LIKE.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType[ContentActionType.HEART.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType[ContentActionType.CONGRATS.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType[ContentActionType.HANDS_CLAP.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType[ContentActionType.THUMBS_DOWN.ordinal()] = 5;
    }
}
