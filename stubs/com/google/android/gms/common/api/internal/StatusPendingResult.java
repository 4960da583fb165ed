// Stand-in for the Google services' pending result of a call made through an API client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;

public class StatusPendingResult extends BasePendingResult {

    public final GoogleApiClient client;

    public StatusPendingResult(GoogleApiClient client) {
        this.client = client;
    }

    /** Carries out the call; the client runs it. */
    public void execute() {
    }
}
