// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads), a library not served here.
// A plain View that takes no space of its own and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures to no height, so the screen's other views keep all the room.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }

    /**
     * Loads nothing: the stand-in shows no ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
