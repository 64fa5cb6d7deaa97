/*
 * A status (field 1) with the result states that came with it (field 2).
 */
package app.location;

import app.keepalive.ParcelWriter;
import app.parcel.AbstractParcelable;
import app.ranging.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractParcelable {
	/**
	 * Reading is done by ParcelCreator with kind 28.
	 */
	public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(28);
	public final Status status;
	public final ResultHolder result;

	public StatusResult(Status status,ResultHolder result) {
		this.status = status;
		this.result = result;
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		// Each part is a nested object in its own sized field; a null status or result is left
		// out, not written as empty.
		ParcelWriter.writeParcelable(out,1,this.status,flags);
		ParcelWriter.writeParcelable(out,2,this.result,flags);
		// Patches the body size into the header opened above.
		ParcelWriter.endObject(header,out);
	}
}
