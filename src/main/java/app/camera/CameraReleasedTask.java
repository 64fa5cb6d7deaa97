package app.camera;

/** Selector 6: a camera finished releasing; the last one completes the repository's deinit. */
public class CameraReleasedTask implements Runnable {
    public final int type;
    public final Object repository;
    public final Object camera;

    public CameraReleasedTask(int type, Object repository, Object camera) {
        this.type = type;
        this.repository = repository;
        this.camera = camera;
    }

    @Override
    public void run() {
        o0.m0_2 repository = (o0.m0_2) this.repository;
        app.futures.Completer completer = null;
        synchronized (repository.a) {
            repository.c.remove(camera);
            if (repository.c.isEmpty()) {
                completer = repository.e;
                repository.e = null;
                repository.d = null;
            }
        }
        if (completer != null) {
            completer.set(null);
        }
    }
}
