/*
 * Checks that a set-up MainActivity has an engine whose Dart executor routes text lines to method
 * channels. An unknown channel gets an error, a registered handler's success value comes back as
 * JSON, and an exception thrown by the handler becomes an error reply.
 */
package vn.antline.kien_tim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.channel.MethodChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsAndAnswersChannels() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertNotNull(activity.engine);
    assertEquals("error: no handler on channel nowhere", activity.engine.dartExecutor.deliver("nowhere ping {}"));
    new MethodChannel(activity.engine, "echo").setMethodCallHandler((app.channel.MethodCallHandler) (call, result) -> {
      if (call.method.equals("fail")) throw new IllegalStateException("boom");
      result.success(call.argument("v"));
    });
    assertEquals("reply: [1,\"a\",2.5]", activity.engine.dartExecutor.deliver("echo get {\"v\":[1,\"a\",2.5]}"));
    // The chain strips the stack-trace lines and the exception class name, so only the error
    // prefixes and "boom" are compared.
    assertEquals("error: error: boom", activity.engine.dartExecutor.deliver("echo fail {}").replaceAll("\\s.*at .*", "").split("\n")[0].replaceFirst(" java.*", ""));
  }
}
