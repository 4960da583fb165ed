/*
 * Shows the privacy policy by loading domainUrl + "/privacy.html" in a WebView, using whatever
 * value Principal's remote config fetch last left.
 */
package site.maincore.regalos.controladores;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import site.maincore.regalos.R;

public class Privacidad extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacidad);
        WebView webView = findViewById(R.id.web_politicas);
        String webUrl = Principal.domainUrl + "/privacy.html";
        webView.loadUrl(webUrl);
    }
}
