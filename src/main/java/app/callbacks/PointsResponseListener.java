/*
 * Success callback for the points request of Ganar.PointsUpdateTask. The reply is ignored, because
 * adHidden already credited the points locally before sending.
 */
package app.callbacks;

import com.android.volley.Response;

import org.json.JSONObject;

import site.maincore.regalos.controladores.Ganar;

public class PointsResponseListener implements Response.Listener<JSONObject> {

    public PointsResponseListener(Ganar.PointsUpdateTask pointsUpdateTask) {
    }

    @Override
    public void onResponse(JSONObject response) {
    }
}
