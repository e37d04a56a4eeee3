package unnamed

/**
 * Context element that intercepts continuations.
 */
public interface ContinuationInterceptor : ContextChain.ContextElement {
    /**
     * The key that defines *the* context interceptor.
     */
    public companion object Key : ContextChain.ContextKey<ContinuationInterceptor>

    /**
     * Returns a continuation that wraps the given one.
     */
    public fun <T> interceptContinuation(continuation: Continuation<in T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        // Nothing to do by default
    }

    // An element key resolves to this interceptor only when it is a sub-key of this element's key.
    public override operator fun <E : ContextChain.ContextElement> get(key: ContextChain.ContextKey<E>): E? {
        // The cast to E is unchecked, and only the key checks above make it valid.
        @Suppress("UNCHECKED_CAST")
        return if (key is ContextElementKey<*,*> && key.isSubKey(this.key))
            key.tryCast(this) as? E
        else if (Key === key) this as? E else null
    }

    // Removing a matching key leaves the empty context, any other key leaves this element.
    public override fun minusKey(key: ContextChain.ContextKey<*>): ContextChain {
        return if (key is ContextElementKey<*,*>)
            // A sub-key removes this element only if it can also cast it.
            if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyContext
            else this
        else
            if (Key === key) EmptyContext else this
    }
}
