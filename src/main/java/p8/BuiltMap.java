package p8;

import java.util.LinkedHashMap;
import java.util.List;

/** A map built once: permission group name to its permission names. */
public final class BuiltMap extends LinkedHashMap<String, List<String>> {}
