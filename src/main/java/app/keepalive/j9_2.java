package app.keepalive;

import java.util.Collections;
import java.util.List;

/** Collection helpers. */
public final class j9_2 {
    private j9_2() {
    }

    /** An immutable list holding just `element`. */
    public static List c(Object element) {
        return Collections.singletonList(element);
    }
}
