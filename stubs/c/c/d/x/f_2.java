// Stand-in for Firebase Remote Config. Its server's template is read from this machine's settings: the
// Java system properties remoteconfig.<key>. A fetch that finds none fails as an unreachable server does.
package c.c.d.x;

import c.c.a.b.c.o.r;
import c.c.a.b.k.h_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class f_2 {

    private static final String PREFIX = "remoteconfig.";

    public final Executor b = Executors.newSingleThreadExecutor();
    public volatile k_2 settings;
    private final Map<String, String> active = new HashMap<>();

    /** Fetches the template and activates it. */
    public h_2<Boolean> a() {
        return r.a(b, () -> {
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
            return true;
        });
    }

    public String a(String key) {
        synchronized (active) {
            String value = active.get(key);
            return value == null ? "" : value;
        }
    }
}
