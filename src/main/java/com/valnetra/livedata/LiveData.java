/*
 * Holds one value with a version counter and pushes it to observers through wrapper objects.
 * setValue raises the version and calls dispatchValue for every wrapper, while a wrapper that
 * becomes active calls dispatchValue for itself alone. Both paths end in considerNotify, which
 * compares versions. Registration, removal and setValue must run on the main thread, as
 * assertMainThread checks. pendingData, guarded by dataLock, is the field written for
 * postValueRunnable, which moves it into data.
 */
package com.valnetra.livedata;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.Map;

/**
 * The app's copy of androidx.lifecycle.LiveData, delivering to ValueObservers. An observer bound to
 * a lifecycle gets values only while that lifecycle is at least STARTED and is removed when it is
 * DESTROYED; an observer added with observeForever always gets them. Each observer gets a value
 * once: it keeps the version it last saw.
 */
public abstract class LiveData<T> {

    /**
     * The version of a holder with no value yet, and every new wrapper's starting lastVersion, so
     * any version from 0 up counts as unseen.
     */
    public static final int START_VERSION = -1;
    /**
     * Sentinel meaning "no value" in data and pendingData, kept apart from a stored null; getValue
     * maps it to null.
     */
    public static final Object NOT_SET = new Object();

    public final Object dataLock = new Object();
    /**
     * Keyed by the caller's observer, so one observer has at most one wrapper; SafeIterableMap
     * lets dispatch iterate while observers are added or removed.
     */
    private final SafeIterableMap<ValueObserver<? super T>, ObserverWrapper> observers = new SafeIterableMap<>();
    public volatile Object data;
    /**
     * Written under dataLock; NOT_SET means nothing is waiting to be set.
     */
    public volatile Object pendingData = NOT_SET;
    public int version;
    /**
     * dispatchingValue marks a dispatch in progress; dispatchInvalidated asks the running loop to
     * start over.
     */
    private boolean dispatchingValue;
    private boolean dispatchInvalidated;

    /**
     * Runs on the main thread for postValue: takes the latest posted value and sets it.
     */
    public final Runnable postValueRunnable = new Runnable() {
        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            Object newValue;
            // The read and the reset happen together under dataLock, so no other thread can write
            // pendingData between the two steps.
            synchronized (dataLock) {
                newValue = pendingData;
                pendingData = NOT_SET;
            }
            setValue((T) newValue);
        }
    };

    public LiveData(T value) {
        data = value;
        // Version 0 is above a new wrapper's lastVersion of -1, so the first observer to become
        // active gets the initial value at once.
        version = START_VERSION + 1;
    }

    public LiveData() {
        data = NOT_SET;
        // Version -1 equals a new wrapper's lastVersion, so nothing is delivered until the first
        // setValue raises the version to 0.
        version = START_VERSION;
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(ObserverWrapper observer) {
        // An inactive wrapper is skipped; activeStateChanged(true) gives it the current value
        // later.
        if (!observer.active) {
            return;
        }
        // The lifecycle may have moved on before its event reached the wrapper.
        if (!observer.shouldBeActive()) {
            observer.activeStateChanged(false);
            return;
        }
        // The value was already seen. For example, lastVersion 3 with version 3 means it was
        // delivered, so a second dispatch does not repeat it.
        if (observer.lastVersion >= version) {
            return;
        }
        // Recorded before onChanged, so a nested dispatch started by the callback treats this
        // version as delivered.
        observer.lastVersion = version;
        observer.observer.onChanged((T) data);
    }

    /**
     * Delivers the current value to initiator, or to every observer when initiator is null. A
     * dispatch started while one runs restarts the running one instead.
     */
    public void dispatchValue(ObserverWrapper initiator) {
        // A reentrant call, such as an onChanged that calls setValue, only marks the running loop
        // stale; that loop then delivers the newer value.
        if (dispatchingValue) {
            dispatchInvalidated = true;
            return;
        }
        dispatchingValue = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                // Cleared so that a restart after invalidation goes to every observer, not only
                // the initiator.
                initiator = null;
            } else {
                for (Iterator<Map.Entry<ValueObserver<? super T>, ObserverWrapper>> iterator =
                        observers.iteratorWithAdditions(); iterator.hasNext(); ) {
                    considerNotify(iterator.next().getValue());
                    // Ends this pass early; the do-while starts again from the first observer with
                    // the newest version.
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        dispatchingValue = false;
    }

    public void observe(LifecycleOwner owner, ValueObserver<? super T> observer) {
        assertMainThread("observe");
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        // putIfAbsent returns the wrapper already stored for this observer, or null when the new
        // one was added.
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        // Rejects the same observer under another owner. It also rejects one added earlier with
        // observeForever, because that wrapper's isAttachedTo always returns false.
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        // The lifecycle sends the newly added wrapper events up to its current state, and
        // onStateChanged then activates it.
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(ValueObserver<? super T> observer) {
        assertMainThread("observeForever");
        AlwaysActiveObserver wrapper = new AlwaysActiveObserver(observer);
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        // Only a lifecycle-bound duplicate is an error; adding a forever observer a second time
        // does nothing.
        if (existing instanceof LifecycleBoundObserver) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        // Activation dispatches the current value to this wrapper at once.
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(ValueObserver<? super T> observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        // The wrapper is unhooked from the lifecycle first, then marked inactive, which delivers
        // nothing.
        removed.detachObserver();
        removed.activeStateChanged(false);
    }

    protected void setValue(T value) {
        assertMainThread("setValue");
        // Every set makes each observer's lastVersion stale, even when the same value is set
        // again.
        version++;
        data = value;
        dispatchValue(null);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        // Reads the field once, so the NOT_SET check and the returned value use the same
        // reference.
        Object value = data;
        return value != NOT_SET ? (T) value : null;
    }

    public static void assertMainThread(String methodName) {
        if (!ArchTaskExecutor.getInstance().isMainThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    public abstract class ObserverWrapper {
        public final ValueObserver<? super T> observer;
        public boolean active;
        public int lastVersion = START_VERSION;

        ObserverWrapper(ValueObserver<? super T> observer) {
            this.observer = observer;
        }

        /**
         * Whether the wrapper may receive values now; considerNotify and onStateChanged both ask
         * it.
         */
        abstract boolean shouldBeActive();

        boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        void detachObserver() {
        }

        void activeStateChanged(boolean newActive) {
            // A repeated event with the same answer does nothing, so a wrapper is not
            // re-dispatched on every lifecycle event.
            if (newActive == active) {
                return;
            }
            active = newActive;
            // A wrapper that becomes active gets the value it has not seen yet.
            if (active) {
                dispatchValue(this);
            }
        }
    }

    class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        final LifecycleOwner owner;

        LifecycleBoundObserver(LifecycleOwner owner, ValueObserver<? super T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State currentState = owner.getLifecycle().getCurrentState();
            // DESTROYED removes the whole registration, and removeObserver also detaches this
            // wrapper from the lifecycle.
            if (currentState == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            Lifecycle.State prevState = null;
            // Delivering inside activeStateChanged runs observer code that may move the lifecycle
            // again, so the loop repeats until the state is the same after a pass as before it.
            while (prevState != currentState) {
                prevState = currentState;
                activeStateChanged(shouldBeActive());
                currentState = owner.getLifecycle().getCurrentState();
            }
        }

        @Override
        boolean isAttachedTo(LifecycleOwner owner) {
            // A reference comparison: only the exact owner object counts as the same lifecycle.
            return this.owner == owner;
        }

        @Override
        void detachObserver() {
            owner.getLifecycle().removeObserver(this);
        }
    }

    private class AlwaysActiveObserver extends ObserverWrapper {

        AlwaysActiveObserver(ValueObserver<? super T> observer) {
            super(observer);
        }

        @Override
        boolean shouldBeActive() {
            // Never deactivated by considerNotify; only removeObserver makes it inactive.
            return true;
        }
    }
}
