// Stand-in for the Flutter engine (a host program no registry serves): it only holds the Dart
// executor and passes messages through it.
package engine;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.view.textservice.TextServicesManager;
import android.widget.FrameLayout;
import app.channel.BinaryMessenger;
import app.channel.MethodCallHandler;
import app.channel.MethodChannel;
import app.core.SensitiveContentHandler;
import app.dart.DartExecutor;
import app.holder.ValueHolder;
import app.image.DelegateHolder;
import app.keepalive.Message;
import app.locale.LocaleHelper;
import app.platform.PlatformViewsHandler;
import app.plugin.PluginHandler;
import app.processtext.ProcessTextHandler;
import com.linusu.flutter_web_auth_2.FlutterWebAuth2Plugin;
import io.flutter.plugin.editing.SpellCheckPlugin;
import java.nio.ByteBuffer;

public class AppState implements BinaryMessenger {
  public final DartExecutor dartExecutor = new DartExecutor();
  public final Renderer renderer = new Renderer();
  public FrameLayout view;
  public PluginHandler system;
  public ProcessTextHandler processText;

  public AppState() {}

  /**
   * As the engine attached to an activity: its view, the platform channels served by PluginHandler, and the plugins
   * the app's registrant adds (flutter_web_auth_2).
   */
  public AppState(Activity activity) {
    view = new FrameLayout(activity);
    // Unlike Flutter's FlutterEngine, which never touches an activity's views, this stub replaces
    // the activity's whole content with a new FrameLayout.
    activity.setContentView(view);
    system = new PluginHandler(dartExecutor);
    new PluginHandler((BinaryMessenger) dartExecutor);
    processText = new ProcessTextHandler(activity);
    channel("flutter/mousecursor", new PluginHandler(3, new ValueHolder(new ValueHolder(view))));
    channel("flutter/platform_views", new PluginHandler(4, new Message(new PlatformViewsHandler(view))));
    channel("flutter/processtext", new PluginHandler(5, new Message(processText)));
    channel("flutter/scribe", new PluginHandler(6, new ValueHolder(
        new DelegateHolder(activity.getSystemService(InputMethodManager.class), view))));
    channel("flutter/sensitivecontent", new PluginHandler(7, new ValueHolder(new SensitiveContentHandler(view))));
    channel("flutter/spellcheck", new PluginHandler(8, new ValueHolder(
        new SpellCheckPlugin(activity.getSystemService(TextServicesManager.class)))));
    PluginHandler strings = new PluginHandler(0, new LocaleHelper(activity));
    MethodCallHandler localization = (call, result) ->
        result.success(strings.getLocalizedString((String) call.argument("key"), (String) call.argument("locale")));
    new MethodChannel(dartExecutor, "flutter/localization").setMethodCallHandler(localization);
    new FlutterWebAuth2Plugin(activity, dartExecutor);
  }

  private void channel(String name, PluginHandler handler) {
    new MethodChannel(dartExecutor, name).setMethodCallHandler(handler);
  }

  @Override
  public void send(String channel, ByteBuffer message, Reply callback) {
    dartExecutor.send(channel, message, callback);
  }

  @Override
  public void setMessageHandler(String channel, Handler handler) {
    dartExecutor.setMessageHandler(channel, handler);
  }
}
