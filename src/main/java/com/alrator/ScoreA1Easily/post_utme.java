/*
 * Builds a screen with a collapsing toolbar, a banner ad and a two-column grid of institution
 * cards. onCreate wires up the layout, toolbar and ad, creates the adapter over an empty list, and
 * configures the grid with spacing and an animator. It then fills the list in prepareAlbums and
 * notifies the adapter. The app name appears in the toolbar only while the bar is fully collapsed,
 * and GridSpacingItemDecoration sets the margins around the cards.
 */
package com.alrator.ScoreA1Easily;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class post_utme extends AppCompatActivity {

    Toolbar toolbar;
    private RecyclerView recyclerView;
    private LabelAlbumsAdapterputme adapter;
    private List<Label_pic> labelpicList;
    private ImageView aLbum1;

   private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_putme);

        toolbar = findViewById(R.id.toobar);
        setSupportActionBar(toolbar);
        toolbar.setSubtitle("POST UTME");

        initCollapsingToolbar();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        recyclerView = findViewById(R.id.recycler_view);

        labelpicList = new ArrayList<>();
        // The adapter is created over the still-empty list; prepareAlbums fills that same list
        // later and calls notifyDataSetChanged so the grid shows the entries.
        adapter = new LabelAlbumsAdapterputme(this, labelpicList);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(mLayoutManager);
        // The span count of 2 must match the layout manager's two columns, because the decoration
        // derives each item's column from it.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        prepareAlbums();

        try {
            // Any exception from loading the backdrop is printed and ignored, so the rest of the
            // screen still comes up.
            Glide.with(this).load(R.drawable.cover).into((ImageView) findViewById(R.id.backdrop));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Initializing collapsing toolbar
     * Will show and hide the toolbar title on scroll
     */
    private void initCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar =
                findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow records whether the app name is currently set, so the title is written only
            // when that state changes, not on every offset event.
            boolean isShow = false;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read on the first callback and then kept for all later ones.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // fully collapsed; with a range of 300, an offset of -300 makes the sum 0 and
                // shows the title, while -299 clears it again.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    /**
     * Adding the university albums
     */
    private void prepareAlbums() {
        // Ten covers, one for each entry below, taken in order by index; adding an entry needs a
        // matching drawable here.
        int[] covers = new int[]{
                R.drawable.label10,
                R.drawable.label11 ,
                R.drawable.label12 ,
                R.drawable.label13,
                R.drawable.label14,
                R.drawable.label15,
                R.drawable.label16,
                R.drawable.label17,
                R.drawable.label18,
                R.drawable.label19
                };

        // Each entry pairs a title, a subtitle and a cover, and entries are added in display
        // order.
        Label_pic labelPic = new Label_pic("UNILORIN"," Better by far", covers[0]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("UNILAG"," Indeed and in truth", covers[1]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("U I","University of Ibadan", covers[2]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("O A U","For learning & culture", covers[3]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("FUTA","Federal University Akure", covers[4]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("FUOYE","Innovation and Character", covers[5]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("UNIPORT","For enlightment and self reliance", covers[6]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("LAUTECH","Excellence integrity service", covers[7]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("UNN"," University of Nigeria", covers[8]);
        labelpicList.add(labelPic);

        labelPic=new Label_pic("ABU","Ahamadu Bello University", covers[9]);
        labelpicList.add(labelPic);

        adapter.notifyDataSetChanged();
    }


    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension multiplies by the screen density and the result is rounded; 10 dp at
        // density 2.625 gives 26.25, which becomes 26 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets depend only on the adapter position, so items in the same column always get
            // the same left and right margins.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spacing 20 and two columns, column 0 gets left 20 and right 10, and column
                // 1 gets left 10 and right 20, so the outer edges are 20 and the gap between
                // columns is 10 + 10 = 20. Integer division truncates: spacing 25 gives column 0 a
                // right of 12 and column 1 a left of 13.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spacing 20 gives column 0 left 0 and right 10, and column 1 left
                // 10 and right 0. Only the inner gap gets spacing, and only rows after the first
                // get a top offset.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

}
