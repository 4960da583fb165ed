// Stand-in for Firebase Remote Config's task that applies settings.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class SettingsUpdate implements Callable<Void> {

    public final FirebaseRemoteConfig config;
    public final FirebaseRemoteConfigSettings settings;

    public SettingsUpdate(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
