// Stand-in for the Google services' listener that completes a task from a pending result.
package c.c.a.b.c.o;

import c.c.a.b.k.i_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class i0 implements BasePendingResult.StatusListener {

    public final BasePendingResult pendingResult;
    public final i_2<Void> source;
    public final j0 converter;
    public final s.b_2 exceptionConverter;

    public i0(BasePendingResult pendingResult, i_2<Void> source, j0 converter, s.b_2 exceptionConverter) {
        this.pendingResult = pendingResult;
        this.source = source;
        this.converter = converter;
        this.exceptionConverter = exceptionConverter;
    }

    @Override
    public void a(Status status) {
        if (status.f()) {
            source.setResult(converter.a(pendingResult.result));
        } else {
            source.setException(exceptionConverter.a(status));
        }
    }
}
