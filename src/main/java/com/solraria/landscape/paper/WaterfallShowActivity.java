/*
 * Displays one bundled wallpaper, chosen by a drawable id passed in the intent, and sets it as the
 * device wallpaper when the button is tapped. Before doing so, it scales the image to the screen
 * width. On creation it may first show an interstitial ad, which is gated by shared flags held in
 * MyApp.
 */
package com.solraria.landscape.paper;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.unity3d.ads.UnityAds;

import java.io.IOException;

public class WaterfallShowActivity extends AppCompatActivity {

    ImageView wallcyImg;
    AppCompatButton setBtn;
    WallpaperManager wallpaperManager;
    int wallyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waterfall_show);

        // An ad shows only when MyApp.isOk is set, Unity Ads is initialised and an ad is loaded.
        // After it shows, both flags are cleared and MyApp.timer is cancelled and started again,
        // so the countdown restarts from this display.
        if (MyApp.isOk == true) {
            if (UnityAds.isInitialized() && MyApp.adsManager.adsLoaded) {
                MyApp.adsManager.DisplayInterstitialAd(WaterfallShowActivity.this);
                MyApp.adsManager.adsLoaded = false;
                MyApp.isOk = false;
                MyApp.timer.cancel();
                MyApp.timer.start();
            }
        }

        wallcyImg=findViewById(R.id.wallcyImg);
        setBtn=findViewById(R.id.MakeItWally);

        Intent intent=getIntent();
        // Falls back to waterfall1 when the "wallcyId" extra is absent.
        wallyId=intent.getIntExtra("wallcyId", R.drawable.waterfall1);
        wallcyImg.setImageResource(wallyId);

        wallpaperManager=WallpaperManager.getInstance(getApplicationContext());

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                resizeAndWalpp();
            }
        });
    }

    void resizeAndWalpp(){
        // Decodes the full-size resource each time the button is tapped.
        Bitmap bitmap=BitmapFactory.decodeResource(getResources(), wallyId);

        int targetWidth = bitmap.getWidth();
        int targetHeight = bitmap.getHeight();

        // Scale to the screen width, keeping the image's aspect ratio
        DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width=displayMetrics.widthPixels;
        // Height keeps the aspect ratio. For example, a 1080x1920 image on a 720-pixel-wide screen
        // gives a ratio of 0.5625, and 720 / 0.5625 gives 1280. The int cast truncates any
        // fraction.
        int height=(int)(width/((float)targetWidth/ targetHeight));
        // Passing false skips bilinear filtering during scaling.
        Bitmap wally=Bitmap.createScaledBitmap(bitmap, width, height, false);

        try{
            // setBitmap can throw IOException, which is caught below and reported with a short
            // toast.
            wallpaperManager.setBitmap(wally);
            FancyToast.makeText(WaterfallShowActivity.this,"Wallpaper set to home screen",FancyToast.LENGTH_LONG, FancyToast.SUCCESS,false).show();
        }catch (IOException e){
            e.printStackTrace();
            Toast.makeText(this,"Failed to set wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
