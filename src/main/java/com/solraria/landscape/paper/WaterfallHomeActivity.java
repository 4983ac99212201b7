/*
 * Entry screen with three buttons: one opens the gallery, one opens the Policy activity, and one
 * shows a RateDia dialog. Before the default back handling runs, a back press is first passed to
 * StartAppAd.
 */
package com.solraria.landscape.paper;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.startapp.sdk.adsbase.StartAppAd;

public class WaterfallHomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waterfall_home);

        AppCompatButton StartBtn=findViewById(R.id.StartBtn);
        AppCompatButton PrivacyPolicy=findViewById(R.id.PPBtn);
        AppCompatButton Rate= findViewById(R.id.rateBtn);


        StartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WaterfallHomeActivity.this, WaterfallGallery.class));
            }
        });

        PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WaterfallHomeActivity.this, Policy.class));
            }
        });


        Rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final RateDia cdd = new RateDia(WaterfallHomeActivity.this);
                // The transparent window background means only the dialog's own layout is drawn.
                // Because it is not cancelable, back presses and outside touches do not dismiss
                // it.
                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                cdd.setCancelable(false);
                cdd.show();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Called before super.onBackPressed so the ad SDK gets the event before the activity
        // finishes.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
