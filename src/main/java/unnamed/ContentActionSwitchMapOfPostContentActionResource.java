/*
 * Case table for a switch over ContentActionType. Only REPORT has a case number (1); every other
 * constant stays 0 and takes the default branch.
 */
package unnamed;

import com.l4b.app.repository.constant.ContentActionType;

public final class ContentActionSwitchMapOfPostContentActionResource {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$ContentActionType = new int[ContentActionType.values().length];

    static {
        $SwitchMap$com$l4b$app$repository$constant$ContentActionType[ContentActionType.REPORT.ordinal()] = 1;
    }
}
