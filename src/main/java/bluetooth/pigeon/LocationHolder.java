/*
 * Pairs a manufacturer company id, widened to long, with the data bytes from a scan record.
 */
package bluetooth.pigeon;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Manufacturer specific data: company id and bytes. */
public final class LocationHolder {
    public final Long id;
    public final byte[] data;

    public LocationHolder(Long id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    public List toList() {
        // The id goes first and the bytes second.
        return CollectionsKt.listOf(new Object[] {id, data});
    }
}
