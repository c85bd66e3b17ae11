package app.network;

import notes.library.NoteData;

import org.jetbrains.annotations.NotNull;

import app.coroutine.b_2;

/**
 * Reads and writes text at a caller-given path; path is inserted without further encoding.
 */
public interface FileService {

    @b8.e_2
    @b8.o_2("{path}")
    @NotNull
    b_2<String> writeText(@b8.s_2(encoded = true, value = "path") @NotNull String path, @b8.c("text") @NotNull String text, @b8.c("lastModified") long lastModified);

    @b8.f_2("{path}.body.json")
    @NotNull
    b_2<NoteData> readJson(@b8.s_2(encoded = true, value = "path") @NotNull String path, @b8.t_2("lastModified") long lastModified);

}
