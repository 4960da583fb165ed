/*
 * Handles the JSON reply to the account-creation request of Principal.CreateUserTask. It sends the
 * task's Principal either to the account-created screen or back to login.
 */
package app.callbacks;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import site.maincore.regalos.controladores.Principal;

public class CodigoResponseListener implements Response.Listener<JSONObject> {

    public final Principal.CreateUserTask callback;

    public CodigoResponseListener(Principal.CreateUserTask callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject result) {
        try {
            int codigo = result.getInt("codigo");
            // Only codigo 1 counts as success. Any other value, or a reply without an integer
            // codigo, also returns to login.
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
