// Stand-in for Firebase Remote Config's component: gives the default config.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {

    private final FirebaseRemoteConfig config = new FirebaseRemoteConfig();

    public FirebaseRemoteConfig getDefault() {
        return config;
    }
}
