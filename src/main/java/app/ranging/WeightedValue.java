/*
 * An int value (field 1) with its float weight (field 2).
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

public final class WeightedValue extends AbstractParcelable {
	public static final Parcelable.Creator<WeightedValue> CREATOR = new ParcelCreator(10);
	/**
	 * These are public, non-final fields with no constructor of their own, so value starts at 0
	 * and weight at 0.0 until set.
	 */
	public int value;
	public float weight;

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		// Both fields are four-byte values, so each header is given 4 before writeInt or
		// writeFloat.
		ParcelWriter.writeHeader(out,1,4);
		out.writeInt(this.value);
		ParcelWriter.writeHeader(out,2,4);
		out.writeFloat(this.weight);
		ParcelWriter.endObject(header,out);
	}
}
