/*
 * Callback that receives the clicked View and its list position.
 */
package com.alrator.ScoreA1Easily.Interface;

import android.view.View;

public interface IRecyclerHelperClick {

    void onClick(View v, int position);
}
