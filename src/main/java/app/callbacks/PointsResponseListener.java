package app.callbacks;

import c.a.b.q;

import org.json.JSONObject;

import site.maincore.regalos.controladores.Ganar;

public class PointsResponseListener implements q.b_2 {

    public PointsResponseListener(Ganar.PointsUpdateTask pointsUpdateTask) {
    }

    @Override
    public void a(Object response) {
        JSONObject result = (JSONObject) response;
    }
}
