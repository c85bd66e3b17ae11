/*
 * Declares callbacks for subscription, for each item of type T and for an error, with no
 * completion callback.
 */
package reactive;

public interface Observer2<T> {

    void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d);

    void onNext(T t);

    void onError(Throwable t);
}
