// Stand-in for the Vietmap map SDK's native HTTP request peer (the SDK and its native map core are in no registry): only the members the app calls.
package vn.vietmap.vietmapsdk.http;

import app.call.HttpCall;
import app.http.HttpRequest;
import app.plugin.PluginHandler;

/** The map core's request for one resource: the answer or failure is kept where the core would read it. */
public class NativeHttpRequest {
  public int code = -1;
  public String etag, lastModified, cacheControl, expires, retryAfter, xRateLimitReset;
  public byte[] body;
  public int failureType = -1;
  public String failureMessage;

  public NativeHttpRequest(String resourceUrl) {
    new HttpCall(new HttpRequest(resourceUrl)).execute(new PluginHandler(0, this));
  }

  public void onResponse(int code, String etag, String lastModified, String cacheControl, String expires,
      String retryAfter, String xRateLimitReset, byte[] body) {
    this.code = code;
    this.etag = etag;
    this.lastModified = lastModified;
    this.cacheControl = cacheControl;
    this.expires = expires;
    this.retryAfter = retryAfter;
    this.xRateLimitReset = xRateLimitReset;
    this.body = body;
  }

  /** type: 0 connection, 1 temporary, 2 permanent. */
  public void handleFailure(int type, String message) {
    failureType = type;
    failureMessage = message;
  }
}
