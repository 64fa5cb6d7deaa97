// Stand-in for Play services' LocationSettingsResponse: only the members the app calls.
package com.google.android.gms.location;

/** Location settings response: the states it holds. */
public class LocationSettingsResponse {
    private final LocationSettingsStates states;

    public LocationSettingsResponse(LocationSettingsStates states) {
        this.states = states;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return states;
    }
}
