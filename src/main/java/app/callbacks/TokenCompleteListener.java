package app.callbacks;

import c.a.b.q;
import c.a.b.u;
import c.a.b.w.h_2;
import c.c.d.r.w0;

import org.json.JSONException;
import org.json.JSONObject;

import site.maincore.regalos.controladores.Principal;
import site.maincore.regalos.recursos.Aplicacion;

public class TokenCompleteListener implements c.c.a.b.k.c_2<c.c.d.r.a_2> {

    public final Principal.FetchTokenTask callback;

    public TokenCompleteListener(Principal.FetchTokenTask callback) {
        this.callback = callback;
    }

    @Override
    public void a(c.c.a.b.k.h_2<c.c.d.r.a_2> result) {
        // Send the token only when the task succeeded and the token changed.
        if (result.d() && result.b() != null) {
            String token = ((w0) result.b()).a;
            if (!Principal.stats.token.equals(token)) {
                JSONObject json = new JSONObject();
                try {
                    json.put("token", token);
                    String url = Principal.apiUrl + "persona/token/" + callback.principal.currentUser.g();
                    h_2 request = new h_2(2, url, json,
                            new q.b_2() {
                                @Override
                                public void a(Object response) {
                                    JSONObject res = (JSONObject) response;
                                }
                            },
                            new q.a_2() {
                                @Override
                                public void a(u error) {
                                }
                            });
                    Aplicacion.getInstance().addToRequestQueue(request);
                } catch (JSONException ignore) {
                }
            }
        }
    }

}
