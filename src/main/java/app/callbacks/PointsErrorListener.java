/*
 * Volley error callback for Ganar.PointsUpdateTask. It takes the task's puntos back out of
 * Principal.stats and tells the user the points were not saved.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import site.maincore.regalos.R;
import site.maincore.regalos.controladores.Ganar;
import site.maincore.regalos.controladores.Principal;
import site.maincore.regalos.recursos.Aplicacion;

public class PointsErrorListener implements Response.ErrorListener {

    /**
     * Holds puntos, the amount the task sent. That same amount is subtracted here on failure.
     */
    public final Ganar.PointsUpdateTask callback;

    public PointsErrorListener(Ganar.PointsUpdateTask pointsUpdateTask) {
        this.callback = pointsUpdateTask;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The points were added locally before the request; the server did not keep them.
        Principal.stats.puntos -= callback.puntos;
        Toast.makeText(Aplicacion.getInstance(), R.string.noGuardados, Toast.LENGTH_SHORT).show();
    }
}
