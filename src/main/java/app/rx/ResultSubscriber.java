/*
 * Observer that, when run, subscribes itself to source through x and passes completion and errors
 * straight to downstream. onSubscribe stores the upstream resource with ResourceHelper.setOnce,
 * and release clears that reference and then releases the separate ResourceGroup.
 */
package app.rx;

import reactive.Observer;

import resource.Resource;

import resourceutil.ResourceGroup;
import resourceutil.ResourceHelper;

public final class ResultSubscriber extends java.util.concurrent.atomic.AtomicReference<Resource> implements Observer, Resource, Runnable {
    public final Observer downstream;
    public final androidx.activity.result.c source;

    public final ResourceGroup disposables;

    public ResultSubscriber(Observer downstream, androidx.activity.result.c source) {
        this.downstream = downstream;
        this.source = source;
        this.disposables = new ResourceGroup();
    }

    @Override
    public void onSubscribe(Resource dsp) {
        ResourceHelper.setOnce(this, dsp);
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public void release() {
        ResourceHelper.release(this);
        this.disposables.release();
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void run() {
        this.source.x(this);
    }
}
