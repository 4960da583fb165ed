/*
 * Tests the sign-in path. With no user, the launcher reads the remote config from the test server,
 * starts Ingreso and finishes. Ingreso requires the policies checkbox, records ad consent, and
 * starts the Google sign-in intent with request code 9999. The picker's answer, an intent with an
 * "idToken" extra, must sign the user in to Firebase and open Principal; a cancel must leave
 * everything signed out.
 */
package site.maincore.regalos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import site.maincore.regalos.controladores.Ingreso;
import site.maincore.regalos.controladores.Principal;

public class IngresoTest extends Escenario {

    /**
     * The launcher finishes only after it has started the next screen, so that intent is opened
     * once isFinishing holds.
     */
    private Activity ingreso() throws Exception {
        Activity principal = iniciar().get();
        esperar(principal::isFinishing);
        return abrir(siguiente(principal)).get();
    }

    @Test
    public void sinUsuarioElInicioLeeLaConfiguracionYAbreIngreso() throws Exception {
        Activity ingreso = ingreso();
        assertTrue(ingreso instanceof Ingreso);
        assertEquals(api.url(), Principal.apiUrl);
        assertEquals(dominio(), Principal.domainUrl);
    }

    @Test
    public void volverAlInicioAntesDeLeerLaConfiguracionTambienAbreIngreso() throws Exception {
        controlador = iniciar();
        // The whole stop-and-restart cycle runs before the looper is idled, so the config has not
        // been handled yet. The launcher must still end in Ingreso.
        controlador.pause().stop().restart().start().resume();
        esperar(controlador.get()::isFinishing);
        assertEquals(Ingreso.class.getName(), siguiente(controlador.get()).getComponent().getClassName());
    }

    @Test
    public void ingresarConGoogleAbrePrincipalConEseUsuario() throws Exception {
        Activity ingreso = ingreso();
        // Consent is cleared first because AppLovinPrivacySettings keeps it in a static field
        // across tests; the click must set it to true.
        AppLovinPrivacySettings.setHasUserConsent(false, ingreso);
        ((CheckBox) ingreso.findViewById(R.id.cb_politicas)).setChecked(true);
        ingreso.findViewById(R.id.boton_sign_in).performClick();
        assertTrue(AppLovinPrivacySettings.hasUserConsent(ingreso));
        ShadowActivity.IntentForResult selector = shadowOf(ingreso).getNextStartedActivityForResult();
        assertEquals(9999, selector.requestCode);

        // The sign-in helper reads the ID token from the "idToken" extra, so this intent acts as
        // the chosen account "u2".
        Intent cuenta = new Intent().putExtra("idToken", idToken("u2", "ana@correo.example"));
        shadowOf(ingreso).receiveResult(selector.intent, Activity.RESULT_OK, cuenta);
        esperar(ingreso::isFinishing);
        assertEquals(Principal.class.getName(), siguiente(ingreso).getComponent().getClassName());
        assertEquals("u2", FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("ana@correo.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void sinAceptarLasPoliticasNoSeIngresa() throws Exception {
        Activity ingreso = ingreso();
        // The checkbox is left unchecked, so the click only shows primeroAcepta and starts
        // nothing.
        ingreso.findViewById(R.id.boton_sign_in).performClick();
        assertEquals(ingreso.getString(R.string.primeroAcepta), ShadowToast.getTextOfLatestToast());
        assertEquals(null, siguiente(ingreso));
    }

    @Test
    public void unIngresoCanceladoMuestraError() throws Exception {
        Activity ingreso = ingreso();
        ((CheckBox) ingreso.findViewById(R.id.cb_politicas)).setChecked(true);
        ingreso.findViewById(R.id.boton_sign_in).performClick();
        // siguiente consumes the sign-in intent in order to answer it. A cancel with null data
        // yields an error result, so nothing else may have been started afterwards.
        shadowOf(ingreso).receiveResult(siguiente(ingreso), Activity.RESULT_CANCELED, null);
        assertEquals(ingreso.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(null, siguiente(ingreso));
    }

    @Test
    public void lasPoliticasSeAbrenEnElNavegador() throws Exception {
        Activity ingreso = ingreso();
        pulsar(ingreso, "Ver políticas");
        Intent navegador = siguiente(ingreso);
        assertEquals(Intent.ACTION_VIEW, navegador.getAction());
        // The browser gets the configured domain followed by /privacy.html.
        assertEquals(dominio() + "/privacy.html", navegador.getDataString());
    }
}
