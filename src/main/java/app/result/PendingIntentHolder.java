/*
 * An activity's result: the result code, then a 0/1 flag and the data Intent when there is one.
 */
package app.result;

import app.ranging.ParcelCreator;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentHolder implements Parcelable {
	public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new ParcelCreator(20);
	public final Intent data;
	public final int resultCode;

	public PendingIntentHolder(Intent data,int resultCode) {
		this.data = data;
		this.resultCode = resultCode;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		out.writeInt(this.resultCode);
		out.writeInt(this.data == null ? 0 : 1);
		if (this.data != null) {
			this.data.writeToParcel(out,flags);
		}
	}
}
