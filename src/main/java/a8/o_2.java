package a8;

import android.location.Location;

/** Receives positions (a) or a position error (b). */
public interface o_2 {
    void a(Location location);

    void b(l3.b_2 error);
}
