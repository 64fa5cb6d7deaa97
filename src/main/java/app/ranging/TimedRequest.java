/*
 * FloatArrays data (field 1) with a deadline in ms (field 2) and a quality (field 3).
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

/**
 * Writes fields 1, 2 and 3 in that order: the FloatArrays through ParcelWriter with the caller's
 * flags, then the deadline and the quality, each as a raw value after its own header.
 */
public final class TimedRequest extends AbstractParcelable {
	/**
	 * Android looks up this static CREATOR to read the class back from a Parcel.
	 */
	public static final Parcelable.Creator<TimedRequest> CREATOR = new ParcelCreator(17);
	public final FloatArrays data;
	public final long deadlineMs;
	public final int quality;

	public TimedRequest(FloatArrays data,long deadlineMs,int quality) {
		this.data = data;
		this.deadlineMs = deadlineMs;
		this.quality = quality;
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		ParcelWriter.writeParcelable(out,1,this.data,flags);
		// The 8 given with field 2 matches the eight bytes writeLong puts down, as 4 does for the
		// int of field 3.
		ParcelWriter.writeHeader(out,2,8);
		out.writeLong(this.deadlineMs);
		ParcelWriter.writeHeader(out,3,4);
		out.writeInt(this.quality);
		ParcelWriter.endObject(header,out);
	}
}
