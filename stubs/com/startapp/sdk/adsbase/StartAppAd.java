// Stand-in for the StartApp SDK (an ad service, not rebuilt here): shows no ads and keeps what the
// app told it, so that the app's calls can be seen.
package com.startapp.sdk.adsbase;

import android.app.Activity;

public class StartAppAd {
    public static boolean splashDisabled;
    public static Activity backPressedIn;
    public static boolean autoInterstitial;
    public static AutoInterstitialPreferences autoInterstitialPreferences;

    public static void disableSplash() {
        splashDisabled = true;
    }

    public static void onBackPressed(Activity activity) {
        backPressedIn = activity;
    }

    public static void enableAutoInterstitial() {
        autoInterstitial = true;
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        autoInterstitialPreferences = preferences;
    }
}
