/*
 * Describes a local characteristic to add: its id, UUID, properties, permissions and descriptors,
 * as positional fields.
 */
package bluetooth.pigeon;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** A local GATT characteristic to add. */
public final class LocationUpdate {
    public final Long hashCode;
    public final String uuid;
    public final List properties;
    public final List permissions;
    public final List descriptors;

    public LocationUpdate(Long hashCode, String uuid, List properties, List permissions, List descriptors) {
        this.hashCode = hashCode;
        this.uuid = uuid;
        this.properties = properties;
        this.permissions = permissions;
        this.descriptors = descriptors;
    }

    public List toList() {
        // The fields are listed in constructor order; a reader must read them at the same indexes.
        return CollectionsKt.listOf(new Object[] {hashCode, uuid, properties, permissions, descriptors});
    }
}
