/*
 * Tests the screen reached from the main one through "Ganar puntos". Each card shows a rewarded
 * ad, and the ad class on the test classpath plays the whole ad synchronously inside show. A fully
 * watched ad adds the card's points at once to Principal.stats.puntos, then stores them on the
 * server, and the card turns white until its next ad loads. The cases cover a reward, a click with
 * no ad loaded, an ad closed early, and a server that fails to save.
 */
package site.maincore.regalos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.applovin.adview.AppLovinIncentivizedInterstitial;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import site.maincore.regalos.controladores.Ganar;
import site.maincore.regalos.controladores.Principal;

public class GanarTest extends Escenario {

    private static final int[] TARJETAS = {R.id.tarjeta_1, R.id.tarjeta_2, R.id.tarjeta_4, R.id.tarjeta_6,
            R.id.tarjeta_8, R.id.tarjeta_10, R.id.tarjeta_15, R.id.tarjeta_20};

    /**
     * Robolectric does not start activities by itself, so the intent the main screen started is
     * opened explicitly.
     */
    private Ganar ganar(String uid, int puntos) throws Exception {
        Principal principal = principal(uid, puntos);
        pulsar(principal, "Ganar puntos");
        return (Ganar) abrir(siguiente(principal)).get();
    }

    /**
     * The cast holds because the CardView on the test classpath sets a plain background colour.
     */
    private static int color(Activity activity, int tarjeta) {
        return ((ColorDrawable) activity.findViewById(tarjeta).getBackground()).getColor();
    }

    @Test
    public void verUnAnuncioSumaSusPuntos() throws Exception {
        Ganar ganar = ganar("u7", 5);
        int amarillo = ganar.getColor(R.color.amarillo);
        for (int tarjeta : TARJETAS) {
            assertEquals(amarillo, color(ganar, tarjeta));
        }
        // 5 points plus the 4-point card: the server must reach 9 and the card must be yellow
        // again once a new ad has loaded.
        ganar.findViewById(R.id.tarjeta_4).performClick();
        assertEquals(ganar.getColor(R.color.blanco), color(ganar, R.id.tarjeta_4));
        assertEquals(ganar.getString(R.string.recompensa) + "4 " + ganar.getString(R.string.puntos),
                ShadowToast.getTextOfLatestToast());
        esperar(() -> api.personas.get("u7").optInt("puntos") == 9 && color(ganar, R.id.tarjeta_4) == amarillo);

        // Pausing and resuming the main screen makes it show the new total, "(9P)".
        controlador.pause().resume();
        assertEquals("u7@correo.example(9P)", ((Principal) controlador.get()).principalText.getText().toString());
    }

    @Test
    public void sinAnuncioListoNoSeMuestraNada() throws Exception {
        Ganar ganar = ganar("u7b", 0);
        // The first click consumes the only loaded ad, and its reload waits on the main looper,
        // which is not idled here. The second click therefore finds no ad, and the total stays 0 +
        // 1 = 1.
        ganar.findViewById(R.id.tarjeta_1).performClick();
        ganar.findViewById(R.id.tarjeta_1).performClick();
        assertEquals(ganar.getString(R.string.noAnuncio), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Principal.stats.puntos);
    }

    @Test
    public void unAnuncioCerradoAntesDelFinalNoDaPuntosYSeVuelveACargar() throws Exception {
        Ganar ganar = ganar("u7c", 3);
        // The next ad reports 40 percent watched and no reward, so the points stay 3 and no PUT is
        // ever sent, even after asentar.
        AppLovinIncentivizedInterstitial.closeNextEarly = true;
        ganar.findViewById(R.id.tarjeta_2).performClick();
        assertEquals(ganar.getString(R.string.noFull), ShadowToast.getTextOfLatestToast());
        assertEquals(3, Principal.stats.puntos);
        esperar(() -> color(ganar, R.id.tarjeta_2) == ganar.getColor(R.color.amarillo));
        assertTrue(ganar.rewardAd2.isAdReadyToDisplay());
        asentar();
        assertEquals(3, api.personas.get("u7c").getInt("puntos"));
        assertEquals(0, enviados("PUT /persona/puntos"));
    }

    @Test
    public void siElServidorNoGuardaLosPuntosSeDescuentan() throws Exception {
        Ganar ganar = ganar("u7d", 5);
        // With the server stopped, the 8 points first show locally as 5 + 8 = 13, then are taken
        // back to 5 when saving fails.
        api.stop();
        ganar.findViewById(R.id.tarjeta_8).performClick();
        assertEquals(13, Principal.stats.puntos);
        esperar(() -> Principal.stats.puntos == 5);
        assertEquals(ganar.getString(R.string.noGuardados), ShadowToast.getTextOfLatestToast());
    }
}
