// Stand-in for Firebase Remote Config's settings: the minimum fetch interval in seconds.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public long minimumFetchIntervalInSeconds;
    }

    public final long minimumFetchIntervalSeconds;

    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
        minimumFetchIntervalSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
