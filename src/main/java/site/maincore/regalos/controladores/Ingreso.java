package site.maincore.regalos.controladores;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import app.callbacks.SignInCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

import c.c.a.b.a.a.d.c_2;
import c.c.a.b.a.a.d.d.i_2;
import c.c.a.b.c.o.r;
import c.c.a.b.k.h_2;
import c.c.d.l.s;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import site.maincore.regalos.R;

public class Ingreso extends AppCompatActivity {

    public c.c.a.b.a.a.d.b_2 signInClient;
    public FirebaseAuth auth;
    public CheckBox politicasCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingreso);

        politicasCheckBox = findViewById(R.id.cb_politicas);

        GoogleSignInOptions.a_2 builder = new GoogleSignInOptions.a_2(GoogleSignInOptions.q);
        builder.a(getString(R.string.default_web_client_id));
        builder.a.add(GoogleSignInOptions.m);
        GoogleSignInOptions gso = builder.a();
        r.a(gso);

        signInClient = new c.c.a.b.a.a.d.b_2(this, gso);
        auth = FirebaseAuth.getInstance();

        SignInButton signInButton = findViewById(R.id.boton_sign_in);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (politicasCheckBox.isChecked()) {
                    AppLovinPrivacySettings.setHasUserConsent(true, Ingreso.this);
                    c.c.a.b.a.a.d.b_2 client = signInClient;
                    Context context = client.a;
                    Intent intent;
                    // The sign-in intent depends on the client's implementation type.
                    int i = c.c.a.b.a.a.d.i_2.a[client.c() - 1];
                    if (i == 1) {
                        i_2.a.a("getFallbackSignInIntent()");
                        intent = i_2.a(context, client.c_4);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    } else if (i == 2) {
                        intent = i_2.a(context, client.c_4);
                    } else {
                        i_2.a.a("getNoImplementationSignInIntent()");
                        intent = i_2.a(context, client.c_4);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    }
                    startActivityForResult(intent, 9999);
                } else
                    Toast.makeText(Ingreso.this, R.string.primeroAcepta, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9999) {
            c_2 signInResult = c.c.a.b.a.a.d.d.i_2.a(data);
            h_2<GoogleSignInAccount> task;

            if (signInResult == null) {
                Status status = Status.h;
                task = r.a(a.a.a.a.a_2.a(status));
            } else if (signInResult.b.f() && signInResult.c != null) {
                task = r.c(signInResult.c);
            } else {
                Status status = signInResult.b;
                task = r.a(a.a.a.a.a_2.a(status));
            }

            try {
                GoogleSignInAccount account = task.a(c.c.a.b.c.n.b_2.class);
                if (account != null) {
                    String idToken = account.d;
                    s credential = new s(idToken, null);
                    auth.a(credential).a(new SignInCompleteListener(Ingreso.this));
                } else {
                    Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
                }
            } catch (c.c.a.b.c.n.b_2 e) {
                Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
            }
        }
    }


    public void abrirPoliticas(View view) {
        String url = Principal.domainUrl + "/privacy.html";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }


}
