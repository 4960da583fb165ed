package app.callbacks;

import c.a.b.q;
import c.a.b.u;

import site.maincore.regalos.controladores.Ganar;

public class PointsErrorListener implements q.a_2 {

    public PointsErrorListener(Ganar.PointsUpdateTask pointsUpdateTask) {
    }

    @Override
    public void a(u error) {
    }
}
