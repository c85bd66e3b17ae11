/*
 * Runs app startup initializers, each once, under one shared lock, and caches the value each one
 * returns. getInstance lazily creates a single shared instance bound to the application context.
 * initializeComponent builds an initializer through its no-argument constructor and first
 * initializes each listed dependency that is not yet cached. It then calls create with the
 * application context and stores the result in initialized. The set supplied by the caller tracks
 * the components still in progress across the recursion, so meeting one of them again means a
 * dependency cycle.
 */
package startup;

import android.content.Context;
import android.os.Trace;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

public final class AppInitializer {

    /**
     * Volatile so the unlocked read in getInstance sees a fully constructed instance once another
     * thread has published it.
     */
    public static volatile AppInitializer instance;
    /**
     * Shared by getInstance and initializeComponent. initializeComponent holds it through the
     * whole recursive run, which works because synchronized is reentrant on the same thread.
     */
    public static final Object lock = new Object();
    public final Context context;
    public final Set<Class<? extends Initializer<?>>> initializing;
    /**
     * Cache from initializer class to the value its create returned, so a component is created at
     * most once per AppInitializer.
     */
    public final Map<Class<?>, Object> initialized;

    public AppInitializer(Context context) {
        // The application context is kept and passed to every create call.
        this.context = context.getApplicationContext();
        this.initializing = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Only the first call's context is used; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * The set passed in, not the initializing field, is what the cycle check and the recursion
     * use. Callers must pass the same mutable set through the whole chain.
     */
    public <T> T initializeComponent(Class<? extends Initializer<?>> component, Set<Class<?>> initializing) {
        synchronized (lock) {
            if (androidx.tracing.Trace.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }
            try {
                if (initializing.contains(component)) {

                    // If the caller's set already holds the component on entry, this exception
                    // propagates unwrapped. When it is raised inside a dependency's call, the
                    // enclosing catch wraps it. For example, with A depending on B and B depending
                    // on A, A is added, then B is added, then the call for A finds A in the set
                    // and throws.
                    String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                    throw new IllegalStateException(message);
                } else {
                    // A cached component returns at once, without constructing its initializer or
                    // touching the set.
                    if (!initialized.containsKey(component)) {
                        initializing.add(component);
                    } else {
                        return (T) (initialized.get(component));
                    }
                    try {

                        // Needs a no-argument constructor; any reflection failure here lands in
                        // the catch below.
                        Constructor constructor = component.getDeclaredConstructor();
                        Initializer<?> initializer = (Initializer<?>) (constructor.newInstance());
                        List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            // Dependencies finish before this component's create(context) runs, so
                            // their results are already cached when it needs them.
                            for (Class<? extends Initializer<?>> clazz : dependencies) {
                                // Cached dependencies are skipped. The others recurse with the
                                // same set, so a cycle is caught however many levels deep it runs.
                                if (!initialized.containsKey(clazz)) {
                                    initializeComponent(clazz, initializing);
                                }
                            }
                        }
                        T result = (T) initializer.create(context);
                        // Removal and caching happen only after create succeeds. If anything above
                        // throws, the component stays in the set and is not cached.
                        initializing.remove(component);
                        initialized.put(component, result);
                        return result;
                    } catch (Throwable th) {
                        // Every failure is wrapped in StartupException, including a cycle found while
                        // initializing a dependency.
                        throw new StartupException(th);
                    }
                }
            } finally {
                // Closes the trace section opened at the top on every exit path, including the
                // cached return and thrown exceptions.
                Trace.endSection();
            }
        }
    }
}
