/*
 * Robolectric tests of the interstitial gate: MyApp.isOk says whether an ad may show, and
 * adsLoaded on MyApp.adsManager says whether one is loaded. Setup reopens the gate, builds and
 * initializes a new manager, and idles the looper so that the UnityAds class's posted callbacks
 * load the first ad.
 */
package com.solraria.landscape.paper;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the interstitial gate that MyApp and UnityAdsMangingClass keep for the two show screens. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    @Before
    public void initializeAds() {
        MyApp.isOk = true;
        MyApp.adsManager = new UnityAdsMangingClass(RuntimeEnvironment.getApplication());
        MyApp.adsManager.intialize();
        shadowOf(getMainLooper()).idle();
        assertTrue(MyApp.adsManager.adsLoaded);
    }

    private void open(Class<? extends Activity> screen) {
        // Only onCreate runs, so the ad must be asked for there.
        Robolectric.buildActivity(screen).create();
    }

    @Test
    public void showsAnAdAtMostOnceEach30Seconds() {
        open(WaterfallShowActivity.class);
        assertFalse("an ad was shown", MyApp.adsManager.adsLoaded);
        assertFalse(MyApp.isOk);
        // Idling runs the show callbacks, after which a new ad loads.
        shadowOf(getMainLooper()).idle();
        assertTrue("the next ad loads after a show", MyApp.adsManager.adsLoaded);

        open(OnlineWaterfallShow.class);
        assertTrue("no ad within 30 s", MyApp.adsManager.adsLoaded);

        // After 30 s of Robolectric's clock the gate reopens by itself.
        shadowOf(getMainLooper()).idleFor(30, SECONDS);
        assertTrue(MyApp.isOk);
        open(OnlineWaterfallShow.class);
        assertFalse("an ad was shown", MyApp.adsManager.adsLoaded);
        assertFalse(MyApp.isOk);
    }

    @Test
    public void failedInitializationHandsOverToStartAppAndKeepsTheGateClosed() {
        // Called directly, as on a failed start; StartApp's auto interstitial must then take over,
        // with ads 60 s apart.
        MyApp.adsManager.onInitializationFailed(UnityAds.UnityAdsInitializationError.INTERNAL_ERROR, "no network");
        assertTrue(StartAppAd.autoInterstitial);
        assertEquals(60, StartAppAd.autoInterstitialPreferences.secondsBetweenAds);

        // Even after 60 s the gate stays shut, so Unity shows no ad.
        shadowOf(getMainLooper()).idleFor(60, SECONDS);
        assertFalse(MyApp.isOk);
        open(WaterfallShowActivity.class);
        assertTrue("no ad was shown", MyApp.adsManager.adsLoaded);
    }
}
