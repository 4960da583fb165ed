package app.callbacks;

import android.widget.Toast;

import c.a.b.q;
import c.a.b.u;

import site.maincore.regalos.R;
import site.maincore.regalos.controladores.Ganar;
import site.maincore.regalos.controladores.Principal;
import site.maincore.regalos.recursos.Aplicacion;

public class PointsErrorListener implements q.a_2 {

    public final Ganar.PointsUpdateTask callback;

    public PointsErrorListener(Ganar.PointsUpdateTask pointsUpdateTask) {
        this.callback = pointsUpdateTask;
    }

    @Override
    public void a(u error) {
        // The points were added locally before the request; the server did not keep them.
        Principal.stats.puntos -= callback.puntos;
        Toast.makeText(Aplicacion.getInstance(), R.string.noGuardados, Toast.LENGTH_SHORT).show();
    }
}
