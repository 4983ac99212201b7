/*
 * Shows a two-column grid of waterfall wallpapers, drawn either from a fixed list of bundled
 * drawable ids or from image links fetched as JSON over the network. The offline card rebuilds the
 * local adapter. The online card starts a Volley GET whose response fills the shared link list and
 * then installs the online adapter. Only the RecyclerView's adapter is swapped between the two
 * sources. A progress bar stays visible while the request is in flight and is hidden on both
 * success and error.
 */
package com.solraria.landscape.paper;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaterfallGallery extends AppCompatActivity {
    RecyclerView wallcy;
    /**
     * Drawable resource ids for the bundled images, filled once in onCreate with 31 entries.
     */
    ArrayList<Integer> wallcyArrayList;

    /**
     * Image links from the last fetch; it is emptied at the start of each fetch, filled only by a
     * successful response, and handed to each new online adapter.
     */
    ArrayList<String>wallcyLinksArrayList= new ArrayList<>();

    CardView offlineC, onlineC;
    WaterfallAdapter wallcyAdapter;
    WaterfallAdapterOnline wallcyAdapterOnline;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waterfall_gallery);
        wallcy=findViewById(R.id.wallyRec);
        onlineC=findViewById(R.id.onCard);
        offlineC=findViewById(R.id.offCard);
        progressBar=findViewById(R.id.psb);


        // Wrapping Arrays.asList in a new ArrayList gives a resizable list rather than a
        // fixed-size view over the array.
        wallcyArrayList=new ArrayList<>(Arrays.asList(R.drawable.waterfall1,R.drawable.waterfall2,R.drawable.waterfall3,R.drawable.waterfall4,R.drawable.waterfall5,R.drawable.waterfall6,R.drawable.waterfall7,
                R.drawable.waterfall8, R.drawable.waterfall9,R.drawable.waterfall10, R.drawable.waterfall11, R.drawable.waterfall12,R.drawable.waterfall13,R.drawable.waterfall14, R.drawable.waterfall15, R.drawable.waterfall16
                ,R.drawable.waterfall17, R.drawable.waterfall18,R.drawable.waterfall19,R.drawable.waterfall20, R.drawable.waterfall21,R.drawable.waterfall22,R.drawable.waterfall23,R.drawable.waterfall24
                ,R.drawable.waterfall25, R.drawable.waterfall26, R.drawable.waterfall27, R.drawable.waterfall28,R.drawable.waterfall29, R.drawable.waterfall30,R.drawable.waterfall31));

        // A span count of 2 lays the images out in two columns.
        GridLayoutManager manager= new GridLayoutManager(this, 2);
        wallcy.setLayoutManager(manager);
        // The bundled images are shown by default, so the grid is filled before any network
        // request is made.
        WalleyData();


        offlineC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WalleyData();
            }
        });

        onlineC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWallciesFromJson();
            }
        });

    }


    /**
     * Builds a new adapter on every call, so tapping the offline card again replaces whatever
     * adapter is currently set.
     */
    void WalleyData(){
        wallcyAdapter = new WaterfallAdapter(wallcyArrayList, WaterfallGallery.this);
        wallcy.setAdapter(wallcyAdapter);
    }

    /**
     * Called only from the response handler after the links have been added, so the adapter starts
     * with the full list.
     */
    void  OnlineWalleyData(){
        wallcyAdapterOnline = new WaterfallAdapterOnline(wallcyLinksArrayList, WaterfallGallery.this);
        wallcy.setAdapter(wallcyAdapterOnline);
    }

    private void getWallciesFromJson() {
        // Cleared first so that repeated taps on the online card do not pile up duplicate links;
        // the online adapter shares this list, so it is told of the change.
        wallcyLinksArrayList.clear();
        if (wallcyAdapterOnline != null) wallcyAdapterOnline.notifyDataSetChanged();
        progressBar.setVisibility(View.VISIBLE);
        // A new queue is created per tap and stopped in both callbacks once its single request
        // finishes.
        final RequestQueue requestQueue= Volley.newRequestQueue(WaterfallGallery.this);
        JsonObjectRequest jsonObjectRequest= new   JsonObjectRequest(Request.Method.GET, "https://wallpapers.example/wallcies/main/waterfall", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                requestQueue.stop();
                Toast.makeText(WaterfallGallery.this, "Please wait for the images to load", Toast.LENGTH_LONG).show();

                try {
                    // The response must be an object whose "Wallpapers" key holds an array. If the
                    // key is missing or is not an array, the catch below runs and no adapter is
                    // swapped, so the grid keeps its previous adapter even though the link list
                    // was cleared.
                    JSONArray jsonArray   = response.getJSONArray("Wallpapers");


                    for (int i=0; i < jsonArray.length();i++){


                        // getString turns each array element into a string, so non-string entries
                        // are stored as their text form.
                        String WallcyImgLink  =jsonArray.getString(i);
                        wallcyLinksArrayList.add(WallcyImgLink);
                    }

                    // An empty array still installs the online adapter, which leaves an empty
                    // grid.
                    OnlineWalleyData();

                }
                catch (JSONException ex){
                    ex.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the link list stays cleared and the current adapter is left in place.
                progressBar.setVisibility(View.GONE);
                requestQueue.stop();
                Toast.makeText(WaterfallGallery.this, "Unable to load wallpapers, check your Internet connection and try again", Toast.LENGTH_SHORT).show();
            }
        }){
            // Returns the default headers unchanged, so the request is sent with no extra headers.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError{
                return super.getHeaders();
            }
        };

        requestQueue.add(jsonObjectRequest);
    }

}
