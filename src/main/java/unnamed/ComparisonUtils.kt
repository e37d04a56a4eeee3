/*
 * Compares values that may be null, ordering null before any non-null value, and casts the
 * standard natural-order comparator to the caller's element type.
 */
package unnamed


object ComparisonUtils {

    @JvmStatic
    fun <T : Comparable<*>?> compareNullable(first: T, second: T): Int {
        // Identical references, including two nulls, compare equal.
        if (first === second) {
            return 0
        }
        if (first == null) {
            return -1
        }
        if (second == null) {
            return 1
        }
        @Suppress("UNCHECKED_CAST")
        return (first as Comparable<Any>).compareTo(second)
    }

    @JvmStatic
    fun <T : Comparable<T>?> naturalOrder(): Comparator<T> {
        @Suppress("UNCHECKED_CAST")
        return kotlin.comparisons.naturalOrder<Comparable<Any>>() as Comparator<T>
    }
}
