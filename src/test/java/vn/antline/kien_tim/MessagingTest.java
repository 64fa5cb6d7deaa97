/*
 * Tests log upload after a wake push and push token fetching against a local HttpServer. "/log"
 * gunzips the request into received and answers with a gzipped body giving nextRequestWaitMillis;
 * "/moved" answers 307 with a Location header. The push helper points the transport.url property
 * at a port and path, broadcasts to WakePushReceiver, and waits for the uploader's next log line.
 * The token helper asks the firebase_messaging channel for a token and returns what reached Dart.
 */
package vn.antline.kien_tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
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
import org.robolectric.shadows.ShadowLog;
import push.Installations;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
  private MainActivity activity;
  private HttpServer server;
  private String received;
  private final ByteArrayOutputStream toDart = new ByteArrayOutputStream();

  @Before
  public void start() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.engine.dartExecutor.out = new PrintStream(toDart, true);
    // Port 0 lets the system pick a free port, which the tests read back through getAddress.
    server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/log", exchange -> {
      received = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), "UTF-8");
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
    // The system property and the static pendingPushes list outlive the activity, so they are
    // cleared to keep one test's push from reaching the next.
    server.stop(0);
    System.clearProperty("transport.url");
    app.bridge.WakeLockManager.pendingPushes.clear();
  }

  /** A push delivered with transport.url at port and path; returns the status the uploader logged. */
  private String push(int port, String path) throws Exception {
    System.setProperty("transport.url", "http://localhost:" + port + path);
    // Counting first makes the new status line the entry at index logged.
    int logged = ShadowLog.getLogsForTag("TRuntime.Uploader").size();
    activity.sendBroadcast(new Intent(activity, WakePushReceiver.class).putExtra("tag", "p1"));
    shadowOf(Looper.getMainLooper()).idle();
    List<ShadowLog.LogItem> logs;
    // The upload runs off the main thread. The loop polls every 20 ms, at most 250 times (about
    // five seconds), for a new entry; if none arrives, logs.get(logged) throws.
    for (int i = 0; (logs = ShadowLog.getLogsForTag("TRuntime.Uploader")).size() == logged && i < 250; i++) Thread.sleep(20);
    return logs.get(logged).msg;
  }

  private String token() throws Exception {
    toDart.reset();
    activity.engine.dartExecutor.deliver("plugins.flutter.io/firebase_messaging Messaging#getToken null");
    shadowOf(Looper.getMainLooper()).idle();
    return toDart.toString();
  }

  @Test
  public void pushIsUploadedAsGzippedJsonAndStatusLogged() throws Exception {
    // The 1500 ms wait comes from the server's JSON body.
    assertEquals("status 200, redirect null, next request in 1500 ms", push(server.getAddress().getPort(), "/log"));
    assertTrue(received, received.matches("\\{\"logRequest\":\\[\\{.*\"tag\":\"p1\".*}]}"));
    assertTrue(received, received.contains("\"eventTimeMs\":"));
  }

  @Test
  public void redirectGivesLocationAndRefusedConnectionGives500() throws Exception {
    // The 307 is not followed. The log carries its Location and a wait of 0 ms.
    assertEquals("status 307, redirect http://localhost/log, next request in 0 ms", push(server.getAddress().getPort(), "/moved"));
    int closedPort;
    // Binding port 0 and closing the socket leaves a port with no listener, so the connection is
    // refused and logged as status 500.
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    assertTrue(push(closedPort, "/log").startsWith("status 500,"));
  }

  @Test
  public void usedFidIsReplacedOnceThenTokenIssued() throws Exception {
    File cache = new File(activity.getFilesDir(), "PersistedInstallation");
    String fid = new Installations(cache).id();
    // Requesting a token for another device with the same cache uses up the stored id. getToken
    // must then replace it once and still get a token, leaving a different id in the file.
    push.TokenService.request("other.device", new Installations(cache));
    String reply = token();
    assertTrue(reply, reply.startsWith("reply to plugins.flutter.io/firebase_messaging reply: {\"token\":"));
    assertNotEquals(fid, new String(Files.readAllBytes(cache.toPath()), "UTF-8"));
  }

  @Test
  public void otherFailureIsNotRetried() throws Exception {
    File cache = new File(activity.getFilesDir(), "PersistedInstallation");
    // A directory where the cache file belongs makes the token call end in an error reply. The
    // directory is left in place, so this failure does not trigger a replacement.
    assertTrue(cache.mkdirs());
    String reply = token();
    assertTrue(reply, reply.startsWith("reply to plugins.flutter.io/firebase_messaging error:"));
    assertTrue(cache.isDirectory());
  }
}
