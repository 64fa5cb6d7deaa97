// Stand-in for the transport runtime's uploader (Google's datatransport, which no registry here
// serves): it queues a delivery log event (tag and time) per push and sends the batch through the
// app's transport backend to the URL of the setting transport.url (unset: nothing is sent),
// logging the status result.
package transport;

import android.util.Log;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Uploader {
  private final TransportBackend backend;
  private final List<Object> queue = new ArrayList<>();
  private final Executor executor = Executors.newSingleThreadExecutor();

  public Uploader(TransportBackend backend) {
    this.backend = backend;
  }

  /** Queues the delivery event of a push and uploads the batch in the background. */
  public synchronized void delivered(String tag) {
    queue.add(Map.of("tag", tag, "eventTimeMs", System.currentTimeMillis()));
    executor.execute(this::upload);
  }

  private void upload() {
    String url = System.getProperty("transport.url");
    List<Object> batch;
    synchronized (this) {
      if (url == null || queue.isEmpty()) return;
      batch = new ArrayList<>(queue);
      queue.clear();
    }
    try {
      SendResult result = backend.send(new TransportRequest(new URL(url), new RequestBody(batch), null));
      Log.i("TRuntime.Uploader", "status " + result.code + ", redirect " + result.redirect + ", next request in " + result.nextRequestMillis + " ms");
    } catch (IOException e) {
      Log.e("TRuntime.Uploader", "upload failed: " + e);
    }
  }
}
