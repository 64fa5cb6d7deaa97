package h8;

import java.util.concurrent.atomic.AtomicBoolean;

/** Completion listener: selector 1 releases the frame whatever the task's outcome. */
public class f_2 implements m5.c_2 {
    public final AtomicBoolean a;
    public final kotlin.jvm.internal.Ref.ObjectRef b;
    public final i0.t1_2 c;
    public final int d;

    public f_2(AtomicBoolean closed, kotlin.jvm.internal.Ref.ObjectRef bitmapRef, i0.t1_2 imageProxy, int type) {
        a = closed;
        b = bitmapRef;
        c = imageProxy;
        d = type;
    }

    @Override
    public void onComplete(m5.k_2 task) {
        l7.p_2.a(a, b, c);
    }
}
