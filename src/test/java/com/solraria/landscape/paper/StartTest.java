/*
 * Robolectric test of the cold start: the manifest's launcher is SplashScreenActivity under MyApp.
 * Once the splash is set up and the looper idled, Unity Ads is initialized, the first interstitial
 * is loaded and StartApp's splash is disabled. Exactly 4000 ms later the splash starts
 * WaterfallHomeActivity and finishes.
 */
package com.solraria.landscape.paper;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1, and the README's start command: the launcher from the manifest until the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSplashThenOpensHomeAfter4000ms() {
        // The flag is static; clearing it first makes the later check prove that this launch set
        // it.
        StartAppAd.splashDisabled = false;
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(UnityAds.isInitialized());
        assertTrue("the first interstitial loads once Unity Ads is initialized", MyApp.adsManager.adsLoaded);
        assertTrue(StartAppAd.splashDisabled);

        // 3900 ms shows nothing yet and 100 ms more reaches 4000 ms, so any delay outside 3901 to
        // 4000 ms fails one side or the other.
        shadowOf(getMainLooper()).idleFor(3900, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(100, MILLISECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(WaterfallHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        WaterfallHomeActivity homeScreen = Robolectric.buildActivity(WaterfallHomeActivity.class, home).setup().get();
        // isShown needs the button and all its parents to be visible.
        assertTrue(homeScreen.findViewById(R.id.StartBtn).isShown());
    }
}
