/*
 * Shows a fixed two-column grid of exam category cards. onCreate attaches LabelAlbumsAdapter to an
 * empty list. prepareAlbums then appends six Label_pic entries and tells the adapter the data
 * changed.
 */
package com.alrator.ScoreA1Easily;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Exam categories: a two-column grid of six cards. LabelAlbumsAdapter routes each card's tap by
 * its cover, so the covers go in label1 to label6 order.
 */
public class master_home extends AppCompatActivity {

    private RecyclerView recyclerView;
    private LabelAlbumsAdapter adapter;
    private List<Label_pic> labelpicList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_master_home);

        recyclerView = findViewById(R.id.recycler_view);

        // The adapter is given this same list object, so later adds reach it without a new
        // adapter, though they appear only after notifyDataSetChanged.
        labelpicList = new ArrayList<>();
        adapter = new LabelAlbumsAdapter(this, labelpicList);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        prepareAlbums();
    }

    /**
     * Adding the exam category cards
     */
    private void prepareAlbums() {
        // Index 0 to 5 pairs with the six cards in the order they are added; reordering the array
        // changes which card gets which picture.
        int[] covers = new int[]{
                R.drawable.label1,
                R.drawable.label2,
                R.drawable.label3,
                R.drawable.label4,
                R.drawable.label5,
                R.drawable.label6
                };

        Label_pic labelPic = new Label_pic("Basic Version","Free practice questions", covers[0]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("Activation","Activate the pro version", covers[1]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("Pro Version","All practice questions", covers[2]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("WAEC","Past questions by year", covers[3]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("Post UTME","University screening", covers[4]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("Sweet Sixteen","Independence", covers[5]);
        labelpicList.add(labelPic);

        // One notify after all six adds redraws the grid once.
        adapter.notifyDataSetChanged();
    }

}
