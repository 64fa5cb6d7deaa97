/*
 * The UWB address of one peer, parceled as field 1.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

/**
 * The address is public and not final, and it is the only field written.
 */
public final class Pose extends AbstractParcelable {
	public static final Parcelable.Creator<Pose> CREATOR = new ParcelCreator(15);
	public UwbAddressParcel address;

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		// Field 1 holds the address as a nested object between beginObject and endObject.
		int header=ParcelWriter.beginObject(20293,out);
		ParcelWriter.writeParcelable(out,1,this.address,flags);
		ParcelWriter.endObject(header,out);
	}
}
