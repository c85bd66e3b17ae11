/*
 * Closing a component closes the Storage from its storageProvider; the cast means only
 * ComponentImpl instances can be closed.
 */
package app.di2;

import java.io.Closeable;
import java.io.IOException;

import storage.Storage;

public abstract class BaseComponent implements Closeable {

    @Override
    public void close() throws IOException {
        ((Storage) ((ComponentImpl) this).storageProvider.get()).close();
    }
}
