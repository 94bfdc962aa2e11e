/*
 * Shows Label_pic cards in a RecyclerView. Each bound card shows its name and caption, loads its
 * picture resource with Glide, and gets a thumbnail click listener that passes the card's name to
 * displaySchoolCategories, which starts PUTMECategoryActivity.
 */
package com.alrator.ScoreA1Easily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid adapter for the post-UTME school cards; tapping a card's thumbnail opens that school's
 * categories, with the card's name as the school id.
 */
public class LabelAlbumsAdapterputme extends RecyclerView.Adapter<LabelAlbumsAdapterputme.MyViewHolder> {

    private Context mContext;
    private List<Label_pic> labelpicList;


    /**
     * Views are looked up once per holder and reused on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail;
        public RelativeLayout mytem2;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            count = view.findViewById(R.id.count);
            thumbnail = view.findViewById(R.id.thumbnail);
            mytem2 = view.findViewById(R.id.mytem2);
        }
    }


    public LabelAlbumsAdapterputme(Context mContext, List<Label_pic> labelpicList) {
        this.mContext = mContext;
        this.labelpicList = labelpicList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context and not attached, since RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_card, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // final so the click listener below can capture this position's card.
        final Label_pic labelpic = labelpicList.get(position);
        holder.title.setText(labelpic.getName());
        holder.count.setText(labelpic.getCaption());

        // loading school cover using Glide library
        Glide.with(mContext).load(labelpic.getThumbnail()).into(holder.thumbnail);

        // Only the thumbnail reacts to taps; the title and caption do not.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displaySchoolCategories(labelpic.getName());
            }
        });

    }

    /**
     * Opens the categories of the school; its name is the school id its questions are stored under.
     */
    public void displaySchoolCategories(String school){
        Intent myintent = new Intent(mContext, PUTMECategoryActivity.class);
        Bundle extras = new Bundle();
        // The key must match the one PUTMECategoryActivity reads, or its getString returns null.
        extras.putString("SchoolID", school);
        myintent.putExtras(extras);
        mContext.startActivity(myintent);
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, read each time RecyclerView asks.
        return labelpicList.size();
    }

}
