// Stand-in for the Google services' converter of a failed status into an exception.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Status;

public class PendingResultUtil {

    public interface StatusConverter {
        Exception convert(Status status);
    }

    public static final StatusConverter TO_API_EXCEPTION = ApiExceptionUtil::fromStatus;
}
