package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A list of the elements, in order. */
    public static List listOf(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
