package push;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

/** Installations: the store whose file() is its cached FID file. */
public class Installations {
    public final Store store;

    public Installations(File cacheFile) {
        store = new Store(cacheFile);
    }

    /** The cached FID, or a new one that is cached. */
    public synchronized String id() throws IOException {
        File file = store.file();
        if (file.exists()) return new String(Files.readAllBytes(file.toPath()), "UTF-8");
        String fid = UUID.randomUUID().toString();
        Files.write(file.toPath(), fid.getBytes("UTF-8"));
        return fid;
    }

    public static class Store {
        private final File file;

        public Store(File file) {
            this.file = file;
        }

        public File file() {
            return file;
        }
    }
}
