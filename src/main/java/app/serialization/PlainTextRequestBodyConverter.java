package app.serialization;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import n7.c0_2;
import n7.u_2;

import app.coroutine.f_2;

/**
 * Converts any value to a plain text request body using its String.valueOf form; null becomes the
 * text "null".
 */
public final class PlainTextRequestBodyConverter<T> implements f_2 {

  public static final PlainTextRequestBodyConverter<Object> INSTANCE = new PlainTextRequestBodyConverter<>();
  public static final u_2 TEXT_MEDIA_TYPE = u_2.b("text/plain; charset=UTF-8");

  @Override
  public Object g(Object value) {
    u_2 mediaType = TEXT_MEDIA_TYPE;
    String text = String.valueOf(value);
    Charset charset = StandardCharsets.UTF_8;
    // If the media type names no charset, or names one the runtime rejects, UTF-8 is used and the
    // type is rewritten to state it.
    if (mediaType != null) {
      try {
        String charsetName = mediaType.c;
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
        mediaType = u_2.b(mediaType + "; charset=utf-8");
      }
    }
    // The bytes are encoded with the same charset the media type declares, so the body and header
    // agree.
    return c0_2.c(mediaType, text.getBytes(charset));
  }
}
