package app.callbacks;

import c.a.b.q;

import org.json.JSONException;
import org.json.JSONObject;

import site.maincore.regalos.controladores.Principal;

public class CodigoResponseListener implements q.b_2 {

    public final Principal.CreateUserTask callback;

    public CodigoResponseListener(Principal.CreateUserTask callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object response) {
        JSONObject result = (JSONObject) response;
        try {
            int codigo = result.getInt("codigo");
            if (codigo == 1) {
                Principal.showAccountCreated(callback.principal);
            } else {
                Principal.returnToLogin(callback.principal);
            }
        } catch (JSONException ex) {
            Principal.returnToLogin(callback.principal);
        }
    }
}
