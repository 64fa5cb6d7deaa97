/*
 * Mutable per-frame tracking record made of three flags, two counts, five int arrays, a scale and
 * two more flags, written to a Parcel as fields 1 to 13 in declaration order. Equality and hashing
 * cover all thirteen fields and treat the arrays by content.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

import app.parcel.AbstractParcelable;

public final class FrameDataParcel extends AbstractParcelable {
	public static final Parcelable.Creator<FrameDataParcel> CREATOR = new ParcelCreator(9);
	public boolean isTracking;
	public boolean isInitialized;
	public boolean isLimited;
	public int featureCount;
	public int matchCount;
	public int[] featurePoints;
	public int[] featureIds;
	public float scale;
	public int[] lowerBounds;
	public int[] upperBounds;
	public int[] indices;
	public boolean hasDepth;
	public boolean hasLight;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof FrameDataParcel) {
			FrameDataParcel stop = (FrameDataParcel) obj;
			// Float.equals compares bit patterns, so NaN equals NaN but 0.0f and -0.0f differ,
			// unlike ==; Arrays.equals counts two null arrays as equal and otherwise compares
			// element by element.
			return Boolean.valueOf(this.isTracking).equals(stop.isTracking) && Boolean.valueOf(this.isInitialized).equals(stop.isInitialized) && Boolean.valueOf(this.isLimited).equals(stop.isLimited) && Integer.valueOf(this.featureCount).equals(stop.featureCount) && Integer.valueOf(this.matchCount).equals(stop.matchCount) && Arrays.equals(this.featurePoints,stop.featurePoints) && Arrays.equals(this.featureIds,stop.featureIds) && Float.valueOf(this.scale).equals(stop.scale) && Arrays.equals(this.lowerBounds,stop.lowerBounds) && Arrays.equals(this.upperBounds,stop.upperBounds) && Arrays.equals(this.indices,stop.indices) && Boolean.valueOf(this.hasDepth).equals(stop.hasDepth) && Boolean.valueOf(this.hasLight).equals(stop.hasLight);
		}
		return false;
	}
	@Override
	public final int hashCode() {
		// Each array is reduced to a content hash before Objects.hash, which would otherwise use
		// array identity; this keeps equal instances hashing alike, since equals compares
		// contents.
		return Objects.hash(this.isTracking,this.isInitialized,this.isLimited,this.featureCount,this.matchCount,Integer.valueOf(Arrays.hashCode(this.featurePoints)),Integer.valueOf(Arrays.hashCode(this.featureIds)),this.scale,Integer.valueOf(Arrays.hashCode(this.lowerBounds)),Integer.valueOf(Arrays.hashCode(this.upperBounds)),Integer.valueOf(Arrays.hashCode(this.indices)),this.hasDepth,this.hasLight);
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		boolean tracking=this.isTracking;
		ParcelWriter.writeHeader(out,1,4);
		// Booleans go out as ints, 1 for true and 0 for false, each under a header with 4.
		out.writeInt(tracking ? 1 : 0);
		boolean initialized=this.isInitialized;
		ParcelWriter.writeHeader(out,2,4);
		out.writeInt(initialized ? 1 : 0);
		boolean limited=this.isLimited;
		ParcelWriter.writeHeader(out,3,4);
		out.writeInt(limited ? 1 : 0);
		int features=this.featureCount;
		ParcelWriter.writeHeader(out,4,4);
		out.writeInt(features);
		int matches=this.matchCount;
		ParcelWriter.writeHeader(out,5,4);
		out.writeInt(matches);
		// Arrays go through writeIntArray with their field number instead of a header with 4,
		// since their length is not fixed.
		ParcelWriter.writeIntArray(out,6,this.featurePoints);
		ParcelWriter.writeIntArray(out,7,this.featureIds);
		float scaleValue=this.scale;
		ParcelWriter.writeHeader(out,8,4);
		// The scale is the only float, written as field 8 between the array fields 7 and 9.
		out.writeFloat(scaleValue);
		ParcelWriter.writeIntArray(out,9,this.lowerBounds);
		ParcelWriter.writeIntArray(out,10,this.upperBounds);
		ParcelWriter.writeIntArray(out,11,this.indices);
		boolean depth=this.hasDepth;
		ParcelWriter.writeHeader(out,12,4);
		out.writeInt(depth ? 1 : 0);
		boolean light=this.hasLight;
		ParcelWriter.writeHeader(out,13,4);
		out.writeInt(light ? 1 : 0);
		ParcelWriter.endObject(header,out);
	}
}
