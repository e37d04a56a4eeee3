/*
 * Collects, applies and undoes the thread-local state of every ThreadContextElement in a coroutine
 * context. getThreadState folds the context into 0, a single element, or an element count.
 * updateThreadState turns that into ZERO_MARKER, the single element's saved value, or an
 * ObjectStack of saved values. restoreThreadState must then receive that same returned state for
 * the same context, so each element gets back what it saved.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

private val ZERO_MARKER = SymbolMarker("ZERO") // used to indicate ZERO result for thread-state

// Counts thread context elements; while only one is found, the element itself is kept instead of a count
private val countFunction =
    { count: Any?, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            // Example: the first element sees 0 and the element itself is returned. The second
            // sees a non-Int and becomes 2, and the third becomes 3.
            val inCount = count as? Int ?: 1
            if (inCount == 0) element else inCount + 1
        } else count
    }

/**
 * Keeps the first ThreadContextElement met in fold order.
 */
private val findElementFunction = { result: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    result ?: (element as? ThreadContextElement<*>)
}

@Suppress("UNCHECKED_CAST")
private val restoreStateFunction = { stack: ObjectStack, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>)
        (element as ThreadContextElement<Any?>).restoreThreadContext(stack.context, stack.pop())
    stack
}

private val updateStateFunction = { stack: ObjectStack, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        stack.push(element.updateThreadContext(stack.context))
    }
    stack
}

internal fun getThreadState(context: CoroutineContext): Any = context.fold(0, countFunction)!!

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadState(context: CoroutineContext, state: Any?) {
    when {
        state === ZERO_MARKER -> return // ZERO marker -- nothing to do
        state is ObjectStack -> {
            // The stack is reset before the fold, so each element pops the value saved for it
            // during the update pass, in the same fold order.
            state.reset()
            context.fold(state, restoreStateFunction)
        }
        else -> (context.fold(null, findElementFunction) as ThreadContextElement<Any?>).restoreThreadContext(context, state)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun updateThreadState(context: CoroutineContext, state: Any?): Any? {
    return when (val s = state ?: getThreadState(context)) {
        // With no elements nothing is saved, and the marker makes the later restore a no-op.
        0 -> ZERO_MARKER
        is Int -> context.fold(ObjectStack(context, s), updateStateFunction)
        else -> (s as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
