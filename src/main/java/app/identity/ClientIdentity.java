/*
 * The identity of the client a request is made for. No caller names its fields yet, so it parcels as an empty safe-parcel object and reading
 * one skips whatever fields it holds.
 */
package app.identity;

import app.keepalive.ParcelReader;
import app.keepalive.ParcelWriter;
import app.parcel.AbstractParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientIdentity extends AbstractParcelable {
	public static final Parcelable.Creator<ClientIdentity> CREATOR = new Parcelable.Creator<ClientIdentity>() {
		@Override
		public ClientIdentity createFromParcel(Parcel src) {
			int end = ParcelReader.readHeader(src);
			src.setDataPosition(end);
			return new ClientIdentity();
		}

		@Override
		public ClientIdentity[] newArray(int size) {
			return new ClientIdentity[size];
		}
	};

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		ParcelWriter.endObject(ParcelWriter.beginObject(20293,out),out);
	}
}
