/*
 * Parcelable bundle of ranging settings with value equality and a field-numbered parcel form.
 * equals and hashCode cover every field, comparing byte arrays by content. writeToParcel emits the
 * same fields as entries numbered 1 to 14 in declaration order, inside one object. CREATOR is a
 * ParcelCreator built with kind 0.
 */
package app.ranging;

import app.keepalive.ParcelWriter;
import parcel.AbstractParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class RangingParams extends AbstractParcelable {
    public static final Parcelable.Creator<RangingParams> CREATOR = new ParcelCreator(0);

    public int channel;
    public int preambleId;
    public int rangingInterval;
    public int slotDuration;
    public int hopMode;
    public long startTime;
    public long stopTime;
    public float minRange;
    public float maxRange;
    public long deviceTimeout;
    public long sessionTimeout;
    public int rangingMode;
    /**
     * key and vendorData may be null; Arrays.equals and Arrays.hashCode accept null, and two nulls
     * compare equal.
     */
    public byte[] key;
    public byte[] vendorData;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof RangingParams) {
            RangingParams params = (RangingParams) o;
            // Every primitive is compared boxed, so floats follow Float.equals: NaN equals NaN,
            // and 0.0 differs from -0.0, unlike with ==.
            return Integer.valueOf(channel).equals(params.channel) && Integer.valueOf(preambleId).equals(params.preambleId) &&
                    Integer.valueOf(rangingInterval).equals(params.rangingInterval) &&
                    Integer.valueOf(slotDuration).equals(params.slotDuration) &&
                    Integer.valueOf(hopMode).equals(params.hopMode) && Long.valueOf(startTime).equals(params.startTime) &&
                    Long.valueOf(stopTime).equals(params.stopTime) &&
                    Float.valueOf(minRange).equals(params.minRange) && Float.valueOf(maxRange).equals(params.maxRange) &&
                    Long.valueOf(deviceTimeout).equals(params.deviceTimeout) &&
                    Long.valueOf(sessionTimeout).equals(params.sessionTimeout) &&
                    Integer.valueOf(rangingMode).equals(params.rangingMode) &&
                    Arrays.equals(key, params.key) && Arrays.equals(vendorData, params.vendorData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The arrays are hashed by content before being passed in, so equal arrays give equal
        // hashes, consistent with equals; passed directly, they would hash by identity.
        return Objects.hash(channel, preambleId, rangingInterval, slotDuration, hopMode, startTime, stopTime, minRange, maxRange, deviceTimeout, sessionTimeout, rangingMode, Integer.valueOf(Arrays.hashCode(key)), Integer.valueOf(Arrays.hashCode(vendorData)));
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObject(20293, out);
        // Each fixed-size field is preceded by a header with its field number and byte size, 4 for
        // int and float and 8 for long. Field 6, startTime, for example, writes header (6, 8) and
        // then the long.
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(channel);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(preambleId);
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(rangingInterval);
        ParcelWriter.writeHeader(out, 4, 4);
        out.writeInt(slotDuration);
        ParcelWriter.writeHeader(out, 5, 4);
        out.writeInt(hopMode);
        ParcelWriter.writeHeader(out, 6, 8);
        out.writeLong(startTime);
        ParcelWriter.writeHeader(out, 7, 8);
        out.writeLong(stopTime);
        ParcelWriter.writeHeader(out, 8, 4);
        out.writeFloat(minRange);
        ParcelWriter.writeHeader(out, 9, 4);
        out.writeFloat(maxRange);
        ParcelWriter.writeHeader(out, 10, 8);
        out.writeLong(deviceTimeout);
        ParcelWriter.writeHeader(out, 11, 8);
        out.writeLong(sessionTimeout);
        ParcelWriter.writeHeader(out, 12, 4);
        out.writeInt(rangingMode);
        // Fields 13 and 14 go through writeBytes with their numbers instead of an explicit header.
        ParcelWriter.writeBytes(out, 13, key);
        ParcelWriter.writeBytes(out, 14, vendorData);
        // Closes the object opened at start, so every field must be written before this call.
        ParcelWriter.finishObject(start, out);
    }
}
