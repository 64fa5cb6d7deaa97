/*
 * Mutable triple of ints sent through a Parcel as fields 1, 2 and 3 in that order, each written as
 * a header with 4 followed by the int. Because the fields are public and mutable, changing one
 * after the object goes into a hash set changes its hash.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.parcel.AbstractParcelable;

public final class IntTripleParcel extends AbstractParcelable {
	public static final Parcelable.Creator<IntTripleParcel> CREATOR = new ParcelCreator(7);
	public int first;
	public int second;
	public int third;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof IntTripleParcel) {
			IntTripleParcel stop = (IntTripleParcel) obj;
			// Boxing each int and calling equals matches ==, so (1, 2, 3) equals another (1, 2, 3)
			// but not (1, 3, 2).
			return Integer.valueOf(this.first).equals(stop.first) && Integer.valueOf(this.second).equals(stop.second) && Integer.valueOf(this.third).equals(stop.third);
		}
		return false;
	}
	@Override
	public final int hashCode() {
		return Objects.hash(this.first,this.second,this.third);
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
		int value3=this.third;
		ParcelWriter.writeHeader(out,3,4);
		out.writeInt(value3);
		ParcelWriter.endObject(header,out);
	}
}
