/*
 * Scope coroutine that can keep a saved thread context and its state; afterResume restores and
 * clears that pair before recovering the result.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class ResumeHolder<T> extends ScopeCoroutine<T> {

    public CoroutineContext context;
    public Object state;


    public ResumeHolder(CoroutineContext context, Continuation<? super T> uCont) {
        super(context, uCont);
    }

    @Override
    protected void afterResume(Object result) {
        CoroutineContext context = this.context;
        if (context != null) {
            ThreadContextKt.restoreThreadContext(context, state);
            this.context = null;
            this.state = null;
        }
        CompletionStateKt.recoverResult(result, null);
        // there is no continuation to hand the result to, so this always ends in a NullPointerException
        throw null;
    }

    /**
     * Clears the saved pair and returns true only when a context was held, so DispatchedTask.run
     * hands back its old thread-context value at most once.
     */
    public final boolean tryRelease() {
        if (context == null)
            return false;
        context = null;
        state = null;
        return true;
    }
}
