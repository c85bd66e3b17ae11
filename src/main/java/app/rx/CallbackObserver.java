/*
 * Observer that delivers terminal signals on a scheduler: onError stores the error, both terminal
 * callbacks schedule this runnable, and run forwards the stored error, or completion when none, to
 * downstream. The upstream resource is kept in the atomic reference via setOnce, then the
 * scheduled task's resource is handed to ResourceHelper.replace, and release goes through the same
 * reference.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import reactive.Observer;
import reactive.Scheduler;

import resource.Resource;

import resourceutil.ResourceHelper;

public final class CallbackObserver extends AtomicReference<Resource> implements Observer, Resource, Runnable {
    public final Observer downstream;
    public final Scheduler scheduler;
    public Throwable error;

    public CallbackObserver(Observer downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Resource dsp) {
        if (ResourceHelper.setOnce(this, dsp)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
        ResourceHelper.replace(this, this.scheduler.schedule(this));
    }

    @Override
    public void release() {
        ResourceHelper.release(this);
    }

    @Override
    public void onComplete() {
        ResourceHelper.replace(this, this.scheduler.schedule(this));
    }

    @Override
    public void run() {
        Throwable error = this.error;
        if (error != null) {
            // Clearing the field before delivery drops this object's hold on the throwable.
            this.error = null;
            this.downstream.onError(error);
        } else {
            this.downstream.onComplete();
        }
    }
}
