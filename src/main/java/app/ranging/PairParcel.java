/*
 * Carries a Pose and an Anchor across a Parcel as fields 1 and 2. Two instances are equal when
 * both members are equal by Objects.equals, which also counts two nulls as equal, and the hash
 * combines both members.
 */
package app.ranging;

import app.keepalive.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.parcel.AbstractParcelable;

public final class PairParcel extends AbstractParcelable {
	public static final Parcelable.Creator<PairParcel> CREATOR = new ParcelCreator(4);
	public Pose first;
	public Anchor second;

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof PairParcel) {
			PairParcel stop = (PairParcel) obj;
			return Objects.equals(this.first,stop.first) && Objects.equals(this.second,stop.second);
		}
		return false;
	}
	@Override
	public final int hashCode() {
		return Objects.hash(this.first,this.second);
	}

	@Override
	public final void writeToParcel(Parcel out,int flags) {
		int header=ParcelWriter.beginObject(20293,out);
		ParcelWriter.writeParcelable(out,1,this.first,flags);
		// The field numbers identify each member in the written data, so renumbering them changes
		// the layout.
		ParcelWriter.writeParcelable(out,2,this.second,flags);
		ParcelWriter.endObject(header,out);
	}
}
