// Stand-in for Firebase Installations (not served): an installation id and auth token kept for this process.
package installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class InstallationsClient implements InstallationsHandle {
    private final String id = UUID.randomUUID().toString().replace("-", "");
    private final InstallationToken token = new InstallationToken(UUID.randomUUID().toString());

    public Task<Object> getId() {
        return Tasks.forResult(id);
    }

    public Task<Object> getToken() {
        return Tasks.forResult(token);
    }
}
