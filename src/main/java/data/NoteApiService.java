package data;

import app.network.FileService;

/**
 * The page server's client: its FileService, which reads and writes pages.
 */
public final class NoteApiService {

    public final FileService api;

    public NoteApiService(FileService api) {
        // All page reads and writes go through this one FileService.
        this.api = api;
    }
}
