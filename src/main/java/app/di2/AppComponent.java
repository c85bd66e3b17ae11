/*
 * Holds the app's process-wide component graph. init builds a ComponentImpl from a Context once,
 * and getInstance then asks it for the AppComponent, which carries two stores, an encoder and a
 * sink. init must run before getInstance, or getInstance throws IllegalStateException.
 */
package app.di2;

import android.content.Context;

import androidx.emoji2.text.l_2;

import delivery.Initializer;
import delivery.Sink;

import java.util.Objects;

import processing.Encoder;

import stores.Store;

public class AppComponent implements Component {
    /**
     * Volatile so that the double-checked lock in init publishes a fully built component to other
     * threads.
     */
    public static volatile BaseComponent instance;

    public final Store primaryStore;

    public final Store secondaryStore;

    public final Encoder encoder;

    public final Sink sink;


    public static AppComponent getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        ComponentImpl component = (ComponentImpl) instance;
        return component.appComponentProvider.get();
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (AppComponent.class) {
                if (instance == null) {
                    Objects.requireNonNull(context);
                    instance = new ComponentImpl(context, null);
                }
            }
        }
    }

    /**
     * Hands a task built from the initializer to the initializer's own executor, so construction
     * does not wait for that work.
     */
    public AppComponent(Store primaryStore, Store secondaryStore, Encoder encoder, Sink sink, final Initializer initializer) {
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.encoder = encoder;
        this.sink = sink;
        // Run task inside executor
        initializer.executor.execute(new l_2(initializer, 3));
    }

}
