package c6;

import java.util.Map;
import java.util.function.Function;

/** JSON encoder config: W object and X value encoders by class, Y fallback, Z skip null map values. */
public class d_2 {
    public final Map<Class<?>, Function<Object, Object>> W;
    public final Map<Class<?>, Function<Object, Object>> X;
    public final Function<Object, Object> Y;
    public final boolean Z;

    public d_2(Map<Class<?>, Function<Object, Object>> W, Map<Class<?>, Function<Object, Object>> X,
            Function<Object, Object> Y, boolean Z) {
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
    }
}
