package unnamed

import unnamed.ContextChain.ContextElement

/**
 * Adds one element to an accumulated chain and replaces any element with the same key.
 */
object ContextCombiner: (ContextChain, ContextElement) -> ContextChain {
    override fun invoke(acc: ContextChain, element: ContextElement): ContextChain = acc.minusKey(element.key).let { removed: ContextChain ->
        if (removed === EmptyContext) element
        else {
            val interceptor =
                removed[ContinuationInterceptor]
            // A ContinuationInterceptor is always moved to the outermost position, after the newly
            // added element.
            if (interceptor == null) CombinedContext(removed, element)
            else {
                removed.minusKey(ContinuationInterceptor).let { left: ContextChain ->
                    if (left === EmptyContext) CombinedContext(element, interceptor)
                    else CombinedContext(
                        CombinedContext(left, element),
                        interceptor
                    )
                }
            }
        }
    }
}
