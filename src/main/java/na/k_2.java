package na;

/** Selector 6: a camera finished releasing; the last one completes the repository's deinit. */
public class k_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public k_2(int type, Object repository, Object camera) {
        a = type;
        b = repository;
        c = camera;
    }

    @Override
    public void run() {
        o0.m0_2 repository = (o0.m0_2) b;
        h1.i completer = null;
        synchronized (repository.a) {
            repository.c.remove(c);
            if (repository.c.isEmpty()) {
                completer = repository.e;
                repository.e = null;
                repository.d = null;
            }
        }
        if (completer != null) {
            completer.b(null);
        }
    }
}
