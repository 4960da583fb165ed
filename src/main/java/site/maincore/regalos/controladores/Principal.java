/*
 * Main screen for a signed-in user, showing the user's email with a points count and buttons that
 * lead to other screens or outside links. onCreate applies remote config settings and starts a
 * fetch. A successful fetch replaces the static apiUrl and domainUrl, which Privacidad also reads.
 * With a signed-in user, FetchUserTask then queues a GET for that user on the Volley queue owned
 * by Aplicacion. Without one, the activity moves to Ingreso. The static helpers take the activity
 * as a parameter so other code holding it can switch layouts, reset points or return to login. The
 * static stats is shared across instances.
 */
package site.maincore.regalos.controladores;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;
import com.google.android.gms.auth.api.signin.internal.SignOutCall;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.PendingResultTaskListener;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.VoidResultConverter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SettingsUpdate;

import java.util.Locale;

import app.callbacks.CodigoErrorListener;
import app.callbacks.CodigoResponseListener;
import app.callbacks.PersonaErrorListener;
import app.callbacks.PersonaResponseListener;
import app.callbacks.TokenCompleteListener;
import app.model.PersonaData;

import org.json.JSONException;
import org.json.JSONObject;

import site.maincore.regalos.R;
import site.maincore.regalos.recursos.Aplicacion;

public class Principal extends AppCompatActivity {

    /**
     * Defaults, kept until a successful remote config fetch in onCreate replaces them with the
     * "api" and "dominio" values. Paths are appended directly, so apiUrl keeps its trailing slash,
     * while domainUrl has none and gets paths that begin with "/".
     */
    public static String apiUrl = "https://api.service.example/";
    public static String domainUrl = "https://www.service.example";
    public FirebaseUser currentUser;
    public boolean skipNextResume;
    /**
     * Replaced with a new PersonaData only on the signed-in path of onCreate, so it is null until
     * then. onResume, showMainScreen and resetStats read it without a null check.
     */
    public static PersonaData stats;
    public TextView principalText;
    public LinearLayout startLayout;
    public LinearLayout mainLayout;
    public Dialog externalDialog;
    public Dialog offlineDialog;
    public Button acceptButton;
    public FirebaseRemoteConfig remoteConfig;


    /**
     * Shows the "noCreada" message, opens Ingreso and finishes this activity so that Back does not
     * return here.
     */
    public static void returnToLogin(Principal activity){
        Toast.makeText(activity, activity.getString(R.string.noCreada), Toast.LENGTH_SHORT).show();
        Intent login = new Intent(activity, Ingreso.class);
        activity.startActivity(login);
        activity.finish();
    }

    /**
     * Builds the header text as the email followed by the points in parentheses; for example, 25
     * points gives "name@mail(25P)". It then swaps the start layout for the main one and starts a
     * token fetch. It needs currentUser, stats and the views, which are only set on the signed-in
     * path of onCreate.
     */
    public static void showMainScreen(Principal activity){
        String text = activity.currentUser.getEmail() + "(" + stats.puntos + "P)";
        activity.principalText.setText(text);
        activity.startLayout.setVisibility(View.GONE);
        activity.mainLayout.setVisibility(View.VISIBLE);
        activity.new FetchTokenTask().execute();
    }

    /**
     * Switches to the main layout like showMainScreen, but leaves the header text unchanged and
     * starts no token fetch.
     */
    public static void showAccountCreated(Principal activity){
        Toast.makeText(activity, activity.getString(R.string.cuentaCreada), Toast.LENGTH_SHORT).show();
        activity.startLayout.setVisibility(View.GONE);
        activity.mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Signs out of Firebase first, then builds Google sign-in options with the web client ID token
     * and the email scope so that the Google client can be signed out as well.
     */
    public void cerrarSesion(View view){
        FirebaseAuth.getInstance().signOut();
        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        optionsBuilder.requestIdToken(getString(R.string.default_web_client_id));
        optionsBuilder.scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        GoogleSignInOptions gso = optionsBuilder.build();
        Preconditions.checkNotNull(gso);
        // Sign out of the Google client as well
        final GoogleSignInClient googleSignInClient = new GoogleSignInClient(this, gso);
        final GoogleApiClient googleApiClient = googleSignInClient.apiClient;
        Context applicationContext = googleSignInClient.applicationContext;
        SignInHelper.LOGGER.d("Signing out");
        SignInHelper.signOut(applicationContext);
        BasePendingResult pendingResult;
        // When signInKind() returns 3, no sign-out call is sent and an already successful status
        // stands in for its result.
        if (googleSignInClient.signInKind() == 3) {
            Status status = Status.RESULT_SUCCESS;
            Preconditions.checkNotNull(status, "Result must not be null");
            pendingResult = new StatusPendingResult(googleApiClient);
            pendingResult.setResult(status);
        } else {
            pendingResult = googleApiClient.execute(new SignOutCall(googleApiClient));
        }
        VoidResultConverter resultConverter = new VoidResultConverter();
        PendingResultUtil.StatusConverter exceptionConverter = PendingResultUtil.TO_API_EXCEPTION;
        TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();
        // The listener completes completionSource from the pending result, but nothing here waits
        // on that task, so Ingreso opens right away whatever the sign-out outcome.
        pendingResult.addStatusListener(new PendingResultTaskListener(pendingResult, completionSource, resultConverter, exceptionConverter));
        Intent signin = new Intent(this, Ingreso.class);
        startActivity(signin);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        AppLovinSdk.initializeSdk(this);
        // onCreate is always followed by onResume. Skipping that first resume keeps it from
        // reading currentUser and stats before the user fetch has run. Every later resume with a
        // signed-in user refreshes the points text.
        skipNextResume = true;
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.components.get(RemoteConfigComponent.class).getDefault();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // A zero minimum interval makes every fetchAndActivate go to the server instead of reusing
        // recently fetched values.
        builder.minimumFetchIntervalInSeconds = 0L;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder, null);
        // The settings are applied on remoteConfig's own executor; nothing waits on this before
        // fetchAndActivate is called below.
        Tasks.call(remoteConfig.executor, new SettingsUpdate(remoteConfig, configSettings));
        // Which branch below runs depends on this value: a signed-in user gets the main screen,
        // otherwise the activity hands off to Ingreso.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null){
            String str = Locale.getDefault().getDisplayLanguage(Locale.US);
            StringBuilder sb = new StringBuilder(str);
            sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
            sb.toString();
            // A fresh PersonaData replaces any stats left over from an earlier instance, since the
            // field is static.
            stats = new PersonaData();
            principalText = findViewById(R.id.principal_texto);
            startLayout = findViewById(R.id.ll_inicio);
            mainLayout = findViewById(R.id.ll_principal);
            // calificar, facebook and retirar all share this one confirmation dialog. Cancel only
            // dismisses it, and each of those methods sets its own accept action.
            externalDialog = new Dialog(this);
            externalDialog.setContentView(R.layout.aviso_externo);
            externalDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Touches outside the dialog don't close it, so the user has to choose one of its
            // buttons.
            externalDialog.setCanceledOnTouchOutside(false);
            acceptButton = externalDialog.findViewById(R.id.boton_aceptar);
            final Button cancelButton = externalDialog.findViewById(R.id.boton_cancelar);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    externalDialog.dismiss();
                }
            });
            // Dialog whose retry button dismisses it and sends the user request again.
            offlineDialog = new Dialog(this);
            offlineDialog.setContentView(R.layout.aviso_desconectado);
            offlineDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            offlineDialog.setCanceledOnTouchOutside(false);
            final Button retryButton = offlineDialog.findViewById(R.id.boton_reintentar);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    offlineDialog.dismiss();
                    new FetchUserTask().execute();
                }
            });
            // Both outcomes start FetchUserTask. On failure, apiUrl and domainUrl keep their
            // earlier values, either the defaults or those from a previous successful fetch.
            Task<Boolean> fetch = remoteConfig.fetchAndActivate();
            fetch.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    if  (task.isSuccessful()){
                        apiUrl = remoteConfig.getString("api");
                        domainUrl = remoteConfig.getString("dominio");
                        new FetchUserTask().execute();
                    }
                    else{
                        new FetchUserTask().execute();
                    }
                }
            });
        }
        else{
            // Even with no user, the fetch runs so the URLs are updated before Ingreso opens.
            // Ingreso starts whether or not the fetch succeeded.
            Task<Boolean> fetch = remoteConfig.fetchAndActivate();
            fetch.addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    if  (task.isSuccessful()){
                        apiUrl = remoteConfig.getString("api");
                        domainUrl = remoteConfig.getString("dominio");
                    }
                    Intent login = new Intent(Principal.this, Ingreso.class);
                    startActivity(login);
                    finish();
                }
            });
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // When currentUser is null, only the flag is cleared, so principalText and stats are never
        // touched on that path.
        if (!skipNextResume && currentUser != null) {
            String text = currentUser.getEmail() + "(" + stats.puntos + "P)";
            principalText.setText(text);
        }
        else{
            skipNextResume = false;
        }
    }

    public class CreateUserTask extends AsyncTask<Void, Void, Void> {
        /**
         * Gives code that holds the task, such as the listeners built with this, access to the
         * outer activity.
         */
        public final Principal principal = Principal.this;

        @Override
        public Void doInBackground(Void... voids) {
            JSONObject userJSON = new JSONObject();
            try{
                userJSON.put("uid",currentUser.getUid());
                userJSON.put("email",currentUser.getEmail());
                String url = apiUrl + "persona/nueva";
                JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, url, userJSON,
                        new CodigoResponseListener(this), new CodigoErrorListener(this));
                Aplicacion.getInstance().addToRequestQueue(objectRequest);
            }
            catch (JSONException e){
                Principal.returnToLogin(Principal.this);
            }
            return null;
        }
    }

    /**
     * Sends a GET with no body to apiUrl + "persona/obtener/" + uid, so currentUser must be
     * non-null. The Persona listeners get the result, and the task itself only queues the request.
     */
    public class FetchUserTask extends AsyncTask<Void, Void, Void> {
        public final Principal principal = Principal.this;

        @Override
        public Void doInBackground(Void... voids) {
            String url = apiUrl + "persona/obtener/" + currentUser.getUid();
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null,
                    new PersonaResponseListener(this), new PersonaErrorListener(this));
            Aplicacion.getInstance().addToRequestQueue(objectRequest);
            return null;
        }
    }

    /**
     * Asks Firebase for the instance ID without blocking. TokenCompleteListener is called when
     * that task completes, so doInBackground returns before any token exists.
     */
    public class FetchTokenTask extends AsyncTask<Void, Void, Void> {
        public final Principal principal = Principal.this;

        @Override
        public Void doInBackground(Void... voids) {
            FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
            Task<InstanceIdResult> instanceId = firebaseInstanceId.getInstanceId();
            instanceId.addOnCompleteListener(new TokenCompleteListener(this));
            return null;
        }
    }

    /**
     * Clears local stats to token "None" and 0 points and shows "(0P)" right away, then posts the
     * user to the server through CreateUserTask.
     */
    public final void resetStats(){
        stats.token = "None";
        stats.puntos = 0;
        String text = currentUser.getEmail() + "(0P)";
        principalText.setText(text);
        new CreateUserTask().execute();
    }

    public static void resetPoints(Principal activity){
        activity.resetStats();
    }

    public void calificar(View view){
        externalDialog.show();
        // The accept listener is reassigned on every open, so only the action of the button that
        // last opened the dialog runs; here that is the Play Store page for the app's own package.
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                externalDialog.dismiss();
                Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=site.maincore.regalos"));
                startActivity(market);
            }
        });
    }

    public void facebook(View view){
        externalDialog.show();
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                externalDialog.dismiss();
                try{
                    // startActivity throws when no app handles the fb: URI. The catch falls back
                    // to the web page in a browser.
                    Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
                    startActivity(facebook);
                }
                catch (Exception e){
                    Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePage"));
                    startActivity(facebook);
                }
            }
        });
    }

    public void ganarPuntos(View view){
        Intent ganar = new Intent(this, Ganar.class);
        startActivity(ganar);
    }

    public void privacidad(View view){
        Intent privacidad = new Intent(this, Privacidad.class);
        startActivity(privacidad);
    }

    public void retirar(View view){
        externalDialog.show();
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                externalDialog.dismiss();
                String requestUrl = domainUrl + "/request.php?uid=" + currentUser.getUid();
                Intent retirar = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                startActivity(retirar);
            }
        });
    }

}
