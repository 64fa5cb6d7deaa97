package c6;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Base64;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

/** Writes values as JSON to b; objects of other classes go through the configured encoders. */
public class e_2 {
    public final Writer b;
    private final Map<Class<?>, Function<Object, Object>> objectEncoders;
    private final Map<Class<?>, Function<Object, Object>> valueEncoders;
    private final Function<Object, Object> fallback;
    private final boolean ignoreNullValues;

    public e_2(Writer b, Map<Class<?>, Function<Object, Object>> W, Map<Class<?>, Function<Object, Object>> X,
            Function<Object, Object> Y, boolean Z) {
        this.b = b;
        objectEncoders = W;
        valueEncoders = X;
        fallback = Y;
        ignoreNullValues = Z;
    }

    public e_2 a(Object value) throws IOException {
        if (value == null) {
            b.write("null");
        } else if (value instanceof CharSequence || value instanceof Character) {
            string(value.toString());
        } else if (value instanceof Boolean || value instanceof Number) {
            if (value instanceof Double && !Double.isFinite((Double) value)
                    || value instanceof Float && !Float.isFinite((Float) value)) {
                throw new a6.b_2("Number is not finite: " + value);
            }
            b.write(value.toString());
        } else if (value instanceof byte[]) {
            string(Base64.getEncoder().encodeToString((byte[]) value));
        } else if (value instanceof Map) {
            b.write('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null && ignoreNullValues) continue;
                if (!first) b.write(',');
                first = false;
                string(String.valueOf(entry.getKey()));
                b.write(':');
                a(entry.getValue());
            }
            b.write('}');
        } else if (value instanceof Collection) {
            b.write('[');
            boolean first = true;
            for (Object item : (Collection<?>) value) {
                if (!first) b.write(',');
                first = false;
                a(item);
            }
            b.write(']');
        } else if (value.getClass().isArray()) {
            b.write('[');
            for (int i = 0; i < Array.getLength(value); i++) {
                if (i > 0) b.write(',');
                a(Array.get(value, i));
            }
            b.write(']');
        } else {
            Function<Object, Object> encoder = objectEncoders.get(value.getClass());
            if (encoder == null) encoder = valueEncoders.get(value.getClass());
            if (encoder == null) encoder = fallback;
            if (encoder == null) throw new a6.b_2("No encoder for " + value.getClass().getName());
            a(encoder.apply(value));
        }
        return this;
    }

    public void c() throws IOException {
        b.flush();
    }

    private void string(String s) throws IOException {
        b.write('"');
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                b.write('\\');
                b.write(ch);
            } else if (ch < 0x20 || ch == '\u2028' || ch == '\u2029') {
                b.write(String.format("\\u%04x", (int) ch));
            } else {
                b.write(ch);
            }
        }
        b.write('"');
    }
}
