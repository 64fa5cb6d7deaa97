/*
 * Two float arrays, parceled as fields 1 and 2; a null array is left out.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

/**
 * Both fields are final, but the constructor keeps the arrays it is given, so later changes a
 * caller makes to them show up when the object is written.
 */
public final class FloatArrays extends AbstractParcelable {
	public static final Parcelable.Creator<FloatArrays> CREATOR = new ParcelCreator(18);
	public final float[] first;
	public final float[] second;

	public FloatArrays(float[] first,float[] second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		ParcelWriter.writeFloatArray(out,1,this.first);
		ParcelWriter.writeFloatArray(out,2,this.second);
		ParcelWriter.endObject(header,out);
	}
}
