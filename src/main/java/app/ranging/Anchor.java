/*
 * Three weighted measurements (fields 1-3), a timestamp (4), a confidence (5), the ranging params (6) and a pair hint (7).
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

/**
 * Every field is final and set only by the constructor, which stores each reference as it is
 * given.
 */
public final class Anchor extends AbstractParcelable {
	public static final Parcelable.Creator<Anchor> CREATOR = new ParcelCreator(12);
	public final WeightedValue primary;
	public final WeightedValue secondary;
	public final WeightedValue tertiary;
	public final long timestamp;
	public final int confidence;
	public final RangingParams rangingParams;
	public final IntPairParcel pairHint;

	public Anchor(WeightedValue primary,WeightedValue secondary,WeightedValue tertiary,long timestamp,int confidence,RangingParams rangingParams,IntPairParcel pairHint) {
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
		this.timestamp = timestamp;
		this.confidence = confidence;
		this.rangingParams = rangingParams;
		this.pairHint = pairHint;
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		// The value beginObject returns must be handed to endObject after the last field, so every
		// write for this object goes between the two calls.
		int header=ParcelWriter.beginObject(20293,out);
		ParcelWriter.writeParcelable(out,1,this.primary,flags);
		ParcelWriter.writeParcelable(out,2,this.secondary,flags);
		ParcelWriter.writeParcelable(out,3,this.tertiary,flags);
		// writeHeader takes the field number and then a size that matches the value written right
		// after it: 8 here for the long timestamp, 4 below for the int confidence.
		ParcelWriter.writeHeader(out,4,8);
		out.writeLong(this.timestamp);
		ParcelWriter.writeHeader(out,5,4);
		out.writeInt(this.confidence);
		// Nested objects go through writeParcelable with the caller's flags, so each writes its
		// own fields.
		ParcelWriter.writeParcelable(out,6,this.rangingParams,flags);
		ParcelWriter.writeParcelable(out,7,this.pairHint,flags);
		ParcelWriter.endObject(header,out);
	}
}
