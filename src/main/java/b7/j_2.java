package b7;

/** Selector 16: after the deinit future, completes the shutdown completer with null. */
public class j_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public j_2(int type, Object cameraX, Object completer) {
        a = type;
        b = cameraX;
        c = completer;
    }

    @Override
    public void run() {
        ((h1.i) c).b(null);
    }
}
