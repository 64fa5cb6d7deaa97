package app.http;

/** A GET of one URL; the label names it in log lines. */
public class HttpRequest {
  public final String url;
  public final String label;

  public HttpRequest(String url) {
    this.url = url;
    this.label = url.toLowerCase(java.util.Locale.ROOT);
  }
}
