package com.alrator.ScoreA1Easily;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alrator.ScoreA1Easily.A1Adapter.CategoryAdapterPUTME;
import com.alrator.ScoreA1Easily.DBHelper.DBHelper;

/**
 * Lists the post-UTME categories for the school passed in the intent ("SchoolID", the name its
 * card shows); a tap opens or downloads that school's questions of the category.
 */
public class PUTMECategoryActivity extends AppCompatActivity {

    RecyclerView recyler_category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putme_category);

        // The "SchoolID" extra is required. Without extras, school is null and the next line
        // throws.
        final Bundle school = getIntent().getExtras();
        String schoolID = school.getString("SchoolID");
        setTitle(schoolID);

        recyler_category = findViewById(R.id.recycler_category);
        recyler_category.setHasFixedSize(true);
        recyler_category.setLayoutManager(new LinearLayoutManager(this));

        // Every category is listed for every school. The school id travels with them to the
        // adapter.
        CategoryAdapterPUTME adapter = new CategoryAdapterPUTME(this, DBHelper.getInstance(this).getPUTMEAllcategories(),schoolID);
        recyler_category.setAdapter(adapter);
    }
}
