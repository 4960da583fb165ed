// Stand-in for the rewarded-ad SDK's ad, of one zone.
package com.applovin.sdk;

public class AppLovinAd {

    public final String zoneId;

    public AppLovinAd(String zoneId) {
        this.zoneId = zoneId;
    }
}
