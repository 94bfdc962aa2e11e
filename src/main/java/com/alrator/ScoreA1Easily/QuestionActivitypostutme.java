/*
 * Runs one exam attempt around the PUTMEQuestionAnswered table. takeQuestion rebuilds the
 * category's rows for this school and loads them into MyCommon.QuestionListPUTME, genFragmentList
 * adds one fragment per row, and countTimer starts the shared MyCommon.countDownTimer. finishGame,
 * reached from the button or the timer's end, stops the timer and opens the result screen for a
 * result. onActivityResult then either restarts through doQuizAgain or jumps to the page of the
 * question picked on the result grid.
 */
package com.alrator.ScoreA1Easily;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrator.ScoreA1Easily.A1Adapter.MyA1ShowAnswerFragmentAdapter;
import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.alrator.ScoreA1Easily.DBHelper.DBHelper;

import java.util.concurrent.TimeUnit;

/**
 * The timed post-UTME exam: the school's ("SchoolID") questions of MyCommon.selectCategory, copied
 * into PUTMEQuestionAnswered as "Not Attempted", one QuestionFragmentPUTME a tab. Finishing (or the
 * end of MyCommon.TOTAL_TIME) opens ResultActivitypostutme for a result.
 */
public class QuestionActivitypostutme extends AppCompatActivity {

    /**
     * Ties the result screen's reply to this activity in onActivityResult.
     */
    private static final int CODE_GET_RESULT = 9999;
    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView txt_timer;
    Button btn_finish;
    String SCHOOLID;
    /**
     * The AnswerSelected value given to every copied or reset row.
     */
    String NOT_ATTEMPTED = "Not Attempted";

    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_postutme);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(MyCommon.selectCategory.getName());
        setSupportActionBar(toolbar);

        // A writable handle for the writes in takeQuestion and doQuizAgain; reading back goes
        // through DBHelper.
        myhelper = new MyDBHandler(this, "A1DATABASE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();

        SCHOOLID = getIntent().getExtras().getString("SchoolID");

        // Runs before the size check, so the table is rebuilt even when the school has no
        // questions in this category.
        takeQuestion();
        // With no rows the timer is never started and the finish button is not wired.
        if (MyCommon.QuestionListPUTME.size() > 0) {
            txt_timer = findViewById(R.id.txt_timer);
            btn_finish = findViewById(R.id.btn_finish);
            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.sliding_tabs);
            genFragmentList();

            MyA1ShowAnswerFragmentAdapter myfragmentAdapter = new MyA1ShowAnswerFragmentAdapter(getSupportFragmentManager(), this, MyCommon.fragmentListPUTME);
            // Every page is kept, so a new attempt can clear each one.
            viewPager.setOffscreenPageLimit(MyCommon.fragmentListPUTME.size());
            viewPager.setAdapter(myfragmentAdapter);
            tabLayout.setupWithViewPager(viewPager);

            btn_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishGame();
                }
            });

            countTimer();
        }
    }

    /**
     * Replaces the category's earlier answered rows with this school's questions, all unanswered.
     */
    public void takeQuestion() {
        String categoryID = String.valueOf(MyCommon.selectCategory.getId());
        // Deletes every answered row of the category, whichever school it belongs to, so after the
        // copy below the category holds only this school's questions.
        MysqlItDb.delete("PUTMEQuestionAnswered", "CategoryID = ?", new String[]{categoryID});
        // INSERT ... SELECT copies rows in QuestionNo order; the first ? sits in the select list,
        // so each row gets NOT_ATTEMPTED as AnswerSelected, and the three arguments bind in order
        // to that value, the category and the school.
        MysqlItDb.execSQL("insert into PUTMEQuestionAnswered (QuestionText, QuestionImage, AnswerA, AnswerB, AnswerC, AnswerD, "
                + "CorrectAnswer, IsImageQuestion, CategoryID, ExamYear, AnswerSelected, QuestionNo, SchoolID) "
                + "select QuestionText, QuestionImage, AnswerA, AnswerB, AnswerC, AnswerD, "
                + "CorrectAnswer, IsImageQuestion, CategoryID, ExamYear, ?, QuestionNo, SchoolID "
                + "from PUTMEQuestion where CategoryID = ? and SchoolID = ? order by QuestionNo",
                new Object[]{NOT_ATTEMPTED, categoryID, SCHOOLID});

        // Reloaded by category only; after the delete and copy those rows are this school's.
        MyCommon.QuestionListPUTME = DBHelper.getInstance(this).getPUTMEQuestion(MyCommon.selectCategory.getId());
    }

    private void genFragmentList() {
        // Static list, so cleared before refilling to drop pages from an earlier attempt.
        MyCommon.fragmentListPUTME.clear();
        for (int i = 0; i < MyCommon.QuestionListPUTME.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            QuestionFragmentPUTME fragment = new QuestionFragmentPUTME();
            fragment.setArguments(bundle);

            MyCommon.fragmentListPUTME.add(fragment);
        }
    }

    private void countTimer() {
        // A timer left from an earlier attempt is cancelled so it cannot call finishGame later.
        if (MyCommon.countDownTimer != null)
            MyCommon.countDownTimer.cancel();
        // Counts down from MyCommon.TOTAL_TIME, ticking every 1000 ms.
        MyCommon.countDownTimer = new CountDownTimer(MyCommon.TOTAL_TIME, 1000) {
            @Override
            public void onTick(long l) {
                // Shows the remaining time as minutes and leftover seconds, e.g. 125000 ms gives 2
                // and 125 % 60 = 5, shown as "02:05".
                txt_timer.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(l),
                        TimeUnit.MILLISECONDS.toSeconds(l) % 60));
            }

            @Override
            public void onFinish() {
                // Running out of time ends the attempt the same way as the finish button.
                finishGame();
            }
        }.start();
    }

    private void finishGame() {
        // Stops the clock while the result screen is open; doQuizAgain starts a new one.
        MyCommon.countDownTimer.cancel();
        Intent intent = new Intent(this, ResultActivitypostutme.class);
        Bundle extras = new Bundle();
        // The result screen receives the school under the key "SCHOOLID".
        extras.putString("SCHOOLID", SCHOOLID);
        intent.putExtras(extras);
        startActivityForResult(intent, CODE_GET_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data to this request acts; any other reply changes nothing
        // here.
        if (requestCode == CODE_GET_RESULT && resultCode == RESULT_OK && data != null) {
            if ("doitagain".equals(data.getStringExtra("action"))) {
                doQuizAgain();
            } else {
                // The result grid gives the question's own number (QuestionNo).
                int questionNum = data.getIntExtra(MyCommon.KEY_BACK_FROM_RESULT, -1);
                // Searches by QuestionNo because the grid sends that number, not a list position;
                // e.g. a tap on question 7 selects the page whose row has QuestionNo 7.
                for (int i = 0; i < MyCommon.QuestionListPUTME.size(); i++) {
                    if (MyCommon.QuestionListPUTME.get(i).getQuestionNo() == questionNum)
                        viewPager.setCurrentItem(i);
                }
            }
        }
    }

    /**
     * Starts the same questions again, all unanswered, with a new countdown.
     */
    private void doQuizAgain() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("AnswerSelected", NOT_ATTEMPTED);
        // Resets every row of the category in the table to NOT_ATTEMPTED.
        MysqlItDb.update("PUTMEQuestionAnswered", contentValues, "CategoryID = ?",
                new String[]{String.valueOf(MyCommon.selectCategory.getId())});
        // Calls resetQuestion on every page fragment so the choices on screen match the reset
        // table.
        for (QuestionFragmentPUTME fragment : MyCommon.fragmentListPUTME)
            fragment.resetQuestion();
        // Goes back to the first question before the new countdown starts.
        viewPager.setCurrentItem(0);
        countTimer();
    }

    @Override
    protected void onDestroy() {
        // Cancels the shared timer so it cannot call finishGame after this activity is destroyed.
        if (MyCommon.countDownTimer != null)
            MyCommon.countDownTimer.cancel();
        super.onDestroy();
    }
}
