package bluetooth.pigeon;

import collections.ListUtils;
import java.util.List;

/** A remote GATT descriptor. */
public final class IdentifiedText {
    public final Long hashCode;
    public final String uuid;

    public IdentifiedText(Long hashCode, String uuid) {
        this.hashCode = hashCode;
        this.uuid = uuid;
    }

    public List toList() {
        return ListUtils.listOf(new Object[] {hashCode, uuid});
    }
}
