/*
 * A full ranging request, parceled as fields 1 to 15 in the order the creator reads them.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;

import app.identity.ClientIdentity;

/**
 * All fields are public and not final; a caller sets them before writeToParcel, and object fields
 * left unset stay null.
 */
public final class FullRequest extends AbstractParcelable {
	public static final Parcelable.Creator<FullRequest> CREATOR = new ParcelCreator(11);
	public int type;
	public int count;
	public byte[] payloadA;
	public ComplexChannelParcel identifier;
	public int mode;
	public Pose[] poses;
	public int priority;
	public byte[] payloadB;
	public Pose pose;
	public IntTripleParcel triple;
	public int timeout;
	public int interval;
	public boolean enabled;
	public IntPairStateParcel pairState;
	public ClientIdentity client;

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		// Field numbers run from 1 to 15 without a gap and are written in rising order, all before
		// endObject.
		int header=ParcelWriter.beginObject(20293,out);
		ParcelWriter.writeHeader(out,1,4);
		out.writeInt(this.type);
		ParcelWriter.writeHeader(out,2,4);
		out.writeInt(this.count);
		ParcelWriter.writeBytes(out,3,this.payloadA);
		ParcelWriter.writeParcelable(out,4,this.identifier,flags);
		ParcelWriter.writeHeader(out,5,4);
		out.writeInt(this.mode);
		// The poses array goes through writeTypedArray, while the single pose in field 9 uses
		// writeParcelable.
		ParcelWriter.writeTypedArray(out,6,this.poses,flags);
		ParcelWriter.writeHeader(out,7,4);
		out.writeInt(this.priority);
		ParcelWriter.writeBytes(out,8,this.payloadB);
		ParcelWriter.writeParcelable(out,9,this.pose,flags);
		ParcelWriter.writeParcelable(out,10,this.triple,flags);
		ParcelWriter.writeHeader(out,11,4);
		out.writeInt(this.timeout);
		ParcelWriter.writeHeader(out,12,4);
		out.writeInt(this.interval);
		ParcelWriter.writeHeader(out,13,4);
		// The boolean is written as an int, 1 for true and 0 for false, under a 4-byte header.
		out.writeInt(this.enabled ? 1 : 0);
		ParcelWriter.writeParcelable(out,14,this.pairState,flags);
		ParcelWriter.writeParcelable(out,15,this.client,flags);
		ParcelWriter.endObject(header,out);
	}
}
