package bluetooth.pigeon;

import app.keepalive.Equality;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

public final class AdvertiseDataArgs {
    public final Boolean includeDeviceName;
    public final Boolean includeTxPowerLevel;
    public final List serviceUuids;
    public final Map serviceData;
    public final List manufacturerSpecificData;

    public AdvertiseDataArgs(Boolean includeDeviceNameArgs, Boolean includeTXPowerLevelArgs, List serviceUUIDsArgs, Map serviceDataArgs, List manufacturerSpecificDataArgs) {
        this.includeDeviceName = includeDeviceNameArgs;
        this.includeTxPowerLevel =  includeTXPowerLevelArgs;
        this.serviceUuids = serviceUUIDsArgs;
        this.serviceData = serviceDataArgs;
        this.manufacturerSpecificData = manufacturerSpecificDataArgs;
    }

    public final List toList() {
        Object[] elements = new Object[]{this.includeDeviceName, this.includeTxPowerLevel, this.serviceUuids, this.serviceData, this.manufacturerSpecificData};
        return CollectionsKt.listOf(elements);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AdvertiseDataArgs)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return Equality.areEqual(this.toList(), ((AdvertiseDataArgs) other).toList());
    }

    @Override
    public final int hashCode() {
        return this.toList().hashCode();
    }

    @Override
    public final String toString() {
        return "AdvertiseDataArgs(includeDeviceNameArgs=" + this.includeDeviceName + ", includeTXPowerLevelArgs=" + this.includeTxPowerLevel + ", serviceUUIDsArgs=" + this.serviceUuids + ", serviceDataArgs=" + this.serviceData + ", manufacturerSpecificDataArgs=" + this.manufacturerSpecificData + ")";
    }
}
