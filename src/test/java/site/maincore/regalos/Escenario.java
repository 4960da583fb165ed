/*
 * Base of the app's Robolectric tests. Before each test it starts a fresh ServidorApi, writes its
 * address into the remoteconfig.api and remoteconfig.dominio system properties, and signs
 * FirebaseAuth out; after each test it stops the server and clears both properties. The static
 * helpers build activities from the intents the app starts, click views by their text, and pump
 * the main looper until a condition holds. ingresar and principal chain these into a signed-in
 * launch and keep the controller in controlador for later lifecycle calls.
 */
package site.maincore.regalos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import servidor.ServidorApi;
import site.maincore.regalos.controladores.Principal;

/** Shared set-up: the API server replacement on 127.0.0.1, remote config pointing at it, no user. */
@RunWith(RobolectricTestRunner.class)
public abstract class Escenario {

    /**
     * A test may replace this with a new server on the same port, so detenerServidor always stops
     * whichever server is current.
     */
    protected ServidorApi api;
    /**
     * Set only by ingresar, so it stays null in tests that launch through iniciar alone.
     */
    protected ActivityController<Activity> controlador;

    @Before
    public void iniciarServidor() throws Exception {
        api = new ServidorApi(0);
        // Both properties must be set before any activity starts, because IngresoTest expects
        // Principal.apiUrl and Principal.domainUrl to equal these values after launch.
        System.setProperty("remoteconfig.api", api.url());
        System.setProperty("remoteconfig.dominio", dominio());
        // FirebaseAuth is a process-wide instance, so without this a user signed in by an earlier
        // test would carry over.
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void detenerServidor() {
        api.stop();
        System.clearProperty("remoteconfig.api");
        System.clearProperty("remoteconfig.dominio");
    }

    /**
     * Drops the last character of api.url(), so an address ending in "/" gives the bare domain, to
     * which tests append paths such as "/privacy.html".
     */
    protected String dominio() {
        return api.url().substring(0, api.url().length() - 1);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void esperar(BooleanSupplier condicion) throws InterruptedException {
        // Checks the condition before each round, so a condition that already holds returns
        // without idling. Each round asserts the deadline, runs the main looper's pending work,
        // then sleeps 10 ms so the server threads can answer.
        for (long fin = System.currentTimeMillis() + 10000; !condicion.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < fin);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the app run for a while, for checks that nothing more happens. */
    public static void asentar() throws InterruptedException {
        // 30 rounds of idling plus a 10 ms sleep each, roughly 300 ms, with no condition to stop
        // early.
        for (int i = 0; i < 30; i++, Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Launches the manifest's launcher activity. */
    public static ActivityController<Activity> iniciar() throws Exception {
        return abrir(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> abrir(Intent intent) throws Exception {
        // Resolves the intent against the manifest to find the activity class. resolveActivity
        // returns null when nothing matches, and the chained field access then throws. setup()
        // drives the activity through create, start and resume.
        String nombre = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        Class<? extends Activity> pantalla = (Class<? extends Activity>) Class.forName(nombre);
        return (ActivityController<Activity>) Robolectric.buildActivity(pantalla, intent).setup();
    }

    public static Intent siguiente(Activity activity) {
        // Robolectric removes the intent from the queue, so a second call returns the next started
        // intent, or null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view that shows this text. */
    public static void pulsar(Activity activity, String texto) {
        ArrayList<View> vistas = new ArrayList<>();
        // Matching is a case-insensitive substring match, and only the first match in tree order
        // is clicked; if nothing matches, get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
        vistas.get(0).performClick();
    }

    /** A Google ID token as the account picker gives it. */
    public static String idToken(String uid, String email) throws Exception {
        // Builds the three dot-separated base64url segments of a JWT: a header, claims with sub
        // and email, and a fixed third segment. There is no padding and no line breaks. The tests
        // expect the signed-in user's uid and email to come from sub and email.
        String claims = new JSONObject().put("sub", uid).put("email", email).toString();
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(), flags) + "."
                + Base64.encodeToString(claims.getBytes(), flags) + ".firma";
    }

    /** How many requests the server received that start so. */
    protected long enviados(String peticion) {
        // Works on a copy of the request log, so the stream sees one snapshot. Each entry starts
        // with the method and path, so tests end their prefix with a space to keep "u4" from also
        // matching "u4b".
        return new ArrayList<>(api.peticiones).stream().filter(p -> p.startsWith(peticion)).count();
    }

    /** Signs this user in and starts the app. */
    protected Principal ingresar(String uid) throws Exception {
        FirebaseAuth.getInstance().signInWithCredential(new GoogleAuthCredential(idToken(uid, uid + "@correo.example"), null));
        controlador = iniciar();
        return (Principal) controlador.get();
    }

    /** The main screen of a signed-in user the server holds with these points. */
    protected Principal principal(String uid, int puntos) throws Exception {
        // "None" as token marks a user whose messaging token the server does not have yet;
        // PrincipalTest expects the app to upload one.
        api.personas.put(uid, new JSONObject().put("puntos", puntos).put("token", "None"));
        Principal principal = ingresar(uid);
        // The main layout turns visible only after the user's data is loaded, so callers can read
        // points and text at once.
        esperar(() -> principal.mainLayout.getVisibility() == View.VISIBLE);
        return principal;
    }
}
