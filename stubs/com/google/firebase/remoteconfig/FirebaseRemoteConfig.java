// Stand-in for Firebase Remote Config, which no registry here serves and which would fetch from
// Google's servers. The server here is the file remote_config.properties on the class path
// (src/main/resources): a fetch completes with its values activated, or fails, as the library's
// does offline, when there is no such file. A key the server lacks answers the library's own
// default ("" for a string), since the app sets none.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.InputStream;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Properties active = new Properties();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public Task<Boolean> fetchAndActivate() {
        try (InputStream server = FirebaseRemoteConfig.class.getResourceAsStream("/remote_config.properties")) {
            if (server == null) return Tasks.forException(new Exception("No Remote Config server here: nothing fetched"));
            Properties fetched = new Properties();
            fetched.load(server);
            boolean changed = !fetched.equals(active);
            active.clear();
            active.putAll(fetched);
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        return active.getProperty(key, DEFAULT_VALUE_FOR_STRING);
    }
}
