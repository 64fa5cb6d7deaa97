package o8;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class k_2 {
    private k_2() {
    }

    /** A list of the elements, in order. */
    public static List d(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
