/*
 * Array indexed by ContentType ordinal. The four constants listed in the static block get case
 * numbers 1 to 4; any other constant keeps the default 0, which matches none of those cases.
 */
package unnamed;

import com.l4b.app.repository.constant.ContentType;

// maps ContentType ordinals to case indices for switch statements
public final class ContentTypeSwitchMap {
    /**
     * Sized from values().length, so every ContentType ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ContentType = new int[ContentType.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$ContentType[ContentType.UNKNOWN.ordinal()] = 1;
        $SwitchMap$com$l4b$app$repository$constant$ContentType[ContentType.ALL.ordinal()] = 2;
        $SwitchMap$com$l4b$app$repository$constant$ContentType[ContentType.TASK.ordinal()] = 3;
        $SwitchMap$com$l4b$app$repository$constant$ContentType[ContentType.GENERAL.ordinal()] = 4;
    }
}
