/*
 * Immutable carrier of a polling rate that is written to a Parcel as field 1 and printed as text.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import app.parcel.AbstractParcelable;
import app.text.StringConcat;

public final class OdometryConfig extends AbstractParcelable {
	public static final Parcelable.Creator<OdometryConfig> CREATOR = new ParcelCreator(16);
	public final int pollingRateHz;
	public OdometryConfig(int pollingRateHz) {
		this.pollingRateHz = pollingRateHz;
	}

	@Override
	public final String toString() {
		Locale locale = Locale.US;
		return StringConcat.concat(this.pollingRateHz,"OdometryConfig<pollingRateHz=",">");
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		int value=this.pollingRateHz;
		// The header for field 1 is written with 4, the width of the int that follows it.
		ParcelWriter.writeHeader(out,1,4);
		out.writeInt(value);
		// Must come after every field write, since it closes the object opened by beginObject.
		ParcelWriter.endObject(header,out);
	}
}
