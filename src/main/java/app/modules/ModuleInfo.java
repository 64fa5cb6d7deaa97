/*
 * The module a location request comes from. No caller names its fields yet, so it parcels as an empty safe-parcel object and reading
 * one skips whatever fields it holds.
 */
package app.modules;

import app.keepalive.ParcelReader;
import app.keepalive.ParcelWriter;
import app.parcel.AbstractParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModuleInfo extends AbstractParcelable {
	public static final Parcelable.Creator<ModuleInfo> CREATOR = new Parcelable.Creator<ModuleInfo>() {
		@Override
		public ModuleInfo createFromParcel(Parcel src) {
			int end = ParcelReader.readHeader(src);
			src.setDataPosition(end);
			return new ModuleInfo();
		}

		@Override
		public ModuleInfo[] newArray(int size) {
			return new ModuleInfo[size];
		}
	};

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		ParcelWriter.endObject(ParcelWriter.beginObject(20293,out),out);
	}
}
