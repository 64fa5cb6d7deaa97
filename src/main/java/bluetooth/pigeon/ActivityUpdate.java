/*
 * Holds a descriptor's hash code, UUID and permission list. toList flattens them into a
 * three-element list in that order, and a null field stays in the list as a null entry.
 */
package bluetooth.pigeon;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** A local GATT descriptor to add. */
public final class ActivityUpdate {
    public final Long hashCode;
    public final String uuid;
    public final List permissions;

    public ActivityUpdate(Long hashCode, String uuid, List permissions) {
        this.hashCode = hashCode;
        this.uuid = uuid;
        this.permissions = permissions;
    }

    public List toList() {
        return CollectionsKt.listOf(new Object[] {hashCode, uuid, permissions});
    }
}
