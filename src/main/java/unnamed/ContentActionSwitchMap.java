/*
 * Maps each ContentActionType ordinal to a case number from 1 to 5 for use in a switch; the array
 * is sized to every enum constant, so any constant not listed keeps 0.
 */
package unnamed;

import com.l4b.app.repository.constant.ContentActionType;

public final class ContentActionSwitchMap {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ContentActionType = new int[ContentActionType.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType[ContentActionType.LIKE.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType[ContentActionType.HEART.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType[ContentActionType.CONGRATS.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType[ContentActionType.HANDS_CLAP.ordinal()] = 4;
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType[ContentActionType.THUMBS_DOWN.ordinal()] = 5;
    }
}
