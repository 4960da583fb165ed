// Stand-in for the Google services' listener that completes a task from a pending result.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingResultTaskListener implements BasePendingResult.StatusListener {

    public final BasePendingResult pendingResult;
    public final TaskCompletionSource<Void> source;
    public final VoidResultConverter converter;
    public final PendingResultUtil.StatusConverter exceptionConverter;

    public PendingResultTaskListener(BasePendingResult pendingResult, TaskCompletionSource<Void> source,
            VoidResultConverter converter, PendingResultUtil.StatusConverter exceptionConverter) {
        this.pendingResult = pendingResult;
        this.source = source;
        this.converter = converter;
        this.exceptionConverter = exceptionConverter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            source.setResult(converter.convert(pendingResult.result));
        } else {
            source.setException(exceptionConverter.convert(status));
        }
    }
}
