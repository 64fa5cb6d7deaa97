package m3;

import android.location.LocationManager;
import android.os.Looper;

/** Location client: f the request options, h(options) starts GPS updates to the listener. */
public class d_2 {
    public final LocationManager a;
    public final a8.o_2 b;
    public Object f;

    public d_2(LocationManager a, a8.o_2 b, Object f) {
        this.a = a;
        this.b = b;
        this.f = f;
    }

    public void h(Object options) {
        f = options;
        a.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, b::a, Looper.getMainLooper());
    }
}
