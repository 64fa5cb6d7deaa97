/*
 * Immutable pair of ints written to a Parcel as fields 1 and 2, each preceded by a header carrying
 * 4.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.parcel.AbstractParcelable;

public final class IntPairParcel extends AbstractParcelable {
	public static final Parcelable.Creator<IntPairParcel> CREATOR = new ParcelCreator(6);
	public final int first;
	public final int second;

	public IntPairParcel(int first,int second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof IntPairParcel) {
			IntPairParcel stop = (IntPairParcel) obj;
			// Order matters: (1, 2) and (2, 1) are unequal.
			return this.first == stop.first && this.second == stop.second;
		}
		return false;
	}
	@Override
	public final int hashCode() {
		// Objects.hash boxes both ints, so equal pairs always hash alike.
		return Objects.hash(this.first, this.second);
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		int value=this.first;
		ParcelWriter.writeHeader(out,1,4);
		// The first int must follow its own header directly, before the second field's header is
		// written.
		out.writeInt(value);
		int value2=this.second;
		ParcelWriter.writeHeader(out,2,4);
		out.writeInt(value2);
		ParcelWriter.endObject(header,out);
	}
}
