package unnamed

/**
 * A growable ring buffer (queue) of elements.
 */
internal open class RingBuffer<T : Any> {
    /**
     * The capacity must stay a power of two because indices wrap with "and (size - 1)". Starting
     * at 16 and doubling keeps that true.
     */
    var elements = arrayOfNulls<Any>(16)
    var head = 0
    var tail = 0

    /**
     * Allocates a new (2x larger) array, copies elements, and updates
     * [head] and [tail] accordingly.
     */
    private fun grow() {
        val oldElements = elements
        val newElements = arrayOfNulls<Any>(oldElements.size shl 1)
        oldElements.copyInto(newElements, startIndex = head)
        // With size 16 and head 5, slots 5..15 move to 0..10, slots 0..4 to 11..15, and tail
        // becomes 16.
        oldElements.copyInto(newElements, endIndex = head, destinationOffset = oldElements.size - head)
        elements = newElements
        head = 0
        tail = oldElements.size
    }

    fun addLast(element: T) {
        elements[tail] = element
        tail = (tail + 1) and (elements.size - 1)
        // Grows as soon as tail catches head, so head == tail always means empty.
        if (tail == head) grow()
    }

    fun isEmpty(): Boolean = head == tail

    @Suppress("UNCHECKED_CAST")
    fun removeFirst(): T? {
        if (head == tail) return null
        val element = elements[head]
        // Clears the slot so the buffer stops referencing the removed element.
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        return element as T
    }

}
