package async;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import paging.PagerRequest;

/**
 * The app's task helper: runs work off the main thread and hands its result or its error back on
 * the main thread.
 */
public final class Tasks {

    /**
     * Runs task on scope's worker thread; its result goes to onSuccess, or what it throws to
     * onError, on scope's main thread. When disposables is given, the run is added to it, so
     * disposing the group (a view model being cleared) drops the answer.
     * mask is the Kotlin default-arguments mask: a set bit takes that argument's default instead of
     * the one passed. Bits 1 and 2: the two ints, which no caller sets and nothing reads (0). Bit 4:
     * disposables (none). Bit 16: onSuccess, bit 32: onError (none: the result or error is
     * dropped).
     */
    public static void execute(PagerRequest scope, int first, int second, CompositeDisposable disposables, Function0<?> task,
                               Function1<Object, ?> onSuccess, Function1<? super Throwable, ?> onError, int mask) {
        // Only the disposables default needs applying; the two ints are never read.
        if ((mask & 4) != 0) {
            disposables = null;
        }
        // A dropped callback swallows the result or error. The error consumer is always given, so
        // RxJava never reports an unhandled error.
        Function1<Object, ?> success = (mask & 16) != 0 ? null : onSuccess;
        Function1<? super Throwable, ?> error = (mask & 32) != 0 ? null : onError;
        // A task may answer null, which a Single can't carry, so the result travels in a list.
        Disposable run = Single.fromCallable(() -> Collections.singletonList(task.invoke()))
                .subscribeOn(scope.worker)
                .observeOn(scope.main)
                .subscribe((List<?> result) -> {
                    if (success != null) {
                        // get(0) is the task's value, which may be null.
                        success.invoke(result.get(0));
                    }
                }, (Throwable throwable) -> {
                    if (error != null) {
                        error.invoke(throwable);
                    }
                });
        // Without a group, nothing disposes the run, and its answer arrives even after the caller
        // is gone.
        if (disposables != null) {
            disposables.add(run);
        }
    }
}
