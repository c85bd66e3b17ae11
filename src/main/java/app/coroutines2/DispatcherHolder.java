/*
 * Static holder of two coroutine dispatchers: defaultDispatcher is DefaultScheduler.INSTANCE, and
 * unconfinedDispatcher is set in the static block to DefaultIoScheduler.INSTANCE.
 */
package app.coroutines2;

public final class DispatcherHolder {
    public static final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE;

    public static final kotlinx.coroutines.CoroutineDispatcher unconfinedDispatcher;

    static {
        // reading this field makes sure Unconfined is initialized
        kotlinx.coroutines.Unconfined initialized = kotlinx.coroutines.Unconfined.INSTANCE;
        unconfinedDispatcher = kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE;
    }
}
