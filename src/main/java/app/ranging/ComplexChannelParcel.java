/*
 * A UWB complex channel: channel number, preamble code and session code as fields 1 to 3.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

/**
 * The three ints are public and not final, so a caller fills them in before the object is written.
 */
public final class ComplexChannelParcel extends AbstractParcelable {
	public static final Parcelable.Creator<ComplexChannelParcel> CREATOR = new ParcelCreator(14);
	public int channelNumber;
	public int preambleCode;
	public int sessionCode;

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		// Each int goes under a header with its field number and a size of 4, the byte size of the
		// int that follows.
		ParcelWriter.writeHeader(out,1,4);
		out.writeInt(this.channelNumber);
		ParcelWriter.writeHeader(out,2,4);
		out.writeInt(this.preambleCode);
		ParcelWriter.writeHeader(out,3,4);
		out.writeInt(this.sessionCode);
		ParcelWriter.endObject(header,out);
	}
}
