package i6;

import java.io.File;

/** Installations: c the store whose y() is its cached FID file. */
public class e_2 {
    public final Store c;

    public e_2(File cacheFile) {
        c = new Store(cacheFile);
    }

    public static class Store {
        private final File file;

        public Store(File file) {
            this.file = file;
        }

        public File y() {
            return file;
        }
    }
}
