// Stand-in for the StartApp SDK's auto interstitial settings (see StartAppAd).
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {
    public int secondsBetweenAds;

    public AutoInterstitialPreferences setSecondsBetweenAds(int seconds) {
        secondsBetweenAds = seconds;
        return this;
    }
}
