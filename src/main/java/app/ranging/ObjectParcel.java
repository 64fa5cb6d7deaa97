/*
 * Wraps one Pose for passing through an Android Parcel, written as field 1; equality and the hash
 * depend on the payload alone, and two null payloads count as equal.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.parcel.AbstractParcelable;

public final class ObjectParcel extends AbstractParcelable {
	public static final Parcelable.Creator<ObjectParcel> CREATOR = new ParcelCreator(3);
	public Pose payload;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof ObjectParcel) {
			return Objects.equals(this.payload, ((ObjectParcel) obj).payload);
		}
		return false;
	}
	@Override
	public final int hashCode() {
		return Objects.hash(this.payload);
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		// The value returned here goes to endObject, which closes the object; every field must be
		// written between the two calls.
		int header=ParcelWriter.beginObject(20293,out);
		ParcelWriter.writeParcelable(out,1,this.payload,flags);
		ParcelWriter.endObject(header,out);
	}
}
