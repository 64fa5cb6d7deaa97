/*
 * A result code (field 1) with the odometry settings it came with (field 2).
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

/**
 * Field 1, the code, goes out as a header and then a raw int, while field 2 hands the config to
 * ParcelWriter along with the caller's flags.
 */
public final class SettingsResult extends AbstractParcelable {
	/**
	 * Android looks up this static CREATOR to read the class back from a Parcel.
	 */
	public static final Parcelable.Creator<SettingsResult> CREATOR = new ParcelCreator(2);
	public final int code;
	public final OdometryConfig data;

	public SettingsResult(int code,OdometryConfig data) {
		this.code = code;
		this.data = data;
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		// The value beginObject returns is handed to endObject, so every field must be written
		// between the two calls.
		int header=ParcelWriter.beginObject(20293,out);
		ParcelWriter.writeHeader(out,1,4);
		out.writeInt(this.code);
		ParcelWriter.writeParcelable(out,2,this.data,flags);
		ParcelWriter.endObject(header,out);
	}
}
