// Stand-in for Firebase Remote Config. Its server's template is read from this machine's settings: the
// Java system properties remoteconfig.<key>. A fetch that finds none fails as an unreachable server does.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    private static final String PREFIX = "remoteconfig.";

    public final Executor executor = Executors.newSingleThreadExecutor();
    public volatile FirebaseRemoteConfigSettings settings;
    private final Map<String, String> active = new HashMap<>();

    /** Fetches the template and activates it. */
    public Task<Boolean> fetchAndActivate() {
        // Fetches on every call, ignoring the minimum interval Firebase uses to throttle fetches.
        return Tasks.call(executor, () -> {
            Map<String, String> fetched = new HashMap<>();
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith(PREFIX)) {
                    fetched.put(name.substring(PREFIX.length()), System.getProperty(name));
                }
            }
            if (fetched.isEmpty()) {
                throw new IOException("The config server can't be reached");
            }
            synchronized (active) {
                active.clear();
                active.putAll(fetched);
            }
            // Always true here, while Firebase gives false when the fetched values were already
            // activated.
            return true;
        });
    }

    public String getString(String key) {
        synchronized (active) {
            String value = active.get(key);
            return value == null ? "" : value;
        }
    }
}
