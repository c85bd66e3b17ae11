/*
 * Saves and restores the values that ThreadContextElement entries of a coroutine context put on
 * the current thread. updateThreadContext picks one of three paths from countOrElement: no
 * elements gives a marker, one element is updated directly and its old value returned, and several
 * are folded into a ThreadState that records each element with its old value. restoreThreadContext
 * must get that return value and the same context, and undoes whichever path was taken.
 */
package app.coroutine2

import app.internal.Symbol
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

private val noThreadElements = Symbol("NO_THREAD_ELEMENTS", 7)

/**
 * Applies the thread context elements of [context] and returns the state needed to restore them.
 */
internal fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    // A null argument means the count is not known yet, so the context is folded once with
    // CountElements to get 0, the single element, or a count of two or more.
    val countOrElement = countOrElement ?:
            context.fold(0, CountElements)!!
    return when {
        // The marker lets restoreThreadContext return at once without folding the context again.
        countOrElement === 0 -> noThreadElements
        // An Int here is always at least 2, so CollectThreadElements fills one ThreadState slot
        // per element, in fold order.
        countOrElement is Int -> context.fold(
                ThreadState(
                        context,
                        countOrElement
                ), CollectThreadElements)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

/**
 * Restores state returned by [updateThreadContext].
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        // Restoring from the last element back to the first undoes nested changes in the opposite
        // order to how they were applied.
        for (i in oldState.elements.indices.reversed()) oldState.elements[i]!!.restoreThreadContext(
                context,
                oldState.values[i]
        )
    } else {
        (context.fold(null, FindThreadElement) as ThreadContextElement<Any?>).restoreThreadContext(
                context,
                oldState
        )
    }
}

/**
 * Fold trace for the count: start 0, first element gives the element itself, second gives 2, third
 * gives 3; other elements pass the value through.
 */
private object CountElements : Function2<Any?, CoroutineContext.Element, Any?> {

    override fun invoke(countOld: Any?, element: CoroutineContext.Element): Any? {
        return if (element is ThreadContextElement<*>) {
            // A single element is kept as is; from the second one on the elements are counted
            val count = countOld as? Int ?: 1
            if (count == 0) element else count + 1
        } else countOld
    }
}

/**
 * Keeps the first thread element met in fold order and ignores the rest.
 */
private object FindThreadElement : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<
        *>?> {
    override fun invoke(threadState: ThreadContextElement<*>?, element: CoroutineContext.Element)
            : ThreadContextElement<*>? {
        return threadState ?: element as? ThreadContextElement<*>
    }
}

private object CollectThreadElements : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(threadState: ThreadState, element: CoroutineContext.Element)
            : ThreadState {
        if (element is ThreadContextElement<*>) {
            // The old value returned by updateThreadContext is stored at the same index as its
            // element so that restore can pair them.
            val oldValue = element.updateThreadContext(threadState.context)
            threadState.values[threadState.index] = oldValue
            threadState.elements[threadState.index] = element as ThreadContextElement<Any?>
            ++threadState.index
        }
        return threadState
    }
}
