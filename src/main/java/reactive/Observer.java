/*
 * Declares callbacks for a stream that signals subscription and then completion or an error, with
 * no item callback.
 */
package reactive;

public interface Observer {

    void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d);

    void onComplete();

    void onError(Throwable t);
}
