/*
 * Runs the Unity Ads interstitial cycle. intialize starts the SDK with this object as listener,
 * and successful initialization triggers the first load. Each completed or failed show triggers
 * another load, so a fresh ad is requested after every display attempt. If initialization fails,
 * it enables StartApp automatic interstitials spaced 60 seconds apart and turns off the Unity path
 * through MyApp's timer and flag.
 */
package com.solraria.landscape.paper;

import android.app.Activity;
import android.content.Context;

import com.startapp.sdk.adsbase.AutoInterstitialPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

/**
 * Holds the interstitial state shared through MyApp.adsManager; the load listener sets adsLoaded
 * and callers clear it after showing.
 */
public class UnityAdsMangingClass implements IUnityAdsInitializationListener {
    private final String unityGameID = "YOUR_UNITY_GAME_ID";
    private final Boolean testMode = false;
    private final String adUnitId = "Interstitial_Android";
    public boolean adsLoaded = false;

    Context context;

    public UnityAdsMangingClass(Context context){
        this.context = context;
    }

    @Override
    public void onInitializationComplete() {
        loadInter();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        StartAppAd.enableAutoInterstitial();
        StartAppAd.setAutoInterstitialPreferences(new AutoInterstitialPreferences().setSecondsBetweenAds(60));
        // Cancelling the timer stops onFinish from setting isOk back to true, so
        // OnlineWaterfallShow never attempts a Unity interstitial after this.
        MyApp.timer.cancel();
        MyApp.isOk = false;
    }

    public void intialize(){
        // The result arrives through onInitializationComplete or onInitializationFailed, since
        // this object is passed as the listener.
        UnityAds.initialize(context,unityGameID,testMode,this);
    }

    public void loadInter(){
        UnityAds.load(adUnitId,loadListener);
    }

    private IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            adsLoaded = true;
        }

        @Override
        public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

        }
    };

    public void DisplayInterstitialAd(Activity activity){
        UnityAds.show(activity,adUnitId,new UnityAdsShowOptions(),showListener);
    }

    private IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
            loadInter();
        }

        @Override
        public void onUnityAdsShowStart(String s) {

        }

        @Override
        public void onUnityAdsShowClick(String s) {

        }

        @Override
        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            loadInter();
        }
    };
}
