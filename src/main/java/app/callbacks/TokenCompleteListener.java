package app.callbacks;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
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
                    JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, url, json,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            });
                    Aplicacion.getInstance().addToRequestQueue(request);
                } catch (JSONException ignore) {
                }
            }
        }
    }

}
