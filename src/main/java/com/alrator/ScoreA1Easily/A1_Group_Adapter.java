/*
 * Shows a list of posted group messages in a RecyclerView, one row per A1_Group_Product. Each row
 * is inflated from a1grouplist, and its holder looks up the WebView and TextView once.
 * onBindViewHolder then fills them from the list entry at the given position. The list is kept by
 * reference, so the row count follows its current size.
 */
package com.alrator.ScoreA1Easily;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class A1_Group_Adapter extends RecyclerView.Adapter<A1_Group_Adapter.ProductViewHolder> {

    private Context mCtx;
    private List<A1_Group_Product> productList;

    public A1_Group_Adapter(Context mCtx, List<A1_Group_Product> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    private static void displayInterstitial(InterstitialAd interstitialAd) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.a1grouplist, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        A1_Group_Product product = productList.get(position);


        // The message is rendered as HTML in UTF-8 rather than as plain text, with empty base and
        // history URLs.
        holder.posted_message.loadDataWithBaseURL("", product.getMessage_posted(), "text/html", "UTF-8", "");

        holder.Posted_by.setText(product.getPosted_by());

    }
    @Override
    public int getItemCount() {
        // Positions passed to onBindViewHolder run from 0 to this size minus one.
        return productList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout myItems;

        TextView Posted_by;
        WebView posted_message;

        public ProductViewHolder(View itemView) {
            super(itemView);
            //xml code with controls

            posted_message = itemView.findViewById(R.id.message_posted);
            // JavaScript stays off, so scripts inside posted HTML do not run when the message is
            // shown.
            posted_message.getSettings().setJavaScriptEnabled(false);


            Posted_by = itemView.findViewById(R.id.posted_by);
        }
    }
}
