package v6;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continuation that keeps its caller's context and can hand its intercepted continuation back on
 * release.
 */
public abstract class c extends a_2 {

    @Nullable
    public transient t6.d_2<Object> q;
    public final t6.f_2 p;

    /**
     * A null continuation leaves the context null, so d() will then fail its null check.
     */
    public c(@Nullable final t6.d_2<Object> continuation) {
        super(continuation);
        final t6.f_2 coroutineContext;
        if (continuation != null) {
            coroutineContext = continuation.d();
        } else {
            coroutineContext = null;
        }
        this.p = coroutineContext;
    }

    @Override
    @NotNull
    public t6.f_2 d() {
        // Fails rather than returning a null context.
        final t6.f_2 coroutineContext = this.p;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void f() {
        final t6.d_2<Object> continuation = this.q;
        // Skips release when nothing was intercepted or when the stored continuation is this
        // object itself.
        if (continuation != null && continuation != this) {
            final t6.f_2 coroutineContext = this.p;
            Intrinsics.checkNotNull(coroutineContext);

            // Hand the intercepted continuation back to the interceptor found in the context
            final t6.f_2.a_2 element = coroutineContext.get(t6.e_2.a_2.o);
            Intrinsics.checkNotNull(element);
            ((t6.e_2) element).k(continuation);
        }
        // Always cleared to b_2.o afterwards, so a second call finds no continuation to release.
        this.q = b_2.o;
    }
}
