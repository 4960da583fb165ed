// Stand-in for the Firebase app: the default app and its components.
package com.google.firebase;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {

    public static class Components {

        private final Map<Class<?>, Object> components = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }

    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public final Components components = new Components();

    private FirebaseApp() {
        components.components.put(RemoteConfigComponent.class, new RemoteConfigComponent());
    }

    public static FirebaseApp getInstance() {
        // Always returns the app here, while Firebase throws IllegalStateException when the
        // default app was never initialized.
        return DEFAULT;
    }

    /** Checks that the app is usable: the default app is never deleted here. */
    public void checkNotDeleted() {
    }
}
