// Stand-in for Google sign-in's sign-out call: forgets the signed-in account.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;

public class SignOutCall extends StatusPendingResult {

    public SignOutCall(GoogleApiClient client) {
        super(client);
    }

    @Override
    public void execute() {
        SignInHelper.signedIn = null;
        setResult(Status.RESULT_SUCCESS);
    }
}
