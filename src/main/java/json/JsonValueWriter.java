/*
 * Serialises a value tree to JSON by testing its kind in a fixed order and recursing through maps,
 * collections and arrays, writing straight to the writer. Anything not handled directly is looked
 * up by exact class in the object encoders, then the value encoders, then the fallback, and the
 * encoder's result is written in its place.
 */
package json;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Base64;
import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

/** Writes values as JSON to the writer; objects of other classes go through the configured encoders. */
public class JsonValueWriter {
    public final Writer writer;
    private final Map<Class<?>, Function<Object, Object>> objectEncoders;
    private final Map<Class<?>, Function<Object, Object>> valueEncoders;
    private final Function<Object, Object> fallback;
    private final boolean ignoreNullValues;

    public JsonValueWriter(Writer writer, Map<Class<?>, Function<Object, Object>> objectEncoders, Map<Class<?>, Function<Object, Object>> valueEncoders,
            Function<Object, Object> fallback, boolean ignoreNullValues) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Returns this so calls can be chained; a failure partway leaves what was already written in
     * the writer.
     */
    public JsonValueWriter write(Object value) throws IOException {
        if (value == null) {
            writer.write("null");
        } else if (value instanceof CharSequence || value instanceof Character) {
            string(value.toString());
        } else if (value instanceof Boolean || value instanceof Number) {
            // NaN and infinities have no JSON form and are rejected; other numbers use toString,
            // so 1.5 is written as 1.5.
            if (value instanceof Double && !Double.isFinite((Double) value)
                    || value instanceof Float && !Float.isFinite((Float) value)) {
                throw new EncodingException("Number is not finite: " + value);
            }
            writer.write(value.toString());
        } else if (value instanceof byte[]) {
            // Tested before the general array case, so bytes {1, 2, 3} become the single string
            // "AQID" rather than a list of numbers.
            string(Base64.getEncoder().encodeToString((byte[]) value));
        } else if (value instanceof Map) {
            writer.write('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // first changes only when an entry is written, so a skipped null entry leaves no
                // stray comma; keys of any type are written as their String.valueOf text.
                if (entry.getValue() == null && ignoreNullValues) continue;
                if (!first) writer.write(',');
                first = false;
                string(String.valueOf(entry.getKey()));
                writer.write(':');
                write(entry.getValue());
            }
            writer.write('}');
        } else if (value instanceof Collection) {
            writer.write('[');
            boolean first = true;
            for (Object item : (Collection<?>) value) {
                if (!first) writer.write(',');
                first = false;
                write(item);
            }
            writer.write(']');
        } else if (value.getClass().isArray()) {
            writer.write('[');
            for (int i = 0; i < Array.getLength(value); i++) {
                if (i > 0) writer.write(',');
                write(Array.get(value, i));
            }
            writer.write(']');
        } else {
            // Lookup uses the exact class, so a subclass of a registered class falls through to
            // the fallback; the encoder's output is written recursively and may itself need an
            // encoder.
            Function<Object, Object> encoder = objectEncoders.get(value.getClass());
            if (encoder == null) encoder = valueEncoders.get(value.getClass());
            if (encoder == null) encoder = fallback;
            if (encoder == null) throw new EncodingException("No encoder for " + value.getClass().getName());
            write(encoder.apply(value));
        }
        return this;
    }

    public void flush() throws IOException {
        writer.flush();
    }

    private void string(String s) throws IOException {
        writer.write('"');
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                writer.write('\\');
                writer.write(ch);
            } else if (ch < 0x20 || ch == '\u2028' || ch == '\u2029') {
                writer.write(String.format("\\u%04x", (int) ch));
            } else {
                writer.write(ch);
            }
        }
        writer.write('"');
    }
}
