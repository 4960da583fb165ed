package app.callbacks;

import c.a.b.q;
import c.a.b.u;

import site.maincore.regalos.controladores.Principal;

public class PersonaErrorListener implements q.a_2 {

    public final Principal.FetchUserTask callback;

    public PersonaErrorListener(Principal.FetchUserTask callback) {
        this.callback = callback;
    }

    @Override
    public void a(u error) {
        callback.principal.offlineDialog.show();
    }
}
