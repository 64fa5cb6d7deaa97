/*
 * Runs when one camera finishes releasing, and takes it off the repository's releasing set. The
 * task that empties the set completes the pending deinit and clears the deinit fields, so a later
 * deinit starts fresh.
 */
package app.camera;

import androidx.camera.core.impl.CameraRepository;
import app.futures.Completer;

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
        CameraRepository repository = (CameraRepository) this.repository;
        Completer completer = null;
        // The removal and the empty check happen under one lock, so only one task sees the set
        // empty and takes the completer.
        synchronized (repository.camerasLock) {
            repository.releasingCameras.remove(camera);
            if (repository.releasingCameras.isEmpty()) {
                completer = repository.deinitCompleter;
                repository.deinitCompleter = null;
                repository.deinitFuture = null;
            }
        }
        // The completer is set after the lock is released, so its listeners never run while the
        // lock is held.
        if (completer != null) {
            completer.set(null);
        }
    }
}
