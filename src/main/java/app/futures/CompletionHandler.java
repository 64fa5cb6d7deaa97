/*
 * Lets one class serve as several Kotlin callbacks, chosen by the type selector. The selector
 * fixes how target is cast, so a target of the wrong type fails with ClassCastException on invoke.
 */
package app.futures;

import app.util.ValueFunction;
import kotlin.jvm.functions.Function1;

/** Selector 12 completes the completer from a job's end (cause null = success); others apply a ValueFunction. */
public class CompletionHandler implements Function1<Object, Object> {
    public final int type;
    public final Object target;

    public CompletionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        // A null cause completes with null; any other value is cast to Throwable.
        if (type == 12) {
            Completer completer = (Completer) target;
            if (value == null) {
                completer.set(null);
            } else {
                completer.setException((Throwable) value);
            }
            return null;
        }
        return ((ValueFunction) target).transform(value);
    }
}
