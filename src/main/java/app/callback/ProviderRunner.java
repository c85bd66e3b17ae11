/*
 * Declares a runner that takes a Provider, a single-method supplier, and returns the value that
 * provider gives.
 */
package app.callback;

public interface ProviderRunner {
    <T> T invokeProvider(Provider<T> provider);

    public interface Provider<T> {
        T provide();
    }
}
