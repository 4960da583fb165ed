/*
 * Reads the JSON reply to the user request of Principal.FetchUserTask. It stores the returned
 * persona's token and puntos in the shared Principal.stats, then shows the main screen.
 */
package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import site.maincore.regalos.R;
import site.maincore.regalos.controladores.Principal;

public class PersonaResponseListener implements Response.Listener<JSONObject> {

    public final Principal.FetchUserTask callback;

    public PersonaResponseListener(Principal.FetchUserTask callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject result) {
        try {
            int codigo = result.getInt("codigo");
            // codigo 1 means a persona object is present. Any other code calls
            // Principal.resetPoints instead of showing the main screen.
            if (codigo == 1) {
                JSONObject persona = result.getJSONObject("persona");
                Principal.stats.setToken(persona.getString("token"));
                Principal.stats.puntos = persona.getInt("puntos");
                Principal.showMainScreen(callback.principal);
            } else {
                Principal.resetPoints(callback.principal);
            }
        } catch (JSONException e) {
            // A reply with missing or mistyped fields shows an errorCargar toast and closes the
            // Principal activity.
            Toast.makeText(callback.principal, R.string.errorCargar, Toast.LENGTH_SHORT).show();
            callback.principal.finish();
        }
    }
}
