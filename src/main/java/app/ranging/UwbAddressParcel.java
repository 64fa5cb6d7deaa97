/*
 * A UWB address: its bytes as field 1 and its type as field 2.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

public final class UwbAddressParcel extends AbstractParcelable {
	public static final Parcelable.Creator<UwbAddressParcel> CREATOR = new ParcelCreator(13);
	/**
	 * These fields are public and set after construction; with no constructor of its own the class
	 * starts them at null and 0.
	 */
	public byte[] address;
	public int type;

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		// The byte array goes through writeBytes with no separate writeHeader call, unlike the int
		// of field 2.
		ParcelWriter.writeBytes(out,1,this.address);
		ParcelWriter.writeHeader(out,2,4);
		out.writeInt(this.type);
		ParcelWriter.endObject(header,out);
	}
}
