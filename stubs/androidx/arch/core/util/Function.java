// Stand-in for androidx.arch.core.util.Function, as CameraX calls it: only the members the app calls.
package androidx.arch.core.util;

public interface Function {
    Object apply(Object value);
}
