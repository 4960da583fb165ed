// Stand-in for the Firebase app: the default app and its components.
package c.c.d;

import c.c.d.x.n;

import java.util.HashMap;
import java.util.Map;

public class d_2 {

    public static class Components {

        private final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }

    private static final d_2 DEFAULT = new d_2();

    public final Components d = new Components();

    private d_2() {
        d.components.put(n.class, new n());
    }

    public static d_2 f() {
        return DEFAULT;
    }

    /** Checks that the app is usable: the default app is never deleted here. */
    public void a() {
    }
}
