/*
 * Builds one of two object graphs from five providers, chosen by index: 0 yields an AppComponent
 * and any other index a Dispatcher. Every get() call asks each provider afresh, so whether results
 * are shared depends on those providers.
 */
package app.di2;

import backend.Registry;

import delivery.Initializer;
import delivery.Scheduler;
import delivery.Sink;

import inject.Provider;

import java.util.concurrent.Executor;

import processing.Dispatcher;
import processing.Encoder;

import storage.Storage;

import stores.Store;

import sync.Guard;

public final class ComponentFactory implements Provider {
    public final int index;
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public final Provider fifthProvider;

    @Override
    public Object get() {
        // Provider results are cast in the order the providers were passed, so that order must
        // match the built class's constructor arguments; a mismatch fails here with
        // ClassCastException.
        switch (index) {
            case 0: {
                AppComponent object = new AppComponent(
                        (Store)firstProvider.get(),
                        (Store)secondProvider.get(),
                        (Encoder)thirdProvider.get(),
                        (Sink)fourthProvider.get(),
                        (Initializer)fifthProvider.get()
                );
                return object;
            }
            default: {
                Dispatcher object = new Dispatcher(
                        (Executor)firstProvider.get(),
                        (Registry)secondProvider.get(),
                        (Scheduler)thirdProvider.get(),
                        (Storage)fourthProvider.get(),
                        (Guard)fifthProvider.get()
                );
                return object;
            }
        }
    }

    public ComponentFactory(Provider object1, Provider object2, Provider object3, Provider object4, Provider object5, int index) {
        this.index = index;
        firstProvider = object1;
        secondProvider = object2;
        thirdProvider = object3;
        fourthProvider = object4;
        fifthProvider = object5;
    }
}
