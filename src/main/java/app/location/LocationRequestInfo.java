/*
 * A location request's lifetime in ms (field 1), call count (2), whether it decays on use (3)
 * and the module it comes from (5).
 */
package app.location;

import app.keepalive.ParcelWriter;
import app.modules.ModuleInfo;
import app.parcel.AbstractParcelable;
import app.ranging.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestInfo extends AbstractParcelable {
	/**
	 * Reading is done by ParcelCreator with kind 23; this class only writes.
	 */
	public static final Parcelable.Creator<LocationRequestInfo> CREATOR = new ParcelCreator(23);
	public final long estimatedRemainingLifetimeMs;
	public final int callCount;
	public final boolean decayOnUse;
	public final ModuleInfo moduleInfo;

	public LocationRequestInfo(long estimatedRemainingLifetimeMs,int callCount,boolean decayOnUse,ModuleInfo moduleInfo) {
		this.estimatedRemainingLifetimeMs = estimatedRemainingLifetimeMs;
		this.callCount = callCount;
		this.decayOnUse = decayOnUse;
		this.moduleInfo = moduleInfo;
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		// Object id 20293 is what ParcelReader.readHeader requires in the low 16 bits; header is
		// the body start that endObject needs.
		int header=ParcelWriter.beginObject(20293,out);
		// Sizes 8 and 4 match the exact sizes that readLongField and readIntField demand.
		ParcelWriter.writeHeader(out,1,8);
		out.writeLong(this.estimatedRemainingLifetimeMs);
		ParcelWriter.writeHeader(out,2,4);
		out.writeInt(this.callCount);
		ParcelWriter.writeHeader(out,3,4);
		// The boolean goes out as an int, 1 or 0, and reads back as true when nonzero.
		out.writeInt(this.decayOnUse ? 1 : 0);
		// Field 5 is a nested object and is left out when moduleInfo is null; no field 4 is
		// written.
		ParcelWriter.writeParcelable(out,5,this.moduleInfo,flags);
		ParcelWriter.endObject(header,out);
	}
}
