/*
 * Shows the privacy policy page in an in-app WebView; the back arrow steps back through the
 * WebView's history and closes the activity once there is none.
 */
package com.solraria.landscape.paper;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Policy extends AppCompatActivity {
WebView webView;
ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        webView = findViewById(R.id.Privacy_page);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://policy.example/view/app-privacy");
        webView.getSettings().setJavaScriptEnabled(true);
        imageView = findViewById(R.id.PrivacybackArrow);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });
    }
}
