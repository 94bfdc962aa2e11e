/*
 * Shows the theory screen's layout and has no behaviour of its own.
 */
package com.alrator.ScoreA1Easily;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class a2WaecSubjectTheoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waec_subject_theory);
    }
}
