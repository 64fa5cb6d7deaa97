/*
 * Pairs a Pose with an int for parceling: the Pose goes out as field 1 and the int as field 2, and
 * equality and hashing use both.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.parcel.AbstractParcelable;

public final class ObjectIntParcel extends AbstractParcelable {
	public static final Parcelable.Creator<ObjectIntParcel> CREATOR = new ParcelCreator(5);
	public Pose payload;
	public int value;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof ObjectIntParcel) {
			ObjectIntParcel stop = (ObjectIntParcel) obj;
			// Boxing the int and calling equals gives the same result as ==; two null payloads
			// count as equal.
			return Objects.equals(this.payload,stop.payload) && Integer.valueOf(this.value).equals(stop.value);
		}
		return false;
	}
	@Override
	public final int hashCode() {
		return Objects.hash(this.payload,this.value);
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		ParcelWriter.writeParcelable(out,1,this.payload,flags);
		int value=this.value;
		// The int's header carries 4, while the Pose above is written by writeParcelable.
		ParcelWriter.writeHeader(out,2,4);
		out.writeInt(value);
		ParcelWriter.endObject(header,out);
	}
}
