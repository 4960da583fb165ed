/*
 * Screen where the user earns points by watching rewarded video ads. Each of eight cards is tied
 * to one ad zone and one point value; a card turns amarillo when its ad is loaded and blanco when
 * tapped. A tap records the card's value in pendingPoints and shows the ad with this activity as
 * reward, playback and display listener. When the ad closes, adHidden reloads that zone. Only if
 * both the full-playback and reward-verified flags are set does it credit Principal.stats and send
 * the amount to the server through PointsUpdateTask.
 */
package site.maincore.regalos.controladores;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.callbacks.PointsErrorListener;
import app.callbacks.PointsResponseListener;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import site.maincore.regalos.R;
import site.maincore.regalos.recursos.Aplicacion;

public class Ganar extends AppCompatActivity implements AppLovinAdRewardListener, AppLovinAdVideoPlaybackListener, AppLovinAdDisplayListener {

    /**
     * The interstitial ads.
     */
    public AppLovinIncentivizedInterstitial rewardAd1,
            rewardAd2, rewardAd4, rewardAd8, rewardAd6, rewardAd10, rewardAd15, rewardAd20;

    /**
     * There is one load listener per ad. Each passes itself back to preload to retry, and adHidden
     * reuses it to reload after a show.
     */
    public AppLovinAdLoadListener loadListener1,
            loadListener2, loadListener4, loadListener8, loadListener6, loadListener10, loadListener15, loadListener20;

    /**
     * The ad callbacks set these during one showing, and adHidden clears both. Points are granted
     * only when both are true at that moment.
     */
    public boolean videoFullyWatched, rewardVerified;

    /**
     * Holds the value of the card whose ad is showing, or 0 when none is. adHidden uses it both to
     * pick the ad to reload and as the amount to credit.
     */
    public int pendingPoints;

    /**
     * Cards are named by their point value. The background color shows whether the matching ad is
     * ready.
     */
    public CardView card1, card2, card4, card8, card6, card10, card15, card20;

    // Firebase
    public FirebaseUser user;

    // ========================= Cycle ==========================================================
    // ==========================================================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganar);

        // The current Firebase user is read once here. PointsUpdateTask sends its uid, so a
        // signed-in user is required before any points are sent.
        user = FirebaseAuth.getInstance().getCurrentUser();

        // Starts with no ad in progress, so nothing can be credited before a tap.
        rewardVerified = false;
        videoFullyWatched = false;
        pendingPoints = 0;
        card1 = findViewById(R.id.tarjeta_1);
        card2 = findViewById(R.id.tarjeta_2);
        card4 = findViewById(R.id.tarjeta_4);
        card8 = findViewById(R.id.tarjeta_8);
        card6 = findViewById(R.id.tarjeta_6);
        card10 = findViewById(R.id.tarjeta_10);
        card15 = findViewById(R.id.tarjeta_15);
        card20 = findViewById(R.id.tarjeta_20);

        // Each ad object is bound to its own zone id string, which ties one zone to one point
        // value.
        rewardAd1 = AppLovinIncentivizedInterstitial.create("AD_ZONE_ID_1", AppLovinSdk.getInstance(this));
        rewardAd2 = AppLovinIncentivizedInterstitial.create("AD_ZONE_ID_2", AppLovinSdk.getInstance(this));
        rewardAd4 = AppLovinIncentivizedInterstitial.create("AD_ZONE_ID_4", AppLovinSdk.getInstance(this));
        rewardAd8 = AppLovinIncentivizedInterstitial.create("AD_ZONE_ID_8", AppLovinSdk.getInstance(this));
        rewardAd6 = AppLovinIncentivizedInterstitial.create("AD_ZONE_ID_6", AppLovinSdk.getInstance(this));
        rewardAd10 = AppLovinIncentivizedInterstitial.create("AD_ZONE_ID_10", AppLovinSdk.getInstance(this));
        rewardAd15 = AppLovinIncentivizedInterstitial.create("AD_ZONE_ID_15", AppLovinSdk.getInstance(this));
        rewardAd20 = AppLovinIncentivizedInterstitial.create("AD_ZONE_ID_20", AppLovinSdk.getInstance(this));

        // The listeners are created before the preload calls below, and each one reaches itself
        // through its field when retrying.
        loadListener1 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                // A loaded ad turns its card amarillo, the sign that tapping it will show an ad.
                card1.setCardBackgroundColor(getResources().getColor(R.color.amarillo));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                // A failed load starts a new preload with the same listener, so loading repeats
                // until an ad is received.
                rewardAd1.preload(loadListener1);
            }
        };

        // Same pattern for the 2-point card. The remaining listeners differ only in their card and
        // ad.
        loadListener2 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                card2.setCardBackgroundColor(getResources().getColor(R.color.amarillo));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                rewardAd2.preload(loadListener2);
            }
        };

        loadListener4 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                card4.setCardBackgroundColor(getResources().getColor(R.color.amarillo));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                rewardAd4.preload(loadListener4);
            }
        };

        loadListener6 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                card6.setCardBackgroundColor(getResources().getColor(R.color.amarillo));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                rewardAd6.preload(loadListener6);
            }
        };

        loadListener8 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                card8.setCardBackgroundColor(getResources().getColor(R.color.amarillo));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                rewardAd8.preload(loadListener8);
            }
        };

        loadListener10 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                card10.setCardBackgroundColor(getResources().getColor(R.color.amarillo));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                rewardAd10.preload(loadListener10);
            }
        };

        loadListener15 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                card15.setCardBackgroundColor(getResources().getColor(R.color.amarillo));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                rewardAd15.preload(loadListener15);
            }
        };

        loadListener20 = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                card20.setCardBackgroundColor(getResources().getColor(R.color.amarillo));
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                rewardAd20.preload(loadListener20);
            }
        };

        // Starts loading every zone at once. Each card turns amarillo on its own when its ad
        // arrives.
        rewardAd1.preload(loadListener1);
        rewardAd2.preload(loadListener2);
        rewardAd4.preload(loadListener4);
        rewardAd6.preload(loadListener6);
        rewardAd8.preload(loadListener8);
        rewardAd10.preload(loadListener10);
        rewardAd15.preload(loadListener15);
        rewardAd20.preload(loadListener20);
    }

    // ========================= OnClick ========================================================
    // ==========================================================================================

    public void ganar1(View view) {
        // Shows the 1-point ad only when it is loaded. Otherwise the user gets a noAnuncio toast
        // and no state changes.
        if (rewardAd1.isAdReadyToDisplay()) {
            // pendingPoints is set before show so adHidden knows which zone to reload and how much
            // to credit: 1 here.
            pendingPoints = 1;
            // The card goes blanco because the shown ad is used up until adHidden preloads it
            // again.
            card1.setCardBackgroundColor(getResources().getColor(R.color.blanco));
            // This activity is passed as the context and as the reward, playback and display
            // listener. That way userRewardVerified, videoPlaybackEnded and adHidden below receive
            // this ad's events.
            rewardAd1.show(Ganar.this, Ganar.this, Ganar.this, Ganar.this);
        } else {
            Toast.makeText(Ganar.this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as ganar1 with 2 points. ganar4 through ganar20 repeat it for their own card, ad
     * and value.
     */
    public void ganar2(View view) {
        if (rewardAd2.isAdReadyToDisplay()) {
            pendingPoints = 2;
            card2.setCardBackgroundColor(getResources().getColor(R.color.blanco));
            rewardAd2.show(Ganar.this, Ganar.this, Ganar.this, Ganar.this);
        } else {
            Toast.makeText(Ganar.this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void ganar4(View view) {
        if (rewardAd4.isAdReadyToDisplay()) {
            pendingPoints = 4;
            card4.setCardBackgroundColor(getResources().getColor(R.color.blanco));
            rewardAd4.show(Ganar.this, Ganar.this, Ganar.this, Ganar.this);
        } else {
            Toast.makeText(Ganar.this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void ganar8(View view) {
        if (rewardAd8.isAdReadyToDisplay()) {
            pendingPoints = 8;
            card8.setCardBackgroundColor(getResources().getColor(R.color.blanco));
            rewardAd8.show(Ganar.this, Ganar.this, Ganar.this, Ganar.this);
        } else {
            Toast.makeText(Ganar.this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void ganar6(View view) {
        if (rewardAd6.isAdReadyToDisplay()) {
            pendingPoints = 6;
            card6.setCardBackgroundColor(getResources().getColor(R.color.blanco));
            rewardAd6.show(Ganar.this, Ganar.this, Ganar.this, Ganar.this);
        } else {
            Toast.makeText(Ganar.this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void ganar10(View view) {
        if (rewardAd10.isAdReadyToDisplay()) {
            pendingPoints = 10;
            card10.setCardBackgroundColor(getResources().getColor(R.color.blanco));
            rewardAd10.show(Ganar.this, Ganar.this, Ganar.this, Ganar.this);
        } else {
            Toast.makeText(Ganar.this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void ganar15(View view) {
        if (rewardAd15.isAdReadyToDisplay()) {
            pendingPoints = 15;
            card15.setCardBackgroundColor(getResources().getColor(R.color.blanco));
            rewardAd15.show(Ganar.this, Ganar.this, Ganar.this, Ganar.this);
        } else {
            Toast.makeText(Ganar.this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    public void ganar20(View view) {
        if (rewardAd20.isAdReadyToDisplay()) {
            pendingPoints = 20;
            card20.setCardBackgroundColor(getResources().getColor(R.color.blanco));
            rewardAd20.show(Ganar.this, Ganar.this, Ganar.this, Ganar.this);
        } else {
            Toast.makeText(Ganar.this, getString(R.string.noAnuncio), Toast.LENGTH_SHORT).show();
        }
    }

    // ========================= DB Task ========================================================
    // ==========================================================================================

    public class PointsUpdateTask extends AsyncTask<Integer, Void, Void> {
        /**
         * Holds the amount this task sent. PointsErrorListener reads it to subtract the same value
         * from Principal.stats on failure.
         */
        public int puntos;

        @Override
        public Void doInBackground(Integer... points) {
            // Only the first argument is used; adHidden passes the single amount just earned.
            puntos = points[0];
            JSONObject json = new JSONObject();
            try {
                json.put("uid", user.getUid());
                // The body holds the user's uid and the earned amount, for example puntos 4. It is
                // sent as a PUT to apiUrl + persona/puntos.
                json.put("puntos", points[0]);
                String url = Principal.apiUrl + "persona/puntos";
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, url, json,
                        new PointsResponseListener(this),
                        new PointsErrorListener(this)
                );
                // The request is only queued here. The background method returns at once, and the
                // outcome arrives later in the Points listeners.
                Aplicacion.getInstance().addToRequestQueue(request);
            } catch (JSONException ignore) {
            }
            return null;
        }
    }

    // ========================= Ad Fuctions ====================================================
    // ==========================================================================================

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
    }

    /**
     * Settles one showing: it reloads the ad's zone, then credits or refuses the reward. Both
     * branches reset the flags and set pendingPoints to 0.
     */
    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        // The shown ad is loaded again whether or not it was watched to the end.
        switch (pendingPoints) {
            // The cases match the values set by the ganar methods. If pendingPoints is 0 or any
            // other value, no ad is reloaded.
            case 1:
                rewardAd1.preload(loadListener1);
                break;
            case 2:
                rewardAd2.preload(loadListener2);
                break;
            case 4:
                rewardAd4.preload(loadListener4);
                break;
            case 8:
                rewardAd8.preload(loadListener8);
                break;
            case 6:
                rewardAd6.preload(loadListener6);
                break;
            case 10:
                rewardAd10.preload(loadListener10);
                break;
            case 15:
                rewardAd15.preload(loadListener15);
                break;
            case 20:
                rewardAd20.preload(loadListener20);
                break;
        }
        // Both flags are needed; full playback alone or a verified reward alone earns nothing. For
        // example, tapping the 10 card and watching to the end with verification adds 10 locally
        // and sends 10.
        if (videoFullyWatched && rewardVerified) {
            // The local credit comes first. PointsErrorListener subtracts it again if the server
            // request fails.
            Principal.stats.puntos += pendingPoints;
            Toast.makeText(this, getString(R.string.recompensa) + pendingPoints + " " + getString(R.string.puntos), Toast.LENGTH_SHORT).show();
            // The amount is handed to execute before the reset below, so the task receives the
            // earned value and not 0.
            new PointsUpdateTask().execute(pendingPoints);
            videoFullyWatched = false;
            rewardVerified = false;
            pendingPoints = 0;
        } else {
            // The reset happens in this branch too, so a flag left over from a partly watched ad
            // cannot unlock a reward on the next one.
            videoFullyWatched = false;
            rewardVerified = false;
            pendingPoints = 0;
            Toast.makeText(this, getString(R.string.noFull), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
        // Set when the reward is verified. adHidden reads it and clears it.
        rewardVerified = true;
    }

    @Override
    public void videoPlaybackEnded(AppLovinAd appLovinAd, double v, boolean b) {
        // b is the fully-watched flag. Playback that ends early leaves it false, which blocks the
        // reward in adHidden.
        videoFullyWatched = b;
    }

    @Override
    public void videoPlaybackBegan(AppLovinAd appLovinAd) {
    }

    /**
     * Over-quota, rejected reward and failed validation leave rewardVerified false, so adHidden
     * refuses the reward in those cases.
     */
    @Override
    public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {
    }

    @Override
    public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {
    }

    @Override
    public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
    }

    @Override
    public void userDeclinedToViewAd(AppLovinAd appLovinAd) {
    }
}
