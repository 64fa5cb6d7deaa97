/*
 * One source's entry in a location availability. No caller names its fields yet, so it parcels as an empty safe-parcel object and reading
 * one skips whatever fields it holds.
 */
package app.location;

import app.keepalive.ParcelReader;
import app.keepalive.ParcelWriter;
import app.parcel.AbstractParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationAvailabilityEntry extends AbstractParcelable {
	public static final Parcelable.Creator<LocationAvailabilityEntry> CREATOR = new Parcelable.Creator<LocationAvailabilityEntry>() {
		@Override
		public LocationAvailabilityEntry createFromParcel(Parcel src) {
			int end = ParcelReader.readHeader(src);
			src.setDataPosition(end);
			return new LocationAvailabilityEntry();
		}

		@Override
		public LocationAvailabilityEntry[] newArray(int size) {
			return new LocationAvailabilityEntry[size];
		}
	};

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		ParcelWriter.endObject(ParcelWriter.beginObject(20293,out),out);
	}
}
