package l7;

import java.util.concurrent.atomic.AtomicBoolean;

/** Failure handler for one frame: releases it and reports the message. */
public class k_2 implements m5.f_2 {
    public final p_2 a;
    public final AtomicBoolean b;
    public final kotlin.jvm.internal.Ref.ObjectRef c;
    public final i0.t1_2 d;

    public k_2(p_2 scanner, AtomicBoolean closed, kotlin.jvm.internal.Ref.ObjectRef bitmapRef, i0.t1_2 imageProxy) {
        a = scanner;
        b = closed;
        c = bitmapRef;
        d = imageProxy;
    }

    @Override
    public void onFailure(Exception e) {
        p_2.a(b, c, d);
        String message = e.getLocalizedMessage();
        a.d.g(message == null ? e.toString() : message);
    }
}
