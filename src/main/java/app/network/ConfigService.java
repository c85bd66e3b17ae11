/*
 * Retrofit interface with one GET call that reads a fixed JSON path as NoteData.
 */
package app.network;

import notes.library.NoteData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ConfigService {
    @GET("app_config.body.json?lastModified=0")
    @NotNull
    Call<NoteData> fetchConfig();
}
