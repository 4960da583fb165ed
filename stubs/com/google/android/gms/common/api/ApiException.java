// Stand-in for the Google services' API exception, carrying the failed status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    public final Status status;

    public ApiException(Status status) {
        super("Status " + status.code);
        this.status = status;
    }
}
