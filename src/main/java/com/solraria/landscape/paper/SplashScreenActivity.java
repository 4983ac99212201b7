/*
 * Splash screen that creates the shared ad manager and starts Unity Ads initialization, turns off
 * the StartApp splash ad, then after four seconds opens WaterfallHomeActivity and finishes so Back
 * does not return here.
 */
package com.solraria.landscape.paper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;

public class SplashScreenActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Creates MyApp.adsManager, read later by OnlineWaterfallShow, and starts Unity Ads
        // initialization.
        MyApp.adsManager = new UnityAdsMangingClass(SplashScreenActivity.this);
        MyApp.adsManager.intialize();
        StartAppAd.disableSplash();

        // Handler() with no argument binds to this thread's looper, the main thread here, so the
        // delayed navigation runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreenActivity.this, WaterfallHomeActivity.class);
                startActivity(intent);
                finish();
            }
        },4000);

    }
}
