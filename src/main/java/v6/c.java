package v6;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation that keeps its caller's context and can hand its intercepted continuation back on
 * release.
 */
public abstract class c extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {

    @Nullable
    public transient kotlin.coroutines.Continuation<Object> q;
    public final kotlin.coroutines.CoroutineContext p;

    /**
     * A null continuation leaves the context null, so getContext() will then fail its null check.
     */
    public c(@Nullable final kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        final kotlin.coroutines.CoroutineContext coroutineContext;
        if (continuation != null) {
            coroutineContext = continuation.getContext();
        } else {
            coroutineContext = null;
        }
        this.p = coroutineContext;
    }

    @Override
    @NotNull
    public kotlin.coroutines.CoroutineContext getContext() {
        // Fails rather than returning a null context.
        final kotlin.coroutines.CoroutineContext coroutineContext = this.p;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        final kotlin.coroutines.Continuation<Object> continuation = this.q;
        // Skips release when nothing was intercepted or when the stored continuation is this
        // object itself.
        if (continuation != null && continuation != this) {
            final kotlin.coroutines.CoroutineContext coroutineContext = this.p;
            Intrinsics.checkNotNull(coroutineContext);

            // Hand the intercepted continuation back to the interceptor found in the context
            final kotlin.coroutines.CoroutineContext.Element element = coroutineContext.get(kotlin.coroutines.ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((kotlin.coroutines.ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        // Always cleared to CompletedContinuation afterwards, so a second call finds no
        // continuation to release.
        this.q = kotlin.coroutines.jvm.internal.CompletedContinuation.INSTANCE;
    }
}
