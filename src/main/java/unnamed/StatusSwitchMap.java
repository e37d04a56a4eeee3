package unnamed;

import com.l4b.app.repository.constant.Status;

// Maps each Status constant to its case label in a switch.
public final class StatusSwitchMap {
    public static final int[] $SwitchMap$com$l4b$app$repository$constant$Status = new int[Status.values().length];

    static {
        // Only ERROR gets label 1. Every other constant stays 0 and matches no case.
        $SwitchMap$com$l4b$app$repository$constant$Status[Status.ERROR.ordinal()] = 1;
    }
}
