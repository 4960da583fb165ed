// Stand-in for the Google API client: no service behind it, each call runs here at once.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.StatusPendingResult;

public class GoogleApiClient {

    public <T extends StatusPendingResult> T execute(T call) {
        call.execute();
        return call;
    }
}
