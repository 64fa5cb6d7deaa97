/*
 * A request to start an IntentSender: the sender, its fill-in Intent, the flags mask and values.
 */
package app.result;

import app.ranging.ParcelCreator;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * No count or version is written, so a reader must take the sender, the Intent and the two ints in
 * exactly this order; writeParcelable records each object's class so it can be rebuilt, and writes
 * a null marker when the object is null.
 */
public final class PendingSenderHolder implements Parcelable {
	public static final Parcelable.Creator<PendingSenderHolder> CREATOR = new ParcelCreator(21);
	public final IntentSender sender;
	public final Intent fillInIntent;
	public final int flagsMask;
	public final int flagsValues;

	public PendingSenderHolder(IntentSender sender,Intent fillInIntent,int flagsMask,int flagsValues) {
		this.sender = sender;
		this.fillInIntent = fillInIntent;
		this.flagsMask = flagsMask;
		this.flagsValues = flagsValues;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		out.writeParcelable(this.sender,flags);
		out.writeParcelable(this.fillInIntent,flags);
		out.writeInt(this.flagsMask);
		out.writeInt(this.flagsValues);
	}
}
