/*
 * Volley error callback for the user request of Principal.FetchUserTask. Any failure shows the
 * Principal's offlineDialog, and the callback does nothing else.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import site.maincore.regalos.controladores.Principal;

public class PersonaErrorListener implements Response.ErrorListener {

    public final Principal.FetchUserTask callback;

    public PersonaErrorListener(Principal.FetchUserTask callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.principal.offlineDialog.show();
    }
}
