package e3;

import android.view.Surface;
import java.util.function.Consumer;

/** Surface-request result callback: selector 1 releases the surface. */
public class i implements Consumer<Object> {
    public final int a;
    public final Object b;

    public i(int type, Object target) {
        a = type;
        b = target;
    }

    @Override
    public void accept(Object result) {
        ((Surface) b).release();
    }
}
