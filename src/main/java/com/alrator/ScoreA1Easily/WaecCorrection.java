/*
 * Shows the answers to the WAEC question set, one tab per question. takeQuestion loads the
 * questions from DBHelper into the shared MyCommon.QuestionList_waec and resets
 * MyCommon.answerSheetList. genFragmentList then makes one a2ShowAnswerFragment per question,
 * passing its position as "index". The adapter shows MyCommon.fragmentList1 in the ViewPager with
 * linked tabs. takeQuestion has to run first, because the fragment count comes from the list it
 * fills.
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
import com.alrator.ScoreA1Easily.model.myCurrentQuestion;

public class WaecCorrection extends AppCompatActivity {
Toolbar toolbar;
TabLayout tabLayout;
ViewPager viewPager;
/**
 * Marker stored for each question in the fresh answer sheet.
 */
String NO_ANSWER = "NO_ANSWER";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waec_correction);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("VIEW ANSWERS");
        setSupportActionBar(toolbar);
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        takeQuestion();
        // With no questions, the pager and tabs are never given an adapter.
        if(MyCommon.QuestionList_waec.size() >0)
        {viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.sliding_tabs);
            genFragmentList();


      MyA1ShowAnswerFragmentAdapter  myfragmentAdapter =new MyA1ShowAnswerFragmentAdapter(getSupportFragmentManager(),this,MyCommon.fragmentList1);
        viewPager.setAdapter(myfragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        }
    }

    public void takeQuestion(){
        MyCommon.QuestionList_waec = DBHelper.getInstance(this).getWAECQuestion();
        // The sheet is cleared and refilled so it holds one entry per loaded question. For
        // example, 40 questions give entries 0 to 39, each NO_ANSWER.
        if (MyCommon.answerSheetList.size() >0)
            MyCommon.answerSheetList.clear();
        for (int i =0; i<MyCommon.QuestionList_waec.size(); i++)
            MyCommon.answerSheetList.add(new myCurrentQuestion(i, NO_ANSWER));
    }

    private void genFragmentList() {
        // Cleared first so that opening this screen again does not append a second set of
        // fragments.
        MyCommon.fragmentList1.clear();
        for (int i = 0; i<MyCommon.QuestionList_waec.size();i++)
        {
            Bundle bundle=new Bundle();
            bundle.putInt("index", i);
            a2ShowAnswerFragment fragment =new a2ShowAnswerFragment() ;
            fragment.setArguments(bundle);

            MyCommon.fragmentList1.add(fragment);

        }
    }
}
