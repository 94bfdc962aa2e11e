/*
 * Displays the static activity_sweet_sixteen layout and adds no behaviour beyond inflating it.
 */
package com.alrator.ScoreA1Easily;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class sweetSixteen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweet_sixteen);
    }
}
