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

import c.c.a.b.c.n.e_2;
import c.c.a.b.c.o.i0;
import c.c.a.b.c.o.j0;
import c.c.a.b.c.o.r;
import c.c.a.b.c.o.s;
import c.c.a.b.k.c_2;
import c.c.d.d_2;
import c.c.d.l.o;
import c.c.d.x.f_2;
import c.c.d.x.k_2;
import c.c.d.x.n;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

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

    public static String apiUrl = "https://api.service.example/";
    /**
     * Paths appended to domainUrl start with a slash, so this must not end in one. These fields
     * are static, so other screens read whatever value is current.
     */
    public static String domainUrl = "https://www.service.example";
    public o currentUser;
    public boolean skipNextResume;
    /**
     * Static and replaced on each onCreate when a user is signed in. showMainScreen and onResume
     * read it.
     */
    public static PersonaData stats;
    public TextView principalText;
    public LinearLayout startLayout;
    public LinearLayout mainLayout;
    public Dialog externalDialog;
    public Dialog offlineDialog;
    public Button acceptButton;
    public f_2 remoteConfig;


    public static void returnToLogin(Principal exception){
        Toast.makeText(exception, exception.getString(R.string.noCreada), Toast.LENGTH_SHORT).show();
        Intent login = new Intent(exception, Ingreso.class);
        exception.startActivity(login);
        exception.finish();
    }

    /**
     * The token fetch starts only after the main screen is shown.
     */
    public static void showMainScreen(Principal activity){
        String text = activity.currentUser.f() + "(" + stats.puntos + "P)";
        activity.principalText.setText(text);
        activity.startLayout.setVisibility(View.GONE);
        activity.mainLayout.setVisibility(View.VISIBLE);
        activity.new FetchTokenTask().execute();
    }

    public static void showAccountCreated(Principal activity){
        Toast.makeText(activity, activity.getString(R.string.cuentaCreada), Toast.LENGTH_SHORT).show();
        activity.startLayout.setVisibility(View.GONE);
        activity.mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Signs out of Firebase first, then out of the Google client built with the same web client
     * ID. The login screen starts without waiting for the Google sign-out result.
     */
    public void cerrarSesion(View view){
        FirebaseAuth.getInstance().b();
        GoogleSignInOptions.a_2 optionsBuilder = new GoogleSignInOptions.a_2(GoogleSignInOptions.q);
        optionsBuilder.a(getString(R.string.default_web_client_id));
        optionsBuilder.a.add(GoogleSignInOptions.m);
        GoogleSignInOptions gso = optionsBuilder.a();
        r.a(gso);
        // Sign out of the Google client as well
        final c.c.a.b.a.a.d.b_2 googleSignInClient = new c.c.a.b.a.a.d.b_2(this, gso);
        final e_2 googleApiClient = googleSignInClient.g;
        Context applicationContext = googleSignInClient.a;
        int i = (googleSignInClient.c() == 3) ? 1 : 0;
        c.c.a.b.a.a.d.d.i_2.a.a("Signing out");
        c.c.a.b.a.a.d.d.i_2.a(applicationContext);
        BasePendingResult pendingResult;
        if (i != 0) {
            Status status = Status.f;
            r.a((Object) status, (Object) "Result must not be null");
            pendingResult = new c.c.a.b.c.n.m.r(googleApiClient);
            pendingResult.a((c.c.a.b.c.n.j_2) status);
        } else {
            pendingResult = googleApiClient.a(new c.c.a.b.a.a.d.d.j_2(googleApiClient));
        }
        j0 resultConverter = new j0();
        s.b_2 exceptionConverter = s.a;
        c.c.a.b.k.i_2 completionSource = new c.c.a.b.k.i_2<>();
        pendingResult.a(new i0(pendingResult, completionSource, resultConverter, exceptionConverter));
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
        d_2 firebaseRemoteConfig = d_2.f();
        firebaseRemoteConfig.a();
        remoteConfig = firebaseRemoteConfig.d.a(n.class).a();
        k_2.b_2 builder = new k_2.b_2();
        builder.c_4 = 0L;
        k_2 configSettings = new k_2(builder, null);
        f_2 firebaseRemoteConfig2 = remoteConfig;
        r.a(firebaseRemoteConfig2.b, new c.c.d.x.e_2(firebaseRemoteConfig2, configSettings));
        currentUser = FirebaseAuth.getInstance().a();
        // Views, dialogs and stats are set up only on this branch. With no user they stay null and
        // the activity finishes once the config fetch completes.
        if (currentUser != null){
            String str = Locale.getDefault().getDisplayLanguage(Locale.US);
            StringBuilder sb = new StringBuilder(str);
            sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
            sb.toString();
            stats = new PersonaData();
            principalText = (TextView)findViewById(R.id.principal_texto);
            startLayout = (LinearLayout)findViewById(R.id.ll_inicio);
            mainLayout = (LinearLayout)findViewById(R.id.ll_principal);
            externalDialog = new Dialog(this);
            externalDialog.setContentView(R.layout.aviso_externo);
            externalDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            externalDialog.setCanceledOnTouchOutside(false);
            acceptButton = (Button)externalDialog.findViewById(R.id.boton_aceptar);
            final Button cancelButton = (Button)externalDialog.findViewById(R.id.boton_cancelar);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    externalDialog.dismiss();
                }
            });
            offlineDialog = new Dialog(this);
            offlineDialog.setContentView(R.layout.aviso_desconectado);
            offlineDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            offlineDialog.setCanceledOnTouchOutside(false);
            final Button retryButton = (Button)offlineDialog.findViewById(R.id.boton_reintentar);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retrying repeats only the user fetch, not the remote config fetch.
                    offlineDialog.dismiss();
                    new FetchUserTask().execute();
                }
            });
            c.c.a.b.k.h_2<Boolean> firebase = remoteConfig.a();
            firebase.a(this, new c_2<Boolean>() {
                @Override
                public void a(c.c.a.b.k.h_2<Boolean> task) {
                    // The user fetch runs whether or not the config fetch succeeded. On failure
                    // the default URLs are kept.
                    if  (task.d()){
                        apiUrl = remoteConfig.a("api");
                        domainUrl = remoteConfig.a("dominio");
                        new FetchUserTask().execute();
                    }
                    else{
                        new FetchUserTask().execute();
                    }
                }
            });
        }
        else{
            c.c.a.b.k.h_2<Boolean> firebase = remoteConfig.a();
            firebase.a(this, new c_2<Boolean>() {
                @Override
                public void a(c.c.a.b.k.h_2<Boolean> task) {
                    // The URLs are updated before the login screen starts, so it sees the fetched
                    // values.
                    if  (task.d()){
                        apiUrl = remoteConfig.a("api");
                        domainUrl = remoteConfig.a("dominio");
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
        if (!skipNextResume && currentUser != null) {
            String text = currentUser.f() + "(" + stats.puntos + "P)";
            principalText.setText(text);
        }
        else{
            skipNextResume = false;
        }
    }

    public class CreateUserTask extends AsyncTask<Void, Void, Void> {
        public final Principal principal = Principal.this;

        @Override
        public Void doInBackground(Void... voids) {
            JSONObject userJSON = new JSONObject();
            try{
                // This is the same value FetchUserTask appends to its URL and retirar sends as
                // uid.
                userJSON.put("uid",currentUser.g());
                userJSON.put("email",currentUser.f());
                String url = apiUrl + "persona/nueva";
                JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, url, userJSON,
                        new CodigoResponseListener(this), new CodigoErrorListener(this));
                // Only enqueues the request. The response and error listeners run later, from the
                // request queue.
                Aplicacion.getInstance().addToRequestQueue(objectRequest);
            }
            catch (JSONException e){
                Principal.returnToLogin(Principal.this);
            }
            return null;
        }
    }

    public class FetchUserTask extends AsyncTask<Void, Void, Void> {
        public final Principal principal = Principal.this;

        @Override
        public Void doInBackground(Void... voids) {
            String url = apiUrl + "persona/obtener/" + currentUser.g();
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null,
                    new PersonaResponseListener(this), new PersonaErrorListener(this));
            Aplicacion.getInstance().addToRequestQueue(objectRequest);
            return null;
        }
    }

    public class FetchTokenTask extends AsyncTask<Void, Void, Void> {
        public final Principal principal = Principal.this;

        @Override
        public Void doInBackground(Void... voids) {
            FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.m();
            c.c.a.b.k.h_2 instanceId = firebaseInstanceId.b();
            instanceId.a(new TokenCompleteListener(this));
            return null;
        }
    }

    /**
     * Local points are zeroed and shown as 0P before the create request is sent, so the screen
     * does not wait on the server.
     */
    public final void resetStats(){
        stats.token = "None";
        stats.puntos = 0;
        String text = currentUser.f() + "(0P)";
        principalText.setText(text);
        new CreateUserTask().execute();
    }

    public static void resetPoints(Principal activity){
        activity.resetStats();
    }

    public void calificar(View view){
        externalDialog.show();
        // calificar, facebook and retirar share one dialog and one accept button. Each call
        // replaces its listener, so accept runs the action of the button that opened it.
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
                // The user value goes into the query string unencoded.
                String requestUrl = domainUrl + "/request.php?uid=" + currentUser.g();
                Intent retirar = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
                startActivity(retirar);
            }
        });
    }

}
