/*
 * RecyclerView adapter for bundled wallpapers. Each item is a drawable resource id that Glide
 * loads into the waterfall_thing row's image view. Tapping an item opens WaterfallShowActivity
 * with that id under the "wallcyId" extra. The list passed in is kept by reference, not copied, so
 * clearRecy empties the caller's list too.
 */
package com.solraria.landscape.paper;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class WaterfallAdapter extends RecyclerView.Adapter<WaterfallAdapter.ViewHolder> {

    ArrayList<Integer> wallcyAdapterArrayList;
    Context context;

    public WaterfallAdapter(ArrayList<Integer> wallcyAdapterArrayList, Context context) {
        this.wallcyAdapterArrayList = wallcyAdapterArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.waterfall_thing,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Read once into a local the click listener captures, so a tap sends the id bound here
        // even after the holder is recycled for another position.
        int wallcyId = wallcyAdapterArrayList.get(position);
        Glide.with(context).load(wallcyAdapterArrayList.get(position)).into(holder.wallcyThingImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,WaterfallShowActivity.class);
                intent.putExtra("wallcyId",wallcyId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallcyAdapterArrayList.size();
    }

    public void clearRecy(){
        // Only empties the list; the caller must notify the adapter for the RecyclerView to
        // redraw.
        this.wallcyAdapterArrayList.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView wallcyThingImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            wallcyThingImg = itemView.findViewById(R.id.wallcyThingImg);
        }
    }

}
