package json;

import java.util.Map;
import java.util.function.Function;

/** JSON encoder config: object and value encoders by class, a fallback, and whether null map values are skipped. */
public class JsonEncoderConfig {
    public final Map<Class<?>, Function<Object, Object>> objectEncoders;
    public final Map<Class<?>, Function<Object, Object>> valueEncoders;
    public final Function<Object, Object> fallback;
    public final boolean ignoreNullValues;

    public JsonEncoderConfig(Map<Class<?>, Function<Object, Object>> objectEncoders, Map<Class<?>, Function<Object, Object>> valueEncoders,
            Function<Object, Object> fallback, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }
}
