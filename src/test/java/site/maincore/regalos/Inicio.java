/*
 * Prints what a signed-out user first sees and asserts nothing. It launches the app, opens the
 * screen the launcher starts, lets it settle, then prints the screen's class and every visible
 * non-empty text depth-first.
 */
package site.maincore.regalos;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** The app's start under Robolectric: mvn -B test -Dtest=Inicio (left out of the default test run). */
public class Inicio extends Escenario {

    @Test
    public void arrancar() throws Exception {
        System.out.println("API server replacement at " + api.url());
        Activity pantalla = iniciar().get();
        esperar(pantalla::isFinishing);
        Activity actual = abrir(siguiente(pantalla)).get();
        asentar();
        System.out.println("Screen: " + actual.getClass().getSimpleName());
        mostrar(actual.getWindow().getDecorView());
    }

    private static void mostrar(View vista) {
        // A view that is not visible hides its whole subtree, so the recursion stops here and its
        // children are never printed.
        if (vista.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are printed.
        if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) {
            System.out.println("  [" + vista.getClass().getSimpleName() + "] " + ((TextView) vista).getText());
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                mostrar(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
