/*
 * A 30-second countdown started when the class loads sets isOk back to true on finish; isOk gates
 * interstitial display, and adsManager holds the shared ad manager.
 */
package com.solraria.landscape.paper;

import android.app.Application;
import android.os.CountDownTimer;

public class MyApp extends Application {
    public static UnityAdsMangingClass adsManager;
    public static boolean isOk = true;

    public static CountDownTimer timer = new CountDownTimer(30000, 30000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            isOk = true;
        }
    };

    static{
        timer.start();
    }



}
