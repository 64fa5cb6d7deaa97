/*
 * Opens an HTTP connection for the request's URL with fixed timeouts and hands it to the callback
 * as a response, or reports the failure to open it.
 */
package app.call;

import app.holder.ValueHolder;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.plugin.PluginHandler;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** One HTTP call of a request; its answer or failure goes to the callback. */
public class HttpCall {
  public final ValueHolder original;

  public HttpCall(HttpRequest request) {
    this.original = new ValueHolder(request);
  }

  public void execute(PluginHandler callback) {
    HttpResponse response;
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(((HttpRequest) original.value).url).openConnection();
      // Both in milliseconds: 10 seconds to connect, 30 seconds per read.
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(30000);
      response = new HttpResponse(connection);
    } catch (IOException e) {
      callback.handleError(this, e);
      return;
    }
    // Called outside the try, so an exception thrown here is not turned into a handleError call.
    callback.handleResponse(this, response);
  }
}
