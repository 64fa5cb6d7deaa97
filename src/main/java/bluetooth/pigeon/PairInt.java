/*
 * Holds three byte arrays in a fixed order.
 */
package bluetooth.pigeon;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Three byte strings. */
public final class PairInt {
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;

    public PairInt(byte[] first, byte[] second, byte[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public List toList() {
        // Keeps the order first, second, third; the arrays are placed as they are.
        return CollectionsKt.listOf(new Object[] {first, second, third});
    }
}
