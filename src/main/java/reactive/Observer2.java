package reactive;

/**
 * Callbacks for a source that emits items one by one and can fail; it has no completion callback.
 */
public interface Observer2<T> {

    void onSubscribe(e6.b_2 d);

    void onNext(T t);

    void onError(Throwable t);
}
