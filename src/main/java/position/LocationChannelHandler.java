package position;

import android.content.Context;
import android.location.Location;
import app.channel.BinaryMessenger;
import app.channel.MethodCallHandler;
import app.channel.MethodChannel;
import app.handlers.MultiCallbackDispatcher;
import app.holder.CallbackTarget;
import app.keepalive.Message;
import app.platform.MethodResult;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.tasks.TaskImpl;
import java.util.HashMap;
import java.util.Map;

/** The location channel: whether location services are on, and the last known position. */
public final class LocationChannelHandler implements MethodCallHandler {
  public static final String CHANNEL = "flutter.baseflow.com/geolocator_android";
  public final Context context;

  public LocationChannelHandler(Context context, BinaryMessenger messenger) {
    this.context = context;
    new MethodChannel(messenger, CHANNEL).setMethodCallHandler(this);
  }

  @Override
  public void onMethodCall(Message call, MethodResult result) {
    switch (call.method) {
      case "isLocationServiceEnabled":
        LocationClient.checkLocationSettings(context)
            .addOnCompleteListener(Runnable::run, new MultiCallbackDispatcher(18, new CallbackTarget(18, result)));
        return;
      case "getLastKnownPosition": {
        PositionListener listener = new PositionListener() {
          @Override
          public void onLocation(Location location) {
            result.success(location == null ? null : toMap(location));
          }

          @Override
          public void onError(PositionError error) {
            result.error(error.toString(), error.description(), null);
          }
        };
        MultiCallbackDispatcher dispatcher = new MultiCallbackDispatcher(0, listener);
        TaskImpl task = LocationClient.getLastLocation(context);
        task.addOnSuccessListener(Runnable::run, dispatcher);
        task.addOnFailureListener(Runnable::run, dispatcher);
        return;
      }
      default:
        result.notImplemented();
    }
  }

  static Map<String, Object> toMap(Location location) {
    Map<String, Object> map = new HashMap<>();
    map.put("latitude", location.getLatitude());
    map.put("longitude", location.getLongitude());
    map.put("timestamp", location.getTime());
    map.put("accuracy", (double) location.getAccuracy());
    map.put("altitude", location.getAltitude());
    map.put("speed", (double) location.getSpeed());
    map.put("heading", (double) location.getBearing());
    return map;
  }
}
