/*
 * Binary search over an ascending int array, returning the index of a match or minus the insertion
 * point minus one, plus a helper that searches for offset + 1 and turns a miss back into its
 * insertion point.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import okio.SegmentedByteString;

public final class SegmentBinarySearchKt {
    // Index of the segment that holds the byte at the given offset
    public static final int segmentIndexOf(@NotNull SegmentedByteString byteString, int offset) {
        int index = binarySearch(byteString.m(), offset + 1, 0, byteString.n().length);
        // For [3, 7, 10] and offset 4, the search for 5 misses with -2, and ~(-2) gives 1.
        return index >= 0 ? index : ~index;
    }

    public static final int binarySearch(@NotNull int[] array, int element, int fromIndex, int toIndex) {
        int high = toIndex - 1;
        int low = fromIndex;

        while(low <= high) {
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < element) {
                low = mid + 1;
            } else {
                if (midValue <= element) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return -low - 1;
    }
}
