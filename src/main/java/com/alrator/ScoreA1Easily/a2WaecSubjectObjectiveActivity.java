/*
 * Shows a two-column grid of categories for the exam year given in the launching intent. The
 * grid's adapter gets the categories from the DBHelper singleton together with the year.
 */
package com.alrator.ScoreA1Easily;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alrator.ScoreA1Easily.A1Adapter.CategoryAdapter;
import com.alrator.ScoreA1Easily.A1Common.SpaceDecoration;
import com.alrator.ScoreA1Easily.DBHelper.DBHelper;

public class a2WaecSubjectObjectiveActivity extends AppCompatActivity {

    RecyclerView recyler_category;
    Toolbar toolbar;
    TextView examyear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waec_subject_objective);

        examyear = findViewById(R.id.examYear);

        recyler_category = findViewById(R.id.recycler_category);
        recyler_category.setHasFixedSize(true);
        recyler_category.setLayoutManager(new GridLayoutManager(this,2));

        // The intent must carry extras; the "Year" extra fills the title and is passed to the
        // adapter.
        final Bundle exam = getIntent().getExtras();
        String examyr = exam.getString("Year");
        String exam_subject = exam.getString("Subject");

        examyear.setText("Exam Year: " + examyr);

        // The year is handed to CategoryAdapter with the category list; SpaceDecoration(4) adds
        // the spacing between grid cells.
        CategoryAdapter adapter = new CategoryAdapter(this, DBHelper.getInstance(this).getAllcategories(),examyr);
        recyler_category.addItemDecoration(new SpaceDecoration(4));
        recyler_category.setAdapter(adapter);
    }
}
