/*
 * Mutable pair of ints parceled as fields 1 and 2, each under a header with 4; with no
 * constructor, both start at 0.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.parcel.AbstractParcelable;

public final class IntPairStateParcel extends AbstractParcelable {
	public static final Parcelable.Creator<IntPairStateParcel> CREATOR = new ParcelCreator(8);
	public int first;
	public int second;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof IntPairStateParcel) {
			IntPairStateParcel stop = (IntPairStateParcel) obj;
			// Boxed equals matches == here, so two fresh instances, both (0, 0), are equal.
			return Integer.valueOf(this.first).equals(stop.first) && Integer.valueOf(this.second).equals(stop.second);
		}
		return false;
	}
	@Override
	public final int hashCode() {
		// Hashes the same two ints that equals compares, which keeps the two methods consistent.
		return Objects.hash(this.first, this.second);
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		int value=this.first;
		ParcelWriter.writeHeader(out,1,4);
		out.writeInt(value);
		int value2=this.second;
		ParcelWriter.writeHeader(out,2,4);
		out.writeInt(value2);
		ParcelWriter.endObject(header,out);
	}
}
