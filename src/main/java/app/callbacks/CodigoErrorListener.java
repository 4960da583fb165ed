/*
 * Volley error callback for the account-creation request of Principal.CreateUserTask. Any network
 * or server failure sends the task's Principal back to login through returnToLogin.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import site.maincore.regalos.controladores.Principal;

public class CodigoErrorListener implements Response.ErrorListener {

    public final Principal.CreateUserTask callback;

    public CodigoErrorListener(Principal.CreateUserTask callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Principal.returnToLogin(callback.principal);
    }
}
