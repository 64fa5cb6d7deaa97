/*
 * Holds one scanned advertisement as onDiscovered assembles it: the device name, which may be
 * null, the service UUID strings, service data keyed by UUID string, and the manufacturer entries.
 */
package bluetooth.pigeon;

import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

/** An advertisement heard in a scan. */
public final class GroupRecord {
    public final String name;
    public final List serviceUuids;
    public final Map serviceData;
    public final List manufacturerSpecificData;

    public GroupRecord(String name, List serviceUuids, Map serviceData, List manufacturerSpecificData) {
        this.name = name;
        this.serviceUuids = serviceUuids;
        this.serviceData = serviceData;
        this.manufacturerSpecificData = manufacturerSpecificData;
    }

    public List toList() {
        // The list positions are fixed, so a reader must use these indexes.
        return CollectionsKt.listOf(new Object[] {name, serviceUuids, serviceData, manufacturerSpecificData});
    }
}
