/*
 * Sign-in screen. Once the user ticks the privacy-policy checkbox, the sign-in button records ad
 * consent and launches a Google sign-in intent with request code 9999. onActivityResult turns the
 * returned data into a Task holding the account and exchanges its ID token for a Firebase
 * credential. The Firebase result goes to SignInCompleteListener, which opens Principal. Every
 * failure along the way ends in the same error toast.
 */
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

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.SignInKinds;
import com.google.android.gms.auth.api.signin.internal.SignInHelper;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;

import site.maincore.regalos.R;

public class Ingreso extends AppCompatActivity {

    public GoogleSignInClient signInClient;
    public FirebaseAuth auth;
    public CheckBox politicasCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingreso);

        politicasCheckBox = findViewById(R.id.cb_politicas);

        // The options request an ID token for the web client id, which the Firebase credential
        // needs later, plus the email scope.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(getString(R.string.default_web_client_id));
        builder.scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
        GoogleSignInOptions gso = builder.build();
        Preconditions.checkNotNull(gso);

        signInClient = new GoogleSignInClient(this, gso);
        auth = FirebaseAuth.getInstance();

        SignInButton signInButton = findViewById(R.id.boton_sign_in);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the checkbox is not ticked, nothing is launched and no consent is recorded;
                // the user only sees the primeroAcepta toast.
                if (politicasCheckBox.isChecked()) {
                    // AppLovin consent is granted at the moment the user accepts the policies,
                    // before sign-in starts.
                    AppLovinPrivacySettings.setHasUserConsent(true, Ingreso.this);
                    Context context = signInClient.applicationContext;
                    Intent intent;
                    // The sign-in intent depends on the client's implementation type.
                    int i = SignInKinds.BY_KIND[signInClient.signInKind() - 1];
                    // All three branches build the same intent from the client options. They
                    // differ only in the action set on it, and 2 keeps the default.
                    if (i == 1) {
                        SignInHelper.LOGGER.d("getFallbackSignInIntent()");
                        intent = SignInHelper.signInIntent(context, signInClient.options);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    } else if (i == 2) {
                        intent = SignInHelper.signInIntent(context, signInClient.options);
                    } else {
                        SignInHelper.LOGGER.d("getNoImplementationSignInIntent()");
                        intent = SignInHelper.signInIntent(context, signInClient.options);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    }
                    // 9999 is the request code that onActivityResult checks, so both must change
                    // together.
                    startActivityForResult(intent, 9999);
                } else
                    Toast.makeText(Ingreso.this, R.string.primeroAcepta, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes get only the superclass call above.
        if (requestCode == 9999) {
            GoogleSignInResult signInResult = SignInHelper.resultFrom(data);
            Task<GoogleSignInAccount> task;

            // Missing result data becomes an internal-error status, so all three cases reach the
            // try block as a Task.
            if (signInResult == null) {
                Status status = Status.RESULT_INTERNAL_ERROR;
                task = Tasks.forException(ApiExceptionUtil.fromStatus(status));
            } else if (signInResult.status.isSuccess() && signInResult.account != null) {
                // Success needs both a success status and a non-null account.
                task = Tasks.forResult(signInResult.account);
            } else {
                Status status = signInResult.status;
                task = Tasks.forException(ApiExceptionUtil.fromStatus(status));
            }

            try {
                // getResult rethrows a failed Task's exception as ApiException, which ends in the
                // same error toast as a null account.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) {
                    String idToken = account.idToken;
                    // Only the ID token is passed; the access-token argument is null.
                    GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
                    // The Firebase outcome, success or failure, is handled by
                    // SignInCompleteListener with this activity.
                    auth.signInWithCredential(credential).addOnCompleteListener(new SignInCompleteListener(Ingreso.this));
                } else {
                    Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
                }
            } catch (ApiException e) {
                Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
            }
        }
    }


    public void abrirPoliticas(View view) {
        // Opens the privacy page under Principal.domainUrl in whichever app handles ACTION_VIEW,
        // such as a browser.
        String url = Principal.domainUrl + "/privacy.html";
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }


}
