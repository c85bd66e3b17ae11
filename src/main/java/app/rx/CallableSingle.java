/*
 * Runs a Callable synchronously when z subscribes an Observer, discarding its value: success sends
 * onComplete and a thrown error sends onError. If the observer released the no-op resource it got
 * first, completion is dropped and errors go to ErrorHandler.onError; every error first passes
 * ParamChecks.throwIfFatal.
 */
package app.rx;

import app.coroutines2.ParamChecks;

import callbacks.Actions;

import java.util.concurrent.Callable;

import plugins.ErrorHandler;

import reactive.Observer;

import resource.RunnableResource;

public final class CallableSingle extends androidx.activity.result.c {
    public final Callable<?> task;

    public CallableSingle(Callable<?> callable) {
        this.task = callable;
    }

    @Override
    public void z(Observer observer) {
        Runnable runnable = Actions.NO_OP;
        RunnableResource dsp = new RunnableResource(runnable);
        observer.onSubscribe(dsp);
        try {
            task.call();
        } catch (Throwable error) {
            ParamChecks.throwIfFatal(error);
            if (!dsp.isReleased()) {
                observer.onError(error);
            } else {
                ErrorHandler.onError(error);
            }
            return;
        }
        if (!dsp.isReleased()) {
            observer.onComplete();
        }
    }
}
