// Stand-in for the Google services' converter of a call's result into a task result: a sign-out has none.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

public class VoidResultConverter {

    public Void convert(Result result) {
        return null;
    }
}
