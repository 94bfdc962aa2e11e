/*
 * Covers the WAEC flow. Waec_question checks the chosen year, downloads subjects into Category and
 * opens a2WaecSubjectObjectiveActivity. A subject tap downloads that year's questions into
 * english_table_Waec and opens a1QuestionActivity, whose ticks, timer and finish write
 * All_table_answer_waec and show a score dialog that leads to WaecCorrection. setUp points the
 * scorea1.server property at StandInServer, clears DBHelper's cached instance and keeps a writable
 * A1DATABASE handle for count. await polls a condition while stepping the main looper. awaitDialog
 * waits for a showing dialog whose view tree, flattened by texts, contains a given string. Exam
 * pages are read through the static MyCommon lists.
 */
package com.alrator.ScoreA1Easily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.alrator.ScoreA1Easily.DBHelper.DBHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WaecTest {
    /**
     * Writable A1DATABASE handle opened in setUp and shared by count, grid and exam.
     */
    SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        System.setProperty("scorea1.server", "http://127.0.0.1:" + StandInServer.start(0));
        // DBHelper keeps its first instance in a static field: drop the one of an earlier test's app.
        Field instance = DBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Opened after the DBHelper reset, on this test's application.
        db = new MyDBHandler(RuntimeEnvironment.getApplication(), "A1DATABASE", null, 1).getWritableDatabase();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    static void await(Callable<Boolean> done) throws Exception {
        // Up to 100 rounds of 100 ms shadow time and 50 ms real sleep, then asserts, so a
        // condition that is still false fails the test.
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.call());
    }

    static Dialog awaitDialog(final String text) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Only a dialog that is still showing counts, so a dismissed dialog with the same
                // text does not end the wait.
                return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    static String texts(View view) {
        // Collects each TextView's text plus a newline, depth-first in child order; buttons count
        // too, since they extend TextView.
        String all = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all += texts(((ViewGroup) view).getChildAt(i));
        return all;
    }

    /**
     * Reads the first column of the first row as an int; this suits count(*) queries, which always
     * return exactly one row.
     */
    int count(String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    @Test
    public void yearCheckThenSubjectsDownloadOpensSubjectsGrid() throws Exception {
        Waec_question screen = Robolectric.buildActivity(Waec_question.class).setup().get();
        screen.findViewById(R.id.obj_btn_waec).performClick();
        // With no year chosen, the button only shows a toast.
        assertEquals("Pls Choose Exam Year", ShadowToast.getTextOfLatestToast());

        ((Spinner) screen.findViewById(R.id.YEAR)).setSelection(2);
        // Spinner position 2 gives year 2016, as the started intent's Year extra shows.
        screen.findViewById(R.id.obj_btn_waec).performClick();
        AlertDialog proceed = (AlertDialog) awaitDialog("Proceed?");
        // Both english and mathematics are stored before the proceed dialog is confirmed.
        assertEquals(2, count("select count(*) from Category where subject in ('english','mathematics')"));
        proceed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the confirmation queued before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent grid = shadowOf(screen).getNextStartedActivity();
        assertEquals(a2WaecSubjectObjectiveActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("2016", grid.getStringExtra("Year"));

        // with the subjects stored, the grid opens at once
        screen.findViewById(R.id.obj_btn_waec).performClick();
        // The second tap needs no dialog and no download.
        assertEquals("2016", shadowOf(screen).getNextStartedActivity().getStringExtra("Year"));
    }

    a2WaecSubjectObjectiveActivity grid(String year) {
        // One English row in Category, so the grid has a card at position 0.
        db.execSQL("insert into Category(Name, Image, subject) values (?, ?, ?)", new Object[]{"English Language", "english.png", "english"});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), a2WaecSubjectObjectiveActivity.class).putExtra("Year", year);
        a2WaecSubjectObjectiveActivity screen = Robolectric.buildActivity(a2WaecSubjectObjectiveActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_category);
        // An exact 480 by 800 layout makes the holder at position 0 exist before the tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The tap starts the download for the given year; callers wait for the dialog that
        // follows.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_category).performClick();
        return screen;
    }

    @Test
    public void subjectTapDownloadsQuestionsThenOpensExam() throws Exception {
        a2WaecSubjectObjectiveActivity screen = grid("2016");
        assertEquals("Exam Year: 2016", ((TextView) screen.findViewById(R.id.examYear)).getText().toString());
        AlertDialog study = (AlertDialog) awaitDialog("You can now study english");
        // Two english questions for 2016 were stored.
        assertEquals(2, count("select count(*) from english_table_Waec where year = ? and subject = ?", "2016", "english"));
        study.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent exam = shadowOf(screen).getNextStartedActivity();
        assertEquals(a1QuestionActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("2016", exam.getStringExtra("Year"));
        assertEquals("english", exam.getStringExtra("subject"));

        // with the questions stored, a tap opens the exam at once
        ((RecyclerView) screen.findViewById(R.id.recycler_category)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.card_category).performClick();
        assertEquals(a1QuestionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void yearWithoutQuestionsShowsCheckLater() throws Exception {
        grid("2015");
        awaitDialog("O0PS ! Check Later");
        // For 2015 nothing was stored.
        assertEquals(0, count("select count(*) from english_table_Waec"));
    }

    /** english 2016 with three questions (right options B, A, C), one 2017 question and a stale row of an old exam. */
    a1QuestionActivity exam() {
        MyDBHandler helper = new MyDBHandler(RuntimeEnvironment.getApplication(), "A1DATABASE", null, 1);
        // Each row holds the year, question number and correct option code. As the ticks below
        // show, A counts as 1 through D as 4.
        String[][] rows = {{"2016", "1", "2"}, {"2016", "2", "1"}, {"2016", "3", "3"}, {"2017", "1", "4"}};
        for (String[] row : rows) {
            HashMap<String, String> q = new HashMap<String, String>();
            q.put("subject", "english");
            q.put("year", row[0]);
            q.put("question_no", row[1]);
            q.put("option_code_answer", row[2]);
            q.put("questions", "Question " + row[1]);
            helper.insertEnglishWAEC(q);
        }
        // A leftover answer row for mathematics 2017. The exam test expects exactly three rows
        // afterwards, so building the exam removes it.
        db.execSQL("insert into All_table_answer_waec(subject, year, question_no, answer_selected, option_code_answer_selected) values (?, ?, ?, ?, ?)",
                new Object[]{"mathematics", "2017", "9", "RIGHT_ANSWER", "1"});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), a1QuestionActivity.class)
                .putExtra("Year", "2016").putExtra("subject", "english");
        return Robolectric.buildActivity(a1QuestionActivity.class, intent).setup().get();
    }

    void tick(a1QuestionActivity exam, int index, int box) {
        // Moving the pager and idling first makes the page's fragment view exist before its box is
        // clicked.
        exam.viewPager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        MyCommon.fragmentList.get(index).getView().findViewById(box).performClick();
    }

    @Test
    public void examFillsAnswerTableAndTicksStoreTheAnswer() throws Exception {
        a1QuestionActivity exam = exam();
        // All three rows are english 2016, not attempted, with option 0; the 2017 question is left
        // out.
        assertEquals(3, count("select count(*) from All_table_answer_waec"));
        assertEquals(3, count("select count(*) from All_table_answer_waec where subject = ? and year = ? and answer_selected = ? and option_code_answer_selected = ?",
                "english", "2016", "Not Attempted", "0"));
        assertEquals(3, exam.viewPager.getAdapter().getCount());
        assertEquals("Not Attempted", MyCommon.answerSheetList.get(0).getType());
        // The option WebViews have JavaScript enabled.
        assertTrue(((WebView) MyCommon.fragmentList.get(0).getView().findViewById(R.id.Option_d)).getSettings().getJavaScriptEnabled());

        tick(exam, 0, R.id.radioButton_B);
        tick(exam, 1, R.id.radioButton_D);
        // B on question 1 stores RIGHT_ANSWER with code 2, and D on question 2 stores WRONG_ANSWER
        // with code 4.
        assertEquals(1, count("select count(*) from All_table_answer_waec where question_no = ? and answer_selected = ? and option_code_answer_selected = ?",
                "1", "RIGHT_ANSWER", "2"));
        assertEquals(1, count("select count(*) from All_table_answer_waec where question_no = ? and answer_selected = ? and option_code_answer_selected = ?",
                "2", "WRONG_ANSWER", "4"));
        assertEquals("RIGHT_ANSWER", MyCommon.answerSheetList.get(0).getType());
        assertEquals("WRONG_ANSWER", MyCommon.answerSheetList.get(1).getType());
        assertEquals("Not Attempted", MyCommon.answerSheetList.get(2).getType());

        // the clock runs on screen
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Two seconds of shadow time move the shown clock from 20:00 to 19:58.
        assertEquals("19:58", exam.txt_timer.getText().toString());
    }

    @Test
    public void finishingScoresRightWrongAndUnanswered() throws Exception {
        a1QuestionActivity exam = exam();
        tick(exam, 0, R.id.radioButton_B);
        tick(exam, 1, R.id.radioButton_C);
        exam.findViewById(R.id.btn_finish).performClick();
        // The score is 1/3: one right (B), one wrong (C) and one untouched.
        MaterialDialog score = (MaterialDialog) awaitDialog("Your Score: 1/3");
        String shown = texts(score.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Right: 1\nWrong: 1\nNot Attempted: 1"));
    }

    @Test
    public void timeUpEndsTheExamAndReviewShowsChosenBoxTickedAndDisabled() throws Exception {
        a1QuestionActivity exam = exam();
        tick(exam, 0, R.id.radioButton_C);
        // Idling one second past MyCommon.TOTAL_TIME lets the timer run out without a finish tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(MyCommon.TOTAL_TIME + 1000));
        // C on question 1 is wrong, so the score is 0/3.
        MaterialDialog score = (MaterialDialog) awaitDialog("Your Score: 0/3");
        score.getActionButton(DialogAction.POSITIVE).performClick();
        Intent review = shadowOf(exam).getNextStartedActivity();
        assertEquals(WaecCorrection.class.getName(), review.getComponent().getClassName());

        Robolectric.buildActivity(WaecCorrection.class, review).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View page = MyCommon.fragmentList1.get(0).getView();
        int[] boxes = {R.id.radioButton_A, R.id.radioButton_B, R.id.radioButton_C, R.id.radioButton_D};
        for (int box : boxes) {
            CheckBox option = (CheckBox) page.findViewById(box);
            // Only the chosen C box is ticked, and every box is disabled.
            assertEquals(box == R.id.radioButton_C, option.isChecked());
            assertFalse(option.isEnabled());
        }
        assertTrue(((WebView) page.findViewById(R.id.Option_d)).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void insertQuestionWAECStoresTheQuestionWithItsCodesAndImages() {
        HashMap<String, String> q = new HashMap<String, String>();
        q.put("subject", "english");
        q.put("exam_type", "objective");
        q.put("option_code1", "A");
        q.put("option_img_A", "a.png");
        new MyDBHandler(RuntimeEnvironment.getApplication(), "A1DATABASE", null, 1).insertQuestionWAEC(q);
        // insertQuestionWAEC writes into All_table_answer_waec, the same table the exam fills.
        assertEquals(1, count("select count(*) from All_table_answer_waec where exam_type = ? and option_code1 = ? and option_img_A = ?",
                "objective", "A", "a.png"));
    }
}
