package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import site.maincore.regalos.R;
import site.maincore.regalos.controladores.Ingreso;
import site.maincore.regalos.controladores.Principal;

public class SignInCompleteListener implements c.c.a.b.k.c_2<c.c.d.l.c_2> {

    public final Ingreso ingreso;

    public SignInCompleteListener(Ingreso ingreso) {
        this.ingreso = ingreso;
    }

    @Override
    public void a(c.c.a.b.k.h_2<c.c.d.l.c_2> result) {
        if (result.d()) {
            Intent intent = new Intent(ingreso, Principal.class);
            ingreso.startActivity(intent);
            ingreso.finish();
        } else {
            Toast.makeText(ingreso, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

}
