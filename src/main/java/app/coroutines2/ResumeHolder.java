package app.coroutines2;

public final class ResumeHolder<T> extends l7.m<T> {

    public t6.f_2 context;
    public Object state;


    @Override
    public void E(Object result) {
        t6.f_2 context = this.context;
        if (context != null) {
            l7.o_2.a(context, state);
            this.context = null;
            this.state = null;
        }
        x3.a_2.d(result, null);
        // there is no continuation to hand the result to, so this always ends in a NullPointerException
        throw null;
    }

    /**
     * Returns true only if a context was still held, then clears it, so the caller restores the
     * old value once; later calls return false.
     */
    public final boolean tryRelease() {
        if (context == null)
            return false;
        context = null;
        state = null;
        return true;
    }
}
