package reactive;

/**
 * Callbacks for a source that emits no items: it ends with either completion or an error.
 */
public interface Observer {

    void onSubscribe(e6.b_2 d);

    void onComplete();

    void onError(Throwable t);
}
