// Replacement for the support library's compat activity, the base of the app's screens.
package b.b.k;

import android.app.Activity;

public class l extends Activity {
}
