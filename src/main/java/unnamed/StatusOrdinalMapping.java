/*
 * Builds two lookup tables from a Status ordinal to a case number: SUCCESS gives 1, ERROR 2 and
 * LOADING 3. Any other Status constant keeps the array default of 0.
 */
package unnamed;

import com.l4b.app.repository.constant.Status;

public final class StatusOrdinalMapping {
    public static final int[] $EnumSwitchMapping$0;

    public static final int[] $EnumSwitchMapping$1;

    static {
        // Each table's size is Status.values().length, so any Status ordinal is a valid index. The
        // two arrays hold equal contents but are separate objects.
        int[] mapping = new int[Status.values().length];
        $EnumSwitchMapping$0 = mapping;
        mapping[Status.SUCCESS.ordinal()] = 1;
        mapping[Status.ERROR.ordinal()] = 2;
        mapping[Status.LOADING.ordinal()] = 3;
        mapping = new int[Status.values().length];
        $EnumSwitchMapping$1 = mapping;
        mapping[Status.SUCCESS.ordinal()] = 1;
        mapping[Status.ERROR.ordinal()] = 2;
        mapping[Status.LOADING.ordinal()] = 3;
    }
}
