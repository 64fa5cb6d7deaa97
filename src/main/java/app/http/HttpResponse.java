/*
 * Wraps an HttpURLConnection once a request has been made. The constructor reads the status code
 * and message at once, the body is read on demand and close disconnects. header reads one response
 * header field.
 */
package app.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/** An HTTP answer read from its connection: status, headers and a body read once. */
public class HttpResponse {
  /** The body; bytes() reads it to the end. */
  public static class Body {
    private final HttpURLConnection connection;

    Body(HttpURLConnection connection) {
      this.connection = connection;
    }

    public byte[] bytes() throws IOException {
      // Status 400 and above read the error stream and other statuses read the input stream; for
      // example, 404 reads getErrorStream.
      InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
      // A missing error stream gives an empty array rather than null.
      if (in == null) return new byte[0];
      // try-with-resources closes the stream once it has been read.
      try (InputStream body = in) {
        return body.readAllBytes();
      }
    }
  }

  public final HttpURLConnection connection;
  public final int code;
  public final String message;
  public final Body body;

  public HttpResponse(HttpURLConnection connection) throws IOException {
    this.connection = connection;
    this.code = connection.getResponseCode();
    this.message = connection.getResponseMessage();
    this.body = new Body(connection);
  }

  public static String header(String name, HttpResponse response) {
    return response.connection.getHeaderField(name);
  }

  public void close() {
    connection.disconnect();
  }
}
