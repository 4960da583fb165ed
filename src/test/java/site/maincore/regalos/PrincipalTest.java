/*
 * Tests the main screen against the test server after sign-in. It covers loading a known user's
 * points, uploading the messaging token only once, creating an unknown user with zero points, a
 * rejected creation, a reply without fields, and a lost connection with retry. It also covers the
 * menu buttons, which confirm in a dialog before starting an outside intent. Requests are counted
 * by prefix of the server's log.
 */
package site.maincore.regalos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import servidor.ServidorApi;
import site.maincore.regalos.controladores.Ingreso;
import site.maincore.regalos.controladores.Principal;

public class PrincipalTest extends Escenario {

    @Test
    public void unUsuarioConocidoVeSusPuntosYSuTokenLlegaAlServidor() throws Exception {
        Principal principal = principal("u4", 7);
        assertEquals("u4@correo.example(7P)", principal.principalText.getText().toString());
        assertEquals(View.GONE, principal.findViewById(R.id.ll_inicio).getVisibility());
        // The trailing space keeps the prefix from matching other uids that start with "u4"; the
        // token must also have replaced "None".
        esperar(() -> enviados("PUT /persona/token/u4 ") == 1);
        assertFalse(api.personas.get("u4").optString("token").equals("None"));
    }

    @Test
    public void elTokenNoSeReenviaSiElServidorYaLoTiene() throws Exception {
        principal("u4b", 0);
        esperar(() -> enviados("PUT /persona/token/u4b ") == 1);
        // A second launch with the server already holding the token; after settling, the count
        // must still be 1.
        Principal otraVez = (Principal) iniciar().get();
        esperar(() -> otraVez.mainLayout.getVisibility() == View.VISIBLE);
        asentar();
        assertEquals(1, enviados("PUT /persona/token/u4b "));
    }

    @Test
    public void unUsuarioNuevoSeCreaConCeroPuntos() throws Exception {
        Principal principal = ingresar("u5");
        esperar(() -> "u5@correo.example(0P)".equals(principal.principalText.getText().toString()));
        esperar(() -> principal.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals(principal.getString(R.string.cuentaCreada), ShadowToast.getTextOfLatestToast());
        // "u5" is not in api.personas, so the app must POST /persona/nueva once with the user's
        // uid and email.
        assertEquals(1, enviados("POST /persona/nueva {\"uid\":\"u5\",\"email\":\"u5@correo.example\"}"));
        assertEquals(0, api.personas.get("u5").getInt("puntos"));
        assertEquals("None", api.personas.get("u5").getString("token"));
    }

    @Test
    public void unaCreacionRechazadaVuelveAIngreso() throws Exception {
        List<Runnable> tareas = new ArrayList<>();
        // AsyncTasks are captured instead of run, so each step can be run by hand.
        ShadowPausedAsyncTask.overrideExecutor(tareas::add);
        Principal principal = ingresar("u5b");
        esperar(() -> !tareas.isEmpty());
        tareas.remove(0).run();
        esperar(() -> !tareas.isEmpty());
        // Only the first captured task has run. The server's record for "u5b" becomes an empty
        // object before the second runs, and the app must answer with noCreada and return to
        // Ingreso.
        api.personas.put("u5b", new JSONObject());
        tareas.remove(0).run();
        esperar(principal::isFinishing);
        assertEquals(principal.getString(R.string.noCreada), ShadowToast.getTextOfLatestToast());
        assertEquals(Ingreso.class.getName(), siguiente(principal).getComponent().getClassName());
    }

    @Test
    public void unaRespuestaSinLosCamposCierraLaPantalla() throws Exception {
        // The record lacks "puntos", so the app shows errorCargar and closes the screen.
        api.personas.put("u5c", new JSONObject().put("token", "None"));
        Principal principal = ingresar("u5c");
        esperar(principal::isFinishing);
        assertEquals(principal.getString(R.string.errorCargar), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sinConexionSeAvisaYSeReintenta() throws Exception {
        // The port is kept so the retry can reach a new server at the same address the app already
        // read from config.
        int puerto = Uri.parse(api.url()).getPort();
        api.stop();
        Principal principal = ingresar("u6");
        esperar(() -> ShadowDialog.getLatestDialog() == principal.offlineDialog && principal.offlineDialog.isShowing());
        api = new ServidorApi(puerto);
        principal.offlineDialog.findViewById(R.id.boton_reintentar).performClick();
        assertFalse(principal.offlineDialog.isShowing());
        esperar(() -> principal.mainLayout.getVisibility() == View.VISIBLE);
        // The new server starts with an empty log, so this count covers only the GET made after
        // the retry.
        assertEquals(1, enviados("GET /persona/obtener/u6 "));
    }

    /**
     * Clicks a menu button, accepts the dialog it shows, and returns the intent started after the
     * dialog has closed.
     */
    private Intent aceptar(Principal principal, String boton) {
        pulsar(principal, boton);
        Dialog aviso = ShadowDialog.getLatestDialog();
        assertTrue(aviso.isShowing());
        aviso.findViewById(R.id.boton_aceptar).performClick();
        assertFalse(aviso.isShowing());
        return siguiente(principal);
    }

    @Test
    public void calificarAbreLaTienda() throws Exception {
        Intent tienda = aceptar(principal("u8", 0), "Calificar");
        // The store link is built from the package name site.maincore.regalos.
        assertEquals("market://details?id=site.maincore.regalos", tienda.getDataString());
    }

    @Test
    public void cancelarElAvisoSoloLoCierra() throws Exception {
        Principal principal = principal("u8b", 0);
        pulsar(principal, "Calificar");
        ShadowDialog.getLatestDialog().findViewById(R.id.boton_cancelar).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(siguiente(principal));
    }

    @Test
    public void facebookAbreLaPagina() throws Exception {
        assertTrue(aceptar(principal("u9", 0), "Facebook").getDataString().startsWith("fb://page/"));
    }

    @Test
    public void retirarAbreLaSolicitudDelUsuario() throws Exception {
        Intent solicitud = aceptar(principal("u10", 0), "Retirar");
        assertEquals(Intent.ACTION_VIEW, solicitud.getAction());
        // The uid goes in the query string of the request page.
        assertEquals(dominio() + "/request.php?uid=u10", solicitud.getDataString());
    }

    @Test
    public void privacidadMuestraLasPoliticas() throws Exception {
        Principal principal = principal("u11", 0);
        pulsar(principal, "Privacidad");
        Activity privacidad = abrir(siguiente(principal)).get();
        WebView web = privacidad.findViewById(R.id.web_politicas);
        assertEquals(dominio() + "/privacy.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void cerrarSesionVuelveAIngreso() throws Exception {
        Principal principal = principal("u12", 0);
        // Signing out must clear the Firebase user and finish the screen at once, without idling.
        // A fresh launch must then lead to Ingreso again.
        pulsar(principal, "Cerrar sesión");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(principal.isFinishing());
        assertEquals(Ingreso.class.getName(), siguiente(principal).getComponent().getClassName());
        Activity inicio = iniciar().get();
        esperar(inicio::isFinishing);
        assertEquals(Ingreso.class.getName(), siguiente(inicio).getComponent().getClassName());
    }
}
