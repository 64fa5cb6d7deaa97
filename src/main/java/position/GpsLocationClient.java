package position;

import android.location.LocationManager;
import android.os.Looper;

/** Location client: the request options; startUpdates(options) starts GPS updates to the listener. */
public class GpsLocationClient {
    public final LocationManager locationManager;
    public final PositionListener listener;
    public Object options;

    public GpsLocationClient(LocationManager locationManager, PositionListener listener, Object options) {
        this.locationManager = locationManager;
        this.listener = listener;
        this.options = options;
    }

    public void startUpdates(Object options) {
        this.options = options;
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener::onLocation, Looper.getMainLooper());
    }
}
