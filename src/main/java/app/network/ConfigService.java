package app.network;

import notes.library.NoteData;

import org.jetbrains.annotations.NotNull;

import app.coroutine.b_2;

/**
 * Fetches the config body with lastModified fixed at zero in the path, so the query never varies.
 */
public interface ConfigService {
    @b8.f_2("app_config.body.json?lastModified=0")
    @NotNull
    b_2<NoteData> fetchConfig();
}
