// Stand-in for the protobuf-lite runtime class bundled in ML Kit barcode (Play services). Not handed
// on to protobuf-javalite: the messages reach fields and constructors it keeps package-private, and
// their message info is blank, so its schema runtime cannot run them.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

// Base of generated lite messages; dynamicMethod answers the runtime's requests by
// operation code: 1 memoized-initialized, 3 message info, 4 new instance, 5 new builder, 6 default.
public abstract class GeneratedMessageLite implements Cloneable {
    private static final ConcurrentHashMap<Class<?>, GeneratedMessageLite> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int operation, GeneratedMessageLite obj);

    // A new builder for this message type.
    public final Object createBuilder() {
        return dynamicMethod(5, null);
    }

    /** Freezes the repeated fields, so a later add copies them (makeImmutable). */
    public final void makeImmutable() {
        for (Field field : getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                if (field.get(this) instanceof AbstractProtobufList) ((AbstractProtobufList) field.get(this)).isMutable = false;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A copy sharing the frozen repeated fields (copy on write). */
    public final GeneratedMessageLite mutableCopy() {
        try {
            return (GeneratedMessageLite) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
