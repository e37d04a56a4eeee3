/*
 * Defines an immutable, keyed context in the style of a coroutine context. fold visits elements,
 * get finds one by key, minusKey drops one, and plus merges two chains. A single ContextElement is
 * itself a chain of one.
 */
package unnamed

interface ContextChain {
    fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R
    operator fun <E : ContextElement> get(key: ContextKey<E>): E?
    fun minusKey(key: ContextKey<*>): ContextChain
    /**
     * The right-hand chain's elements are folded into this one through ContextCombiner, so they
     * replace any elements here that have the same key.
     */
    operator fun plus(context: ContextChain): ContextChain {
        if(context===EmptyContext) return this
        return context.fold(this, ContextCombiner)
    }
    interface ContextElement: ContextChain {
        val key: ContextKey<*>
        override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
            operation(initial, this)

        @Suppress("UNCHECKED_CAST")
        override fun <E : ContextElement> get(key: ContextKey<E>): E? =
            if (this.key == key) this as E else null

        override fun minusKey(key: ContextKey<*>): ContextChain =
            if (this.key == key) EmptyContext else this
    }
    interface ContextKey<E: ContextElement>
}
