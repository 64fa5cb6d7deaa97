/*
 * A Pose (field 1) with the scope it ranges in (field 2).
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

/**
 * Both fields are public and not final, so a caller sets them before writing.
 */
public final class RangingScope extends AbstractParcelable {
	public static final Parcelable.Creator<RangingScope> CREATOR = new ParcelCreator(1);
	public Pose payload;
	public int scope;

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		ParcelWriter.writeParcelable(out,1,this.payload,flags);
		// The int scope goes under a 4-byte header after the nested payload in field 1.
		ParcelWriter.writeHeader(out,2,4);
		out.writeInt(this.scope);
		ParcelWriter.endObject(header,out);
	}
}
