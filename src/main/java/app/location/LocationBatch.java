/*
 * A batch of location requests with two flags, as read by ParcelCreator kind 27 (fields 1 to 3).
 * Only reading is called for: the requests are Play services' LocationRequest.
 */
package app.location;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationBatch {
	public final List<LocationRequest> locations;
	public final boolean hasOutstandingIntentRequests;
	public final boolean clearBatch;

	public LocationBatch(List<LocationRequest> locations,boolean hasOutstandingIntentRequests,boolean clearBatch) {
		this.locations = locations;
		this.hasOutstandingIntentRequests = hasOutstandingIntentRequests;
		this.clearBatch = clearBatch;
	}
}
