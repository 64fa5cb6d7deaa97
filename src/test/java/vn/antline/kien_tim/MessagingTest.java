package vn.antline.kien_tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
  private MainActivity activity;
  private HttpServer server;
  private String received;
  private String apiKey;

  @Before
  public void start() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/log", exchange -> {
      received = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), "UTF-8");
      apiKey = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
      exchange.getResponseHeaders().add("Content-Encoding", "gzip");
      exchange.sendResponseHeaders(200, 0);
      try (OutputStream body = new GZIPOutputStream(exchange.getResponseBody())) {
        body.write("{\"nextRequestWaitMillis\":\"1500\"}".getBytes("UTF-8"));
      }
    });
    server.createContext("/moved", exchange -> {
      exchange.getResponseHeaders().add("Location", "http://localhost/log");
      exchange.sendResponseHeaders(307, -1);
      exchange.close();
    });
    server.start();
  }

  @After
  public void stop() {
    server.stop(0);
  }

  private k6.e_2 post(String path, String key) throws Exception {
    return post(server.getAddress().getPort(), path, key);
  }

  private k6.e_2 post(int port, String path, String key) throws Exception {
    URL url = new URL("http://localhost:" + port + path);
    return activity.transport.send(new na.p_2(url, new r3.j_2(List.of("event")), key));
  }

  @Test
  public void postsGzippedJsonAndReadsNextRequestTime() throws Exception {
    k6.e_2 result = post("/log", "key-1");
    assertEquals(200, result.a);
    assertEquals(1500, result.c);
    assertEquals("{\"logRequest\":[\"event\"]}", received);
    assertEquals("key-1", apiKey);
    post("/log", null);
    assertNull(apiKey);
  }

  @Test
  public void redirectGivesLocationAndRefusedConnectionGives500() throws Exception {
    k6.e_2 moved = post("/moved", null);
    assertEquals(307, moved.a);
    assertEquals(new URL("http://localhost/log"), moved.b);
    int closedPort;
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    assertEquals(500, post(closedPort, "/log", null).a);
  }

  @Test
  public void usedFidIsReplacedOnceThenTokenIssued() throws Exception {
    File cache = new File(activity.getFilesDir(), "PersistedInstallation");
    String fid = new i6.e_2(cache).id();
    push.TokenService.request("other.device", new i6.e_2(cache));
    m5.k_2 token = activity.messaging.getToken();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(token.i());
    assertNotEquals(fid, new String(Files.readAllBytes(cache.toPath()), "UTF-8"));
  }

  @Test
  public void otherFailureIsNotRetried() throws Exception {
    File cache = new File(activity.getFilesDir(), "PersistedInstallation");
    assertTrue(cache.mkdirs());
    m5.k_2 token = activity.messaging.getToken();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(token.i());
    assertTrue(cache.isDirectory());
  }
}
