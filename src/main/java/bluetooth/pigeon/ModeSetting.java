/*
 * Groups the settings startAdvertising receives: a ModeCode, the connectable flag, a timeout and a
 * LevelCode.
 */
package bluetooth.pigeon;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Advertise settings. */
public final class ModeSetting {
    public final ModeCode mode;
    public final Boolean connectable;
    public final Long timeout;
    public final LevelCode txPowerLevel;

    public ModeSetting(ModeCode mode, Boolean connectable, Long timeout, LevelCode txPowerLevel) {
        this.mode = mode;
        this.connectable = connectable;
        this.timeout = timeout;
        this.txPowerLevel = txPowerLevel;
    }

    public List toList() {
        // Fixed positional order; the enums stay as enum objects in the list.
        return CollectionsKt.listOf(new Object[] {mode, connectable, timeout, txPowerLevel});
    }
}
