package c0;

import kotlin.jvm.functions.Function1;

/** Selector 12 completes the completer from a job's end (cause null = success); others apply an o.a_2. */
public class v2_2 implements Function1<Object, Object> {
    public final int a;
    public final Object b;

    public v2_2(int type, Object target) {
        a = type;
        b = target;
    }

    @Override
    public Object invoke(Object value) {
        if (a == 12) {
            h1.i completer = (h1.i) b;
            if (value == null) {
                completer.b(null);
            } else {
                completer.c((Throwable) value);
            }
            return null;
        }
        return ((o.a_2) b).apply_2(value);
    }
}
