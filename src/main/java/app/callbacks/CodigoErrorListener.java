package app.callbacks;

import c.a.b.q;
import c.a.b.u;

import site.maincore.regalos.controladores.Principal;

public class CodigoErrorListener implements q.a_2 {

    public final Principal.CreateUserTask callback;

    public CodigoErrorListener(Principal.CreateUserTask callback) {
        this.callback = callback;
    }

    @Override
    public void a(u error) {
        Principal.returnToLogin(callback.principal);
    }
}
