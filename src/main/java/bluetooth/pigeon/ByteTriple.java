package bluetooth.pigeon;

import collections.ListUtils;
import java.util.List;

/** Three byte strings. */
public final class ByteTriple {
    public final byte[] first;
    public final byte[] second;
    public final byte[] third;

    public ByteTriple(byte[] first, byte[] second, byte[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public List toList() {
        return ListUtils.listOf(new Object[] {first, second, third});
    }
}
