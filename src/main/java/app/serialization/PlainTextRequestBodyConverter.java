/*
 * Retrofit converter that turns any value into a plain-text request body. String.valueOf gives the
 * text, so null becomes "null", and its bytes are encoded in the charset named by the fixed media
 * type.
 */
package app.serialization;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Converter;

public final class PlainTextRequestBodyConverter<T> implements Converter {

  public static final PlainTextRequestBodyConverter<Object> INSTANCE = new PlainTextRequestBodyConverter<>();
  public static final MediaType TEXT_MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

  @Override
  public Object convert(Object value) {
    MediaType mediaType = TEXT_MEDIA_TYPE;
    String text = String.valueOf(value);
    Charset charset = StandardCharsets.UTF_8;
    // If the charset parameter is absent, or names an invalid or unsupported charset (both errors
    // are IllegalArgumentException subclasses), UTF-8 is used and appended to the media type.
    if (mediaType != null) {
      try {
        String charsetName = mediaType.parameter("charset");
        if (charsetName != null) {
          charset = Charset.forName(charsetName);
        } else {
          charset = null;
        }
      } catch (IllegalArgumentException e) {
        charset = null;
      }
      if (charset == null) {
        charset = StandardCharsets.UTF_8;
        mediaType = MediaType.parse(mediaType + "; charset=utf-8");
      }
    }
    return RequestBody.create(mediaType, text.getBytes(charset));
  }
}
