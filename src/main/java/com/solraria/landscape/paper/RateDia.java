/*
 * A dialog asking for a star rating, showing a face image that matches the current rating with a
 * scale-in animation. The rating bar listener stores the value in userRate, and the rate button
 * acts on it. With no choice yet it shows a toast. At 4 or more it opens this app's Play Store
 * page. Anything lower dismisses with a thank-you toast. The maybe button only dismisses.
 */
package com.solraria.landscape.paper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

public class RateDia extends Dialog {

    Context ct;

    public RateDia( Context ct) {
        super(ct);
        this.ct = ct;
    }

    /**
     * Stays 0 until the rating bar listener fires; the rate button treats exactly 0 as no rating
     * chosen.
     */
    private float userRate = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_dia);

        AppCompatButton rateBtn = findViewById(R.id.goRateBtn);
        AppCompatButton maybeBtn = findViewById(R.id.maybeBtn);
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        ImageView rateImg = findViewById(R.id.ratingImg);


        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userRate == 0){
                    Toast.makeText(ct,"You did not choose a rating yet ",Toast.LENGTH_LONG).show();
                }else{
                 if (userRate >= 4){
                     Intent intent = new Intent(Intent.ACTION_VIEW);
                     // The store URL is built from this app's package name, and setPackage pins
                     // the intent to the Play Store app package.
                     intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + ct.getApplicationContext().getPackageName()));
                     intent.setPackage("com.android.vending");
                     ct.startActivity(intent);
                     dismiss();
                 }else{
                     dismiss();
                     Toast.makeText(ct,"Thank you for rating us",Toast.LENGTH_LONG).show();
                 }
                }
            }
        });

        maybeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {

                // Each range includes its upper bound: 1.5 and 2.0 pick reculant, 4.0 picks nice,
                // and only ratings above 4 show great; the animation and stored value update on
                // every change.
                if (rating <= 1){
                    rateImg.setImageResource(R.drawable.dispointed);
                } else if (rating <= 2) {
                    rateImg.setImageResource(R.drawable.reculant);
                }else if (rating <= 3) {
                    rateImg.setImageResource(R.drawable.okay);
                }else if (rating <= 4) {
                    rateImg.setImageResource(R.drawable.nice);
                }else if (rating <= 5) {
                    rateImg.setImageResource(R.drawable.great);
                }
                animate(rateImg);
                userRate = rating;
            }
        });
    }

    private void animate(ImageView imageView){
        // Scales from zero to full size around the view's centre (0.5 of its own size on each
        // axis) over 200 ms; fillAfter keeps the image at full size once the animation ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1,0,1, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(200);
        imageView.startAnimation(scaleAnimation);
    }
}
