package app.coroutines2;

public final class DispatcherHolder {
    public static final i7.p_2 defaultDispatcher = m7.c.u;

    public static final i7.p_2 unconfinedDispatcher;

    static {
        // reading this field makes sure i7.x0 is initialized
        i7.x0 initialized = i7.x0.p;
        // Assigned only after the read above has run.
        unconfinedDispatcher = m7.b_2.p;
    }
}
