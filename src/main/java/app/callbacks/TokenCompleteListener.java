/*
 * Runs after the Firebase instance-ID lookup started by Principal.FetchTokenTask. When the lookup
 * succeeds and the token differs from the one cached in Principal.stats, it PUTs the new token as
 * JSON for the current user's uid on the shared Aplicacion Volley queue. The reply and any failure
 * of that request are discarded. Principal.stats.token is not updated here.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import org.json.JSONException;
import org.json.JSONObject;

import site.maincore.regalos.controladores.Principal;
import site.maincore.regalos.recursos.Aplicacion;

public class TokenCompleteListener implements OnCompleteListener<InstanceIdResult> {

    public final Principal.FetchTokenTask callback;

    public TokenCompleteListener(Principal.FetchTokenTask callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> result) {
        // Send the token only when the task succeeded and the token changed.
        if (result.isSuccessful() && result.getResult() != null) {
            String token = result.getResult().getToken();
            // Compares against the token the server returned in the persona reply, so no request
            // is sent when the value is unchanged.
            if (!Principal.stats.token.equals(token)) {
                JSONObject json = new JSONObject();
                try {
                    json.put("token", token);
                    // The uid goes into the path, as apiUrl + persona/token/ + uid. The body
                    // carries only the token.
                    String url = Principal.apiUrl + "persona/token/" + callback.principal.currentUser.getUid();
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
