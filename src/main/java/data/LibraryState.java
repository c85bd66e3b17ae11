package data;

import app.network.ConfigService;

/**
 * Where the app's config is read from: store, the management server's ConfigService
 * (app/library/AppConfigSupplier reads app_config through it).
 */
public final class LibraryState {

    public final ConfigService store;

    public LibraryState(ConfigService store) {
        // The one ConfigService config is read through; it is held, not copied.
        this.store = store;
    }
}
