/*
 * Exercises the Flutter framework channels served by MainActivity's engine: mouse cursor, platform
 * views, sensitive content, spell check, process text, localization and web auth. It also covers
 * NativeHttpRequest from the map SDK. Each "<channel> <method> <args>" line goes through the Dart
 * executor and its immediate reply is returned. Sign-in answers arrive later, so that test reads a
 * captured to-Dart stream instead.
 */
package vn.antline.kien_tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import vn.vietmap.vietmapsdk.http.NativeHttpRequest;

@RunWith(RobolectricTestRunner.class)
public class PluginChannelsTest {
  private MainActivity activity;

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private String send(String line) throws Exception {
    return activity.engine.dartExecutor.deliver(line);
  }

  @Test
  public void mouseCursor() throws Exception {
    assertEquals("reply: true", send("flutter/mousecursor activateSystemCursor {\"kind\":\"click\"}"));
    assertNotNull(activity.engine.view.getPointerIcon());
    // A bare string in place of the argument map yields an unhandled-error reply.
    assertTrue(send("flutter/mousecursor activateSystemCursor \"click\"").startsWith("error: error: Unhandled error: "));
  }

  @Test
  public void platformViewRoundTrip() throws Exception {
    String views = "flutter/platform_views ";
    // Creating view 7 answers 0 and adds exactly one child to the engine view.
    assertEquals("reply: 0", send(views + "create {\"id\":7,\"viewType\":\"map\",\"width\":100.0,\"height\":50.0,\"direction\":1}"));
    assertEquals(1, activity.engine.view.getChildCount());
    // The resize reply reports the new size as whole numbers, 20 and 30 from 20.0 and 30.0.
    assertEquals("reply: {\"width\":20,\"height\":30}", send(views + "resize {\"id\":7,\"width\":20.0,\"height\":30.0}"));
    // Creating the same id again is refused.
    assertTrue(send(views + "create {\"id\":7,\"viewType\":\"map\",\"width\":1.0,\"height\":1.0,\"direction\":0}")
        .contains("already created platform view"));
    assertEquals("reply: null", send(views + "dispose {\"id\":7}"));
    assertEquals(0, activity.engine.view.getChildCount());
    // After the first dispose removes the child, a second dispose is an error naming the id.
    assertTrue(send(views + "dispose {\"id\":7}").contains("Disposing unknown platform view with id: 7"));
  }

  @Test
  public void sensitiveContent() throws Exception {
    assertEquals("reply: null", send("flutter/sensitivecontent SensitiveContent.setContentSensitivity 1"));
    assertEquals("reply: 1", send("flutter/sensitivecontent SensitiveContent.getContentSensitivity null"));
    // Index 1 is stored and read back, while 5 is refused as unknown.
    assertTrue(send("flutter/sensitivecontent SensitiveContent.setContentSensitivity 5").contains("contentSensitivityIndex 5 not known"));
  }

  @Test
  public void spellCheckAndProcessText() throws Exception {
    // Spell checking "helo" answers an empty list here.
    assertEquals("reply: []", send("flutter/spellcheck SpellCheck.initiateSpellCheck [\"en-US\",\"helo\"]"));
    ComponentName translator = new ComponentName("org.example.translate", "org.example.translate.Translate");
    IntentFilter filter = new IntentFilter(Intent.ACTION_PROCESS_TEXT);
    filter.addDataType("text/plain");
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(translator);
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(translator, filter);
    // Registering an activity with a PROCESS_TEXT filter for text/plain makes the query map that
    // activity's class name to the same name.
    assertEquals("reply: {\"org.example.translate.Translate\":\"org.example.translate.Translate\"}",
        send("flutter/processtext ProcessText.queryTextActions null"));
    send("flutter/processtext ProcessText.processTextAction [\"org.example.translate.Translate\",\"xin chao\",true]");
    // processTextAction starts that activity with the text in EXTRA_PROCESS_TEXT.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(translator, started.getComponent());
    assertEquals("xin chao", started.getStringExtra(Intent.EXTRA_PROCESS_TEXT));
  }

  @Test
  public void localizedString() throws Exception {
    String strings = "flutter/localization Localization.getStringResource ";
    assertEquals("reply: Kiến Tìm", send(strings + "{\"key\":\"app_name\",\"locale\":\"fr\"}"));
    // Even with locale fr, app_name is found in the resources, while an unknown key answers null.
    assertEquals("reply: null", send(strings + "{\"key\":\"no_such_key\"}"));
  }

  @Test
  public void signInAnswersTheRedirect() throws Exception {
    ByteArrayOutputStream toDart = new ByteArrayOutputStream();
    activity.engine.dartExecutor.out = new PrintStream(toDart, true);
    String auth = "flutter_web_auth_2 authenticate {\"url\":\"https://localhost/login\",\"callbackUrlScheme\":";
    // Each authenticate waits for its redirect, which Start.open supplies. Replies arrive in
    // order: a custom scheme, the same scheme with preferEphemeral, then an https callback matched
    // on httpsHost and httpsPath.
    assertEquals("no reply", send(auth + "\"kientim\",\"options\":{}}"));
    Start.open(activity, "kientim://done?code=1");
    send(auth + "\"kientim\",\"options\":{\"preferEphemeral\":true}}");
    Start.open(activity, "kientim://done?code=2");
    send(auth + "\"https\",\"options\":{\"httpsHost\":\"localhost\",\"httpsPath\":\"/done\"}}");
    Start.open(activity, "https://localhost/done?code=3");
    // The exact comparison proves each redirect produced exactly one reply and that nothing else
    // reached Dart.
    assertEquals("reply to flutter_web_auth_2 reply: kientim://done?code=1\nreply to flutter_web_auth_2 reply: "
        + "kientim://done?code=2\nreply to flutter_web_auth_2 reply: https://localhost/done?code=3\n", toDart.toString());
  }

  @Test
  public void mapHttpAnswersReachNativeRequest() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/", exchange -> {
      // Only /tile returns 200 with "tile". Any other path returns 404 with "none", and both carry
      // the same ETag.
      boolean found = exchange.getRequestURI().getPath().equals("/tile");
      byte[] body = (found ? "tile" : "none").getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("ETag", "\"v1\"");
      exchange.sendResponseHeaders(found ? 200 : 404, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    String base = "http://localhost:" + server.getAddress().getPort();
    try {
      NativeHttpRequest tile = new NativeHttpRequest(base + "/tile");
      assertEquals(200, tile.code);
      assertEquals("\"v1\"", tile.etag);
      assertEquals("tile", new String(tile.body, StandardCharsets.UTF_8));
      NativeHttpRequest missing = new NativeHttpRequest(base + "/gone");
      assertEquals(404, missing.code);
      // A 404 still exposes the response body.
      assertEquals("none", new String(missing.body, StandardCharsets.UTF_8));
    } finally {
      server.stop(0);
    }
    int closedPort;
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    NativeHttpRequest refused = new NativeHttpRequest("http://localhost:" + closedPort + "/tile");
    // A refused connection leaves code at -1 and failureType at 0.
    assertEquals(0, refused.failureType);
    assertEquals(-1, refused.code);
  }
}
