/*
 * Maps each Status ordinal to a case number in two separate tables: SUCCESS is 1, ERROR 2, LOADING
 * 3, and any other constant 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusSwitchMap22 {
    public static final int[] $EnumSwitchMapping$0;

    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] mapping = new int[Status.values().length];
        mapping[Status.SUCCESS.ordinal()] = 1;
        mapping[Status.ERROR.ordinal()] = 2;
        mapping[Status.LOADING.ordinal()] = 3;
        // Each array is assigned to its field only after all three entries are set. The second
        // table is a fresh array with the same contents.
        $EnumSwitchMapping$0 = mapping;
        mapping = new int[Status.values().length];
        mapping[Status.SUCCESS.ordinal()] = 1;
        mapping[Status.ERROR.ordinal()] = 2;
        mapping[Status.LOADING.ordinal()] = 3;
        $EnumSwitchMapping$1 = mapping;
    }
}
