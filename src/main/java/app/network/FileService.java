/*
 * Retrofit interface for text stored at a caller-chosen path: writeText posts form-encoded text
 * with a timestamp, and readJson reads that path's ".body.json" form as NoteData.
 */
package app.network;

import notes.library.NoteData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FileService {

    /**
     * Because encoded is true, the path is inserted unescaped, so slashes in it become nested URL
     * segments.
     */
    @FormUrlEncoded
    @POST("{path}")
    @NotNull
    Call<String> writeText(@Path(encoded = true, value = "path") @NotNull String path, @Field("text") @NotNull String text, @Field("lastModified") long lastModified);

    /**
     * The same path that writeText posts to gets ".body.json" appended here.
     */
    @GET("{path}.body.json")
    @NotNull
    Call<NoteData> readJson(@Path(encoded = true, value = "path") @NotNull String path, @Query("lastModified") long lastModified);

}
