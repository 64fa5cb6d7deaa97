package i6;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

/** Installations: c the store whose y() is its cached FID file. */
public class e_2 {
    public final Store c;

    public e_2(File cacheFile) {
        c = new Store(cacheFile);
    }

    /** The cached FID, or a new one that is cached. */
    public synchronized String id() throws IOException {
        File file = c.y();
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

        public File y() {
            return file;
        }
    }
}
