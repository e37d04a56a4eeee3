package unnamed

@JvmField
val EMPTY: Array<Any?> = arrayOfNulls(0)

/**
 * Returns an array containing all of the elements of [collection].
 *
 * If the array cannot grow any further, throws an [OutOfMemoryError].
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    // The reported size is only a starting capacity; the loop trusts the iterator, so a collection
    // that changes during the copy can yield fewer or more elements.
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // grow by about half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator ended early, so the array is trimmed to the i elements read.
                    return result.copyOf(i)
                }
            }
        }
    }
    // The shared EMPTY array is returned whenever nothing was read.
    return EMPTY
}

/**
 * Returns an array containing all of the elements of [collection] using the provided [array], if it is large enough.
 * If the array is not large enough, a new array is allocated with the same type.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // A null right after the last element marks the end, here at index 0.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // The caller's array is reused when it can hold size elements. Otherwise a new array of the
    // same component type is allocated.
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = when {
        size <= array.size -> array
        else -> java.lang.reflect.Array.newInstance(array::class.java.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by about half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Only the caller's own array gets a null after the last element. Arrays allocated
            // here are trimmed to length i.
            if (result === array) {
                // terminate the elements inside the caller's array
                array[i] = null
                return array
            }
            return result.copyOf(i)
        }
    }
}
