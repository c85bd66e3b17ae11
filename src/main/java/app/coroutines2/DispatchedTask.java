/*
 * Runnable task that resumes a continuation: run takes the state from takeState, chooses between a
 * cancellation, a failure and a plain value, and passes the outcome to the delegate continuation
 * between l7.o_2.b and l7.o_2.a calls on its context. Subclasses supply getDelegate and takeState
 * and may override onCancellation, castResult and exceptionOf. Throwables from the task itself or
 * from the closing taskContext.b() call go to handleFatalException.
 */
package app.coroutines2;

import app.coroutines2.l0_2;
import app.coroutines2.l_2;
import app.coroutines2.s_2;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.CancellationException;

public abstract class DispatchedTask<T> extends m7.g_2 {

    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        this.resumeMode = resumeMode;
    }


    public abstract t6.d_2<T> getDelegate();


    public abstract Object takeState();

    public void onCancellation(Object cause, Throwable cancellationCause) { }


    public <T> T castResult(Object state) {
        return (T) state;
    }



    /**
     * Only a state that is an l_2 instance yields a throwable, its field a; any other state, null
     * included, yields null and counts as a success.
     */
    public Throwable exceptionOf(Object state) {
        l_2 ce = state instanceof l_2 ? (l_2) state : null;
        return ce != null ? ce.a : null;
    }


    /**
     * Does nothing when both arguments are null; otherwise the task's exception takes precedence
     * over the closing-step one, and the chosen throwable is wrapped in an s_2 naming this task
     * and passed with the delegate's context to l2.b_2.o.
     */
    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null)
            return;

        // Attach finally exception as suppressed to cause
        if (exception != null && finallyException != null) {
            a8.c.e(exception, finallyException);
        }

        // Choose the actual exception that needs to be handled
        Throwable actualException = exception != null ? exception : finallyException;

        String reason = "Fatal exception in coroutines machinery for " + this
                + ". Please read KDoc to 'handleFatalException' method and report" +
                " this incident to maintainers";
        Intrinsics.checkNotNull(actualException);
        s_2 handler =
                new s_2(reason, actualException);
        t6.f_2 context = getDelegate().d();
        l2.b_2.o(context, handler);
    }


    @Override
    public final void run() {
        m7.h_2 taskContext = this.p;
        Object fatalException;
        try {
            l7.c taskImpl = (l7.c) getDelegate();
            t6.d_2 s = taskImpl.s;
            Object u = taskImpl.u;
            t6.f_2 context = s.d();
            Object oldValue = l7.o_2.b(context, u);
            ResumeHolder undispatchedCompletion =
                    oldValue != l7.o_2.a_5 ?
                            j2.a_2.v(s, context, oldValue) : null;
            try {
                t6.f_2 countex = s.d();
                Object proposedUpdate = takeState();
                Throwable exception = exceptionOf(proposedUpdate);
                // A Job is looked up only when the state has no exception and l2.b_2.p accepts
                // resumeMode; if that Job's b() is false, onCancellation sees the state and the
                // continuation gets the Job's CancellationException instead.
                l0_2 job = exception == null && l2.b_2.p(resumeMode) ? countex.get(l0_2.b_2.o) : null;
                if (job != null && !job.b()) {
                    CancellationException cause = job.s();
                    onCancellation(proposedUpdate, cause);
                    s.e(x3.a_2.b(cause));
                } else {
                    if (exception != null) {
                        s.e(x3.a_2.b(exception));
                    } else {
                        s.e(castResult(proposedUpdate));
                    }
                }
            } finally {
                // With a ResumeHolder present, l7.o_2.a runs only when tryRelease succeeds, so the
                // old value is handed back at most once per holder.
                if (undispatchedCompletion == null || undispatchedCompletion.tryRelease()) {
                    l7.o_2.a(context, oldValue);
                }
            }
        } catch (Throwable e) {
            // taskContext.b() still runs after a failure, and its own throwable is captured rather
            // than thrown so both reach handleFatalException.
            try {
                taskContext.b();
                fatalException = r6.h_2.a;
            } catch (Throwable e1) {
                fatalException = x3.a_2.b(e1);
            }
            handleFatalException(e, r6.e_2.a(fatalException));
            return;
        }
        try {
            taskContext.b();
            fatalException = r6.h_2.a;
        } catch (Throwable e) {
            fatalException = x3.a_2.b(e);
        }

        handleFatalException(null, r6.e_2.a(fatalException));
    }


}
