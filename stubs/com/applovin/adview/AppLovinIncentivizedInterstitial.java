// Stand-in for the rewarded-ad SDK's interstitial, no network: a preload hands an ad of its zone to the
// listener on the main looper; show plays it through as a viewer who watches to the end, unless a test
// has set closeNextEarly.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {

    /** Set by a test: the next ad shown is closed before its end. */
    public static boolean closeNextEarly;

    public final String zoneId;
    private AppLovinAd ready;

    private AppLovinIncentivizedInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId);
    }

    /**
     * Always succeeds with a local ad and never calls failedToReceiveAd, unlike the SDK, which
     * fetches an ad over the network and can fail.
     */
    public void preload(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = new AppLovinAd(zoneId);
            listener.adReceived(ready);
        });
    }

    public boolean isAdReadyToDisplay() {
        return ready != null;
    }

    public void show(Context context, AppLovinAdRewardListener reward, AppLovinAdVideoPlaybackListener playback,
                     AppLovinAdDisplayListener display) {
        AppLovinAd ad = ready;
        ready = null;
        boolean full = !closeNextEarly;
        closeNextEarly = false;
        display.adDisplayed(ad);
        playback.videoPlaybackBegan(ad);
        if (full) {
            reward.userRewardVerified(ad, Collections.emptyMap());
        }
        playback.videoPlaybackEnded(ad, full ? 100 : 40, full);
        display.adHidden(ad);
    }
}
