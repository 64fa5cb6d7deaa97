// Stand-in for the protobuf-lite runtime class bundled in ML Kit barcode (Play services).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.concurrent.ConcurrentHashMap;

// Base of generated lite messages (GeneratedMessageLite); m answers the runtime's requests by
// operation code: 1 memoized-initialized, 3 message info, 4 new instance, 5 new builder, 6 default.
public abstract class g1_2 {
    private static final ConcurrentHashMap<Class<?>, g1_2> DEFAULTS = new ConcurrentHashMap<>();

    public static void h(Class<?> type, g1_2 defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public abstract Object m(int operation, g1_2 obj);

    // A new builder for this message type.
    public final Object d() {
        return m(5, null);
    }
}
