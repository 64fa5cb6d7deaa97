/*
 * Describes one discovered remote service: its id from hashCode, UUID, primary flag, nested
 * included services and characteristics, as built recursively by serviceArgs.
 */
package bluetooth.pigeon;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** A remote GATT service. */
public final class IdentifiedFlagLists {
    public final Long hashCode;
    public final String uuid;
    public final Boolean isPrimary;
    public final List includedServices;
    public final List characteristics;

    public IdentifiedFlagLists(Long hashCode, String uuid, Boolean isPrimary, List includedServices, List characteristics) {
        this.hashCode = hashCode;
        this.uuid = uuid;
        this.isPrimary = isPrimary;
        this.includedServices = includedServices;
        this.characteristics = characteristics;
    }

    public List toList() {
        // The positional order is fixed; includedServices holds more objects of this same type.
        return CollectionsKt.listOf(new Object[] {hashCode, uuid, isPrimary, includedServices, characteristics});
    }
}
