package position;

import android.location.Location;

/** Receives positions or a position error. */
public interface PositionListener {
    void onLocation(Location location);

    void onError(PositionError error);
}
