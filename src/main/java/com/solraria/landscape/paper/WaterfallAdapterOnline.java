/*
 * RecyclerView adapter for online wallpapers. Each item is an image URL that Glide loads into the
 * waterfall_thing thumbnail. A tap opens OnlineWaterfallShow with the URL under the "wallcyUrl"
 * key that activity reads back. The caller's list is kept by reference, so changes to it show once
 * the adapter is notified.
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

public class WaterfallAdapterOnline extends RecyclerView.Adapter<WaterfallAdapterOnline.ViewHolder> {

    ArrayList<String> wallciesLinkos;
    Context context;

    public WaterfallAdapterOnline(ArrayList<String> wallciesLinkos, Context context) {
        this.wallciesLinkos = wallciesLinkos;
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
        // Read once here and captured by the listener, so each click passes the URL bound to this
        // row even after the holder is recycled for another position.
        String wallcyUrl = wallciesLinkos.get(position);
        Glide.with(context).load(wallciesLinkos.get(position)).into(holder.wallcyThingImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OnlineWaterfallShow.class);
                intent.putExtra("wallcyUrl",wallcyUrl);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallciesLinkos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView wallcyThingImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            wallcyThingImg = itemView.findViewById(R.id.wallcyThingImg);
        }
    }
}
