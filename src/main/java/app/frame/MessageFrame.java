/*
 * A view's saved state with one int value, written after the parent state.
 */
package app.frame;

import app.ranging.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class MessageFrame extends View.BaseSavedState {
	public static final Parcelable.Creator<MessageFrame> CREATOR = new ParcelCreator(22);
	public int value;

	public MessageFrame(Parcel src) {
		super(src);
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		super.writeToParcel(out,flags);
		out.writeInt(this.value);
	}
}
