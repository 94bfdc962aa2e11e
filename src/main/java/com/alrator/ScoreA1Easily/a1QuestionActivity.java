/*
 * Runs one timed exam session. onCreate reads the extras, opens A1DATABASE and calls takeQuestion,
 * which rebuilds All_table_answer_waec and loads MyCommon.QuestionList_waec. Only when that list
 * has questions does it build the answer-sheet grid, one page per question, the countdown and the
 * finish button. Pages and this activity share state through MyCommon statics (the question list,
 * answerSheetList, fragmentList and countDownTimer), so a new session replaces the previous one's.
 * finishGame is reached either from the button or when the timer runs out, and it counts results
 * through DBHelper.
 */
package com.alrator.ScoreA1Easily;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.alrator.ScoreA1Easily.A1Adapter.MyA1AnswerSheetAdapter;
import com.alrator.ScoreA1Easily.A1Adapter.MyA1ShowAnswerFragmentAdapter;
import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.alrator.ScoreA1Easily.A1Common.SpaceDecoration;
import com.alrator.ScoreA1Easily.DBHelper.DBHelper;

/**
 * The timed WAEC exam for the "subject" and "Year" that CategoryAdapter passes. It copies that
 * subject's questions for that year into All_table_answer_waec, all unanswered, and pages one
 * a2QuestionFragment per question. The answer sheet and the score are read back from that table.
 */
public class a1QuestionActivity extends AppCompatActivity {
    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;
    RecyclerView answer_sheet_view;
    TextView txt_timer;
    Button btn_finish;
    MyA1AnswerSheetAdapter answerSheetAdapter;
    String exam_year, exam_subject;

    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a1_question);

        // Both extras are required: getExtras returns null when the intent carries none, and the
        // subject later becomes part of a table name.
        final Bundle exam = getIntent().getExtras();
        exam_year = exam.getString("Year");
        exam_subject = exam.getString("subject");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(exam_subject + " " + exam_year);
        setSupportActionBar(toolbar);

        txt_timer = findViewById(R.id.txt_timer);
        btn_finish = findViewById(R.id.btn_finish);

        myhelper = new MyDBHandler(this, "A1DATABASE", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();

        // Must run before the size check and before genFragmentList, because both depend on the
        // list it fills.
        takeQuestion();
        // With no questions for this subject and year, no grid or pages are built, no timer starts
        // and the finish button gets no listener.
        if (MyCommon.QuestionList_waec.size() > 0) {
            answer_sheet_view = findViewById(R.id.grid_answer);
            answer_sheet_view.setHasFixedSize(true);
            // Ten cells per row; for example, 25 questions lay out as rows of 10, 10 and 5.
            answer_sheet_view.setLayoutManager(new GridLayoutManager(this, 10));
            // Cleared before refilling because the list is static and may still hold a previous
            // session's entries.
            MyCommon.answerSheetList.clear();
            MyCommon.answerSheetList.addAll(DBHelper.getInstance(this).getResult());
            answerSheetAdapter = new MyA1AnswerSheetAdapter(this, MyCommon.answerSheetList);
            answer_sheet_view.addItemDecoration(new SpaceDecoration(2));
            answer_sheet_view.setAdapter(answerSheetAdapter);

            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.sliding_tabs);
            // The pages must be in MyCommon.fragmentList before the adapter receives that list.
            genFragmentList();
            MyA1ShowAnswerFragmentAdapter fragmentAdapter = new MyA1ShowAnswerFragmentAdapter(getSupportFragmentManager(), this, MyCommon.fragmentList);
            viewPager.setAdapter(fragmentAdapter);
            tabLayout.setupWithViewPager(viewPager);

            countTimer();

            btn_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishGame();
                }
            });
        }
    }

    /**
     * Fills All_table_answer_waec with this subject's questions for this year only, each one
     * "Not Attempted" with no option chosen, then loads them into MyCommon.QuestionList_waec.
     */
    private void takeQuestion() {
        // For example, the subject "Biology" reads from the table Biology_table_Waec.
        String tabble_name = exam_subject + "_" + "table_Waec";
        String columns = "subject, year, exam_type, instruction, comprehension, questions, option_A, option_B, option_C, option_D, "
                + "answer, explanation, option_code1, option_code2, option_code3, option_code4, question_no, option_code_answer, "
                + "IsImageQuestion, IsImageOptionA, IsImageOptionB, IsImageOptionC, IsImageOptionD, "
                + "Question_Imgage, option_img_A, option_img_B, option_img_C, option_img_D";
        // Emptied first so the table holds only this exam's rows; otherwise old answers would be
        // counted in the score.
        MysqlItDb.delete("All_table_answer_waec", null, null);
        // One statement copies every row that matches the year. The first two placeholders after
        // the column list fill answer_selected with "Not Attempted" and
        // option_code_answer_selected with "0", and the third binds the year. The table name is
        // written into the SQL text because SQLite binds only values.
        MysqlItDb.execSQL("INSERT INTO All_table_answer_waec (" + columns + ", answer_selected, option_code_answer_selected) "
                + "SELECT " + columns + ", ?, ? FROM '" + tabble_name + "' WHERE year = ?",
                new Object[]{"Not Attempted", "0", exam_year});
        // A new list is assigned rather than the old one cleared, so code that still holds the old
        // reference keeps the old contents.
        MyCommon.QuestionList_waec = DBHelper.getInstance(this).getWAECQuestion();
    }

    private void genFragmentList() {
        MyCommon.fragmentList.clear();
        // One fragment per question; each carries only its position as "index", not the question
        // itself.
        for (int i = 0; i < MyCommon.QuestionList_waec.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            a2QuestionFragment fragment = new a2QuestionFragment();
            fragment.setArguments(bundle);

            MyCommon.fragmentList.add(fragment);
        }
    }

    /**
     * Called by a2QuestionFragment after it stores an answer: the answer sheet shows each
     * question's state as All_table_answer_waec now holds it, and a page built again restores
     * the stored choice.
     */
    public void refreshAnswerSheet() {
        MyCommon.QuestionList_waec = DBHelper.getInstance(this).getWAECQuestion();
        MyCommon.answerSheetList.clear();
        MyCommon.answerSheetList.addAll(DBHelper.getInstance(this).getResult());
        // Redraws the whole grid, since any cell may have changed.
        answerSheetAdapter.notifyDataSetChanged();
    }

    private void countTimer() {
        if (MyCommon.countDownTimer != null)
            MyCommon.countDownTimer.cancel();
        // Ticks every 1000 ms across MyCommon.TOTAL_TIME. The timer is kept in MyCommon so that
        // onDestroy and a later session can cancel it.
        MyCommon.countDownTimer = new CountDownTimer(MyCommon.TOTAL_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59,001 ms left gives 60 s, shown as 01:00, and 1 ms
                // gives 00:01. The display therefore reaches 00:00 only in onFinish.
                long seconds = (millisUntilFinished + 999) / 1000;
                txt_timer.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                txt_timer.setText("00:00");
                finishGame();
            }
        };
        MyCommon.countDownTimer.start();
    }

    /**
     * Ends the exam: stops the clock and shows the score from All_table_answer_waec, with the
     * answers review offered.
     */
    private void finishGame() {
        // Cancelled first so a tap on finish keeps onFinish from calling finishGame again;
        // disabling the button stops repeated taps.
        MyCommon.countDownTimer.cancel();
        btn_finish.setEnabled(false);
        // Four separate DBHelper queries; the total comes from getResult rather than from adding
        // the other three counts.
        int rightanswer = DBHelper.getInstance(this).getRightAnswered().size();
        int wrongans = DBHelper.getInstance(this).getWrongAnswer().size();
        int notans = DBHelper.getInstance(this).getNotAnswered().size();
        int sizecount = DBHelper.getInstance(this).getResult().size();

        new MaterialStyledDialog.Builder(this)
                .setTitle("Your Score: " + rightanswer + "/" + sizecount)
                .setIcon(R.drawable.ic_mood_black_24dp)
                .setDescription("Right: " + rightanswer + "\nWrong: " + wrongans + "\nNot Attempted: " + notans)
                .setNegativeText("Close")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Either button ends the activity, so going back does not return to a
                        // finished session.
                        finish();
                    }
                })
                .setPositiveText("View Answers")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        startActivity(new Intent(a1QuestionActivity.this, WaecCorrection.class));
                        finish();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Null only when no session has ever created a timer. Without this cancel the timer would
        // keep ticking after the activity is gone.
        if (MyCommon.countDownTimer != null)
            MyCommon.countDownTimer.cancel();
        super.onDestroy();
    }
}
