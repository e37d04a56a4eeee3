/*
 * Lookup tables that turn enum ordinals into small case numbers for switches over
 * ChannelAccessType and Status. Each table is sized to its enum's constant count and is filled
 * once when the class loads.
 */
package unnamed;

import com.l4b.app.repository.constant.ChannelAccessType;
import com.l4b.app.repository.constant.Status;

// Maps each ChannelAccessType and Status constant to its case label in a switch.
public final class ChannelAccessStatusSwitchMap {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ChannelAccessType = new int[ChannelAccessType.values().length];
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status;

    static {
        // Only PUBLIC gets a label. Every other access type keeps 0, which matches no numbered
        // case.
        $SwitchMap$com$l4b$app$repository$constant$ChannelAccessType[ChannelAccessType.PUBLIC.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];
        // SUCCESS, ERROR and LOADING map to 1, 2 and 3, and any other Status constant keeps 0.
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.LOADING.ordinal()] = 3;
    }
}
