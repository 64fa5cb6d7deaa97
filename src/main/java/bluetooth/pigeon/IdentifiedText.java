/*
 * Describes a remote descriptor by the id that attributes uses and its UUID string.
 */
package bluetooth.pigeon;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** A remote GATT descriptor. */
public final class IdentifiedText {
    public final Long hashCode;
    public final String uuid;

    public IdentifiedText(Long hashCode, String uuid) {
        this.hashCode = hashCode;
        this.uuid = uuid;
    }

    public List toList() {
        // Two positions: the id first, then the UUID.
        return CollectionsKt.listOf(new Object[] {hashCode, uuid});
    }
}
