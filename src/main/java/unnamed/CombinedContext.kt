/*
 * Holds an immutable chain of context elements as left-nested pairs, with the newest element on
 * the right. Lookup and key removal walk leftward from the outer node until they reach a node that
 * is not a pair. Two chains are equal when they hold the same elements by key, whatever their
 * nesting order.
 */
package unnamed

import java.io.Serializable

internal class CombinedContext(
    private val left: ContextChain,
    private val element: ContextElement
) : ContextChain, Serializable {
    private object ElementFormatter : (String, ContextElement) -> String {
        override operator fun invoke(acc: String, element: ContextElement): String {
            return if (acc.isNotEmpty()) "$acc, $element" else element.toString()
        }
    }

    /**
     * Starts at 2 because this node holds one element and its left holds at least one; for
     * ((A,B),C) it steps once to (A,B), then meets A and returns 3.
     */
    private fun size(): Int {
        var cur: CombinedContext = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * Every element of context, including its innermost left that is not a pair, must be found
     * here by key with an equal value.
     */
    private fun containsAll(context: CombinedContext): Boolean {
        var d = context

        while (true) {
            if (!contains(d.element)) {
                return false
            }
            val left = d.left
            if (left !is CombinedContext) {
                return contains(left as ContextElement)
            }
            d = left
        }
    }

    private operator fun contains(element: ContextElement): Boolean {
        return get(element.key) == element
    }

    override operator fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is CombinedContext && other.size() == size() && other.containsAll(this) -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Because left adds up its own elements the same way, the result sums every element's
        // hash, so reordered chains hash alike, as equals requires.
        return left.hashCode() + element.hashCode()
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override operator fun <E : ContextElement> get(key: ContextKey<E>): E? {
        var cur: CombinedContext = this

        while (true) {
            val b = (cur.element[key])
            if (b != null)
                return b
            val next = cur.left
            cur = next as? CombinedContext ?: return next[key]
        }
    }

    /**
     * Returns this when nothing was removed, and collapses to the lone element when the rest
     * became EmptyContext.
     */
    override fun minusKey(key: ContextKey<*>): ContextChain {
        element[key]?.let { return left }
        return left.minusKey(key)
            .let {
                when {
                    it === left -> this
                    it === EmptyContext -> element
                    else -> CombinedContext(it, element)
                }
            }
    }

    override fun toString(): String {
        // fold visits the leftmost element first, so ((A,B),C) prints as "[A, B, C]".
        return "[" + fold("", ElementFormatter) + "]"
    }
}
