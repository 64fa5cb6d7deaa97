/*
 * The states that come with a location settings status. No caller names its fields yet, so it parcels as an empty safe-parcel object and reading
 * one skips whatever fields it holds.
 */
package app.location;

import app.keepalive.ParcelReader;
import app.keepalive.ParcelWriter;
import app.parcel.AbstractParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultHolder extends AbstractParcelable {
	public static final Parcelable.Creator<ResultHolder> CREATOR = new Parcelable.Creator<ResultHolder>() {
		@Override
		public ResultHolder createFromParcel(Parcel src) {
			int end = ParcelReader.readHeader(src);
			src.setDataPosition(end);
			return new ResultHolder();
		}

		@Override
		public ResultHolder[] newArray(int size) {
			return new ResultHolder[size];
		}
	};

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		ParcelWriter.endObject(ParcelWriter.beginObject(20293,out),out);
	}
}
