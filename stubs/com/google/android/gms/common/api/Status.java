// Stand-in for the Google services' status of a call: code 0 is success.
package com.google.android.gms.common.api;

public class Status implements Result {

    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);

    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        // Only code 0 succeeds here, while Google's Status also counts negative codes as success.
        return code == 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
