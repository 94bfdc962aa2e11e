/*
 * Builds a read-only review pager: onCreate loads the category's answered rows into the static
 * MyCommon.QuestionListPUTME, genFragmentList makes one fragment per row carrying only its list
 * position, and the pager shows them with tabs. The "index" in each fragment's arguments is a
 * position in that shared list.
 */
package com.alrator.ScoreA1Easily;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alrator.ScoreA1Easily.A1Adapter.MyA1ShowAnswerFragmentAdapter;
import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.alrator.ScoreA1Easily.DBHelper.DBHelper;

/**
 * Reviews the post-UTME questions of MyCommon.selectCategory, one ShowAnswerFragmentpostutme a
 * tab, each with its right option ticked.
 */
public class Post_utme_Correction extends AppCompatActivity {
    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_utme_correction);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("VIEW ANSWERS");
        setSupportActionBar(toolbar);
        // Shows the up arrow in the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        MyCommon.QuestionListPUTME = DBHelper.getInstance(this).getPUTMEQuestion(MyCommon.selectCategory.getId());
        // With no rows nothing is wired up and the screen stays empty.
        if (MyCommon.QuestionListPUTME.size() > 0) {
            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.sliding_tabs);
            genFragmentList();

            // Uses fragmentListPUTME1, not fragmentListPUTME, so the exam's fragments are left as
            // they are.
            MyA1ShowAnswerFragmentAdapter myfragmentAdapter = new MyA1ShowAnswerFragmentAdapter(getSupportFragmentManager(), this, MyCommon.fragmentListPUTME1);
            viewPager.setAdapter(myfragmentAdapter);
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    private void genFragmentList() {
        // The list is static, so it is cleared first; otherwise a second visit would add a second
        // set of pages.
        MyCommon.fragmentListPUTME1.clear();
        for (int i = 0; i < MyCommon.QuestionListPUTME.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            ShowAnswerFragmentpostutme fragment = new ShowAnswerFragmentpostutme();
            fragment.setArguments(bundle);

            MyCommon.fragmentListPUTME1.add(fragment);
        }
    }
}
