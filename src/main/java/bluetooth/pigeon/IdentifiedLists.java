/*
 * Describes one remote characteristic: its id, UUID, the OptionCode properties that are set, and
 * its IdentifiedText descriptors.
 */
package bluetooth.pigeon;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** A remote GATT characteristic. */
public final class IdentifiedLists {
    public final Long hashCode;
    public final String uuid;
    public final List properties;
    public final List descriptors;

    public IdentifiedLists(Long hashCode, String uuid, List properties, List descriptors) {
        this.hashCode = hashCode;
        this.uuid = uuid;
        this.properties = properties;
        this.descriptors = descriptors;
    }

    public List toList() {
        // Fields go out in constructor order; a reader must index them the same way.
        return CollectionsKt.listOf(new Object[] {hashCode, uuid, properties, descriptors});
    }
}
