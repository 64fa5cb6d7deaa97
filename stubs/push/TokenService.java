// Stand-in for the push service's token registration (a Google server this machine lacks): it
// issues a token for an installation's FID and refuses an FID that another installation claimed.
package push;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class TokenService {
    private static final Map<String, String> owners = new HashMap<>();

    /** Registers the installation's FID; the token task fails when another installation holds it. */
    public static synchronized Task request(String installation, Installations installations) {
        TaskImpl task = new TaskImpl();
        try {
            String fid = installations.id();
            String owner = owners.putIfAbsent(fid, installation);
            if (owner != null && !owner.equals(installation)) task.setException(new IOException("FID_ALREADY_USED: " + fid));
            else task.setResult(Integer.toHexString((installation + ":" + fid).hashCode()));
        } catch (IOException e) {
            task.setException(e);
        }
        return task;
    }
}
