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
  private final q3.b_2 backend;
  private final List<Object> queue = new ArrayList<>();
  private final Executor executor = Executors.newSingleThreadExecutor();

  public Uploader(q3.b_2 backend) {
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
      k6.e_2 result = backend.send(new na.p_2(new URL(url), new r3.j_2(batch), null));
      Log.i("TRuntime.Uploader", "status " + result.a + ", redirect " + result.b + ", next request in " + result.c + " ms");
    } catch (IOException e) {
      Log.e("TRuntime.Uploader", "upload failed: " + e);
    }
  }
}
