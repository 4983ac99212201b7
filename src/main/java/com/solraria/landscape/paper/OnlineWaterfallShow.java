/*
 * Shows a wallpaper whose URL arrives in the launching intent, and on button press loads it as a
 * full bitmap and sets it as the device wallpaper. On creation it may first show a Unity
 * interstitial. That needs all of these: MyApp's isOk flag is set, Unity Ads is initialized, and
 * the shared manager reports a loaded ad. Showing one clears both flags and restarts MyApp's
 * 30-second timer, whose onFinish sets isOk true again.
 */
package com.solraria.landscape.paper;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.unity3d.ads.UnityAds;

import java.io.IOException;

public class OnlineWaterfallShow extends AppCompatActivity {
    ImageView wallcyImg;
    AppCompatButton setBtn;
    String wallyUrl;
    WallpaperManager wallpaperManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_waterfall_show);
        // adsManager is only read once Unity Ads reports initialized; SplashScreenActivity assigns
        // the manager just before it starts initialization.
        if (MyApp.isOk){
            if (UnityAds.isInitialized()){
                if (MyApp.adsManager.adsLoaded){
                    MyApp.adsManager.DisplayInterstitialAd(OnlineWaterfallShow.this);
                    // Clearing adsLoaded stops the same ad from being shown twice; the manager's
                    // show listener calls loadInter after completion or failure, and a successful
                    // load sets it true again.
                    MyApp.adsManager.adsLoaded = false;
                    MyApp.isOk = false;
                    // Cancel then start restarts the countdown from the full 30 seconds, so no
                    // further interstitial is tried here until onFinish runs.
                    MyApp.timer.cancel();
                    MyApp.timer.start();
                }
            }
        }
        wallcyImg = findViewById(R.id.wallcyImg);
        setBtn = findViewById(R.id.OMakeItWally);
        Intent intent = getIntent();
        // The key matches what WaterfallAdapterOnline puts in the intent; if the extra is absent,
        // wallyUrl is null.
        wallyUrl = intent.getStringExtra("wallcyUrl");

        Glide.with(OnlineWaterfallShow.this).load(wallyUrl).into(wallcyImg);

        wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loads the full bitmap separately from the preview; submit() targets no view, so
                // the listener alone handles the result, on a Glide thread: toasts go to the UI thread.
                Glide.with(OnlineWaterfallShow.this)
                        .asBitmap()
                        .load(wallyUrl)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                runOnUiThread(() -> Toast.makeText(OnlineWaterfallShow.this,"Failed to load image....",Toast.LENGTH_SHORT).show());
                                // Returning false does not consume the failure, so Glide's own
                                // failure handling still runs after the toast.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                try{
                                    // setBitmap runs in this callback, off the UI thread as noted
                                    // above, and reports a failed write with IOException, which
                                    // the catch below handles.
                                    wallpaperManager.setBitmap(resource);
                                    runOnUiThread(() -> FancyToast.makeText(OnlineWaterfallShow.this,"Wallpaper set to home screen", FancyToast.LENGTH_LONG,FancyToast.SUCCESS,false).show());
                                }catch (IOException e)
                                {
                                    e.printStackTrace();
                                    runOnUiThread(() -> Toast.makeText(OnlineWaterfallShow.this,"Failed to set wallpaper",Toast.LENGTH_SHORT).show());
                                }
                                return false;
                            }
                        }).submit();
            }
        });
    }
}
