// Replacement for AndroidX AppCompat's compat activity, the base of the app's screens.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
