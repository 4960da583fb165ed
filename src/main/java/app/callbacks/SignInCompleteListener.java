/*
 * Completes the Firebase sign-in started by Ingreso. On success it opens Principal and finishes
 * Ingreso; on failure it shows an error toast and leaves the user on Ingreso.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import site.maincore.regalos.R;
import site.maincore.regalos.controladores.Ingreso;
import site.maincore.regalos.controladores.Principal;

public class SignInCompleteListener implements OnCompleteListener<AuthResult> {

    public final Ingreso ingreso;

    public SignInCompleteListener(Ingreso ingreso) {
        this.ingreso = ingreso;
    }

    @Override
    public void onComplete(Task<AuthResult> result) {
        if (result.isSuccessful()) {
            Intent intent = new Intent(ingreso, Principal.class);
            ingreso.startActivity(intent);
            // Finishing Ingreso takes it off the back stack, so pressing back from Principal does
            // not return to the sign-in screen.
            ingreso.finish();
        } else {
            Toast.makeText(ingreso, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

}
