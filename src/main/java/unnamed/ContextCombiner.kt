/*
 * Merges one element into an accumulated coroutine context during a fold. An element with the same
 * key is dropped first, so the new one replaces it. Any ContinuationInterceptor is kept as the
 * outermost, last element.
 */
package unnamed

import CoroutineContext.ContextElement

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
object ContextCombiner: (CoroutineContext, ContextElement) -> CoroutineContext {
    /**
     * If removing the key leaves nothing, the element alone is the result.
     */
    override fun invoke(acc: CoroutineContext, element: ContextElement): CoroutineContext = acc.minusKey(element.key).let { removed: CoroutineContext ->
        if (removed === EmptyCoroutineContext) element
        else {
            val interceptor =
                removed[ContinuationInterceptor]
            // With no interceptor present, the element is simply appended: accumulator [A] plus B
            // gives (A, B).
            if (interceptor == null) CombinedContext(removed, element)
            else {
                // The interceptor is moved back to the end: accumulator [A, I] plus B gives ((A,
                // B), I), and [I] plus B gives (B, I).
                removed.minusKey(ContinuationInterceptor).let { left: CoroutineContext ->
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(
                        CombinedContext(left, element),
                        interceptor
                    )
                }
            }
        }
    }
}
