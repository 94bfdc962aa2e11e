/*
 * Drives the Post-UTME flow against StandInServer and the A1DATABASE SQLite file. A subjects sync
 * fills PUTMECategory, and a school tap opens PUTMECategoryActivity. A category tap downloads that
 * school's questions into PUTMEQuestion, after which QuestionActivitypostutme,
 * ResultActivitypostutme and Post_utme_Correction handle the exam, the score and the review.
 * Helpers seed rows directly through MyDBHandler, read query results as semicolon-joined strings,
 * and step the main looper while polling for dialogs, because server replies are handled there.
 * Screens share state through static MyCommon fields, so exam() sets selectCategory before
 * building the exam, and backToExam hands the result screen's outcome to the exam by hand.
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
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrator.ScoreA1Easily.A1Common.MyCommon;
import com.alrator.ScoreA1Easily.DBHelper.DBHelper;
import com.alrator.ScoreA1Easily.model.category;

import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Post-UTME: subjects sync, schools, categories, download, exam, result and review. */
@RunWith(RobolectricTestRunner.class)
public class PostUtmeTest {

    @Before
    public void startServer() throws Exception {
        System.setProperty("scorea1.server", "http://127.0.0.1:" + StandInServer.start(0));
        // DBHelper keeps its first instance in a static field: drop the one of an earlier test's app.
        java.lang.reflect.Field instance = DBHelper.class.getDeclaredField("instance");
        // setAccessible lifts the field's access check; because the field is static, set ignores
        // its object argument, so null is passed.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    static MyDBHandler db() {
        return new MyDBHandler(RuntimeEnvironment.getApplication(), "A1DATABASE", null, 1);
    }

    /**
     * Joins the first column of every row with a trailing ';', so rows a and b give "a;b;" and no
     * rows give an empty string. A null value is appended as "null".
     */
    static String rows(String sql, String... args) {
        Cursor c = db().getReadableDatabase().rawQuery(sql, args);
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) s.append(c.getString(0)).append(';');
        c.close();
        return s.toString();
    }

    /** The two subjects as the sync stores them (ids 1, 2). */
    static void seedSubjects() {
        // Mathematics is inserted second, which is why the later tests use category 2 and the
        // second list row for it.
        for (String name : new String[]{"Use of English", "Mathematics"}) {
            HashMap<String, String> m = new HashMap<>();
            m.put("Name", name);
            db().insertSubjectCategoryPUTME(m);
        }
    }

    /** UNILORIN's two Mathematics questions (B and A are right) and one of UNILAG's. */
    static void seedQuestions() {
        // Each row holds the school, question number, text and correct letter. All three rows
        // share category 2 and year 2016 and carry the option texts a to d.
        String[][] q = {{"UNILORIN", "1", "What is 3 x 4?", "B"}, {"UNILORIN", "2", "What is 100 / 4?", "A"},
                {"UNILAG", "1", "What is 15 - 6?", "A"}};
        for (String[] r : q) {
            HashMap<String, String> m = new HashMap<>();
            m.put("SchoolID", r[0]); m.put("QuestionNo", r[1]); m.put("QuestionText", r[2]); m.put("CorrectAnswer", r[3]);
            m.put("AnswerA", "a"); m.put("AnswerB", "b"); m.put("AnswerC", "c"); m.put("AnswerD", "d");
            m.put("CategoryID", "2"); m.put("IsImageQuestion", "0"); m.put("ExamYear", "2016");
            db().insertQuestionPUTME(m);
        }
    }

    static void idle() {
        // Runs the main-looper tasks that fall due within the next 100 ms of shadow time, which
        // delivers posted replies and delayed UI work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Idles the main looper (replies arrive there) until a support AlertDialog shows, about 20 s at most. */
    static AlertDialog awaitAlert() throws Exception {
        // Up to 400 rounds of 100 ms idling plus a 50 ms real sleep, which gives the request
        // thread time to progress. If no AlertDialog ever shows, the cast below returns null for
        // no dialog or throws ClassCastException for another dialog type.
        for (int i = 0; i < 400 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            idle();
            Thread.sleep(50);
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static RecyclerView layOut(Activity a, int id) {
        RecyclerView list = (RecyclerView) a.findViewById(id);
        // 1 << 30 is the value of View.MeasureSpec.EXACTLY, and | binds looser than <<. This is
        // therefore the same exact 1080 by 20000 measure as MasterHomeTest.layOut.
        list.measure(1080 | 1 << 30, 20000 | 1 << 30);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static Intent categories(String school) {
        return new Intent(RuntimeEnvironment.getApplication(), PUTMECategoryActivity.class).putExtra("SchoolID", school);
    }

    static QuestionActivitypostutme exam() {
        seedQuestions();
        // Category 2 is Mathematics, the category of the seeded questions; it is set before the
        // exam is built.
        MyCommon.selectCategory = new category(2, "Mathematics", "", null);
        // Only UNILORIN's two questions belong to this exam, leaving UNILAG's out.
        QuestionActivitypostutme exam = Robolectric.buildActivity(QuestionActivitypostutme.class,
                new Intent().putExtra("SchoolID", "UNILORIN")).setup().get();
        idle();
        return exam;
    }

    static CheckBox box(int page, int id) {
        // Reads from the static MyCommon.fragmentListPUTME by page index, so it reflects the most
        // recently built exam.
        return (CheckBox) MyCommon.fragmentListPUTME.get(page).getView().findViewById(id);
    }

    /** Answers question 1 right (B) and question 2 wrong (C), then finishes. */
    static ResultActivitypostutme answerAndFinish(QuestionActivitypostutme exam) {
        // Page 0 is question 1, whose right letter is B, and page 1 is question 2, whose right
        // letter is A. This gives one right answer and one wrong.
        box(0, R.id.ckbB).performClick();
        box(1, R.id.ckbC).performClick();
        exam.findViewById(R.id.btn_finish).performClick();
        // The exam starts the result screen for a result, and passes the school under the key
        // SCHOOLID, not SchoolID.
        Intent started = shadowOf(exam).getNextStartedActivityForResult().intent;
        assertEquals("UNILORIN", started.getStringExtra("SCHOOLID"));
        ResultActivitypostutme result = Robolectric.buildActivity(ResultActivitypostutme.class, started).setup().get();
        idle();
        return result;
    }

    static void backToExam(QuestionActivitypostutme exam, ResultActivitypostutme result) {
        // The result screen must have finished itself before its result is handed back.
        assertTrue(result.isFinishing());
        // receiveResult calls the exam's onActivityResult with the result screen's code and data,
        // as a real return would.
        shadowOf(exam).receiveResult(new Intent(exam, ResultActivitypostutme.class),
                shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        idle();
    }

    static String answers() {
        // Per-question state for category 2 in question order, for example
        // "RIGHT_ANSWER;WRONG_ANSWER;".
        return rows("select AnswerSelected from PUTMEQuestionAnswered where CategoryID = 2 order by QuestionNo");
    }

    @Test
    public void subjectsSyncStoresThemAndProceedOpensSchools() throws Exception {
        master_home home = Robolectric.buildActivity(master_home.class).setup().get();
        ((LabelAlbumsAdapter) layOut(home, R.id.recycler_view).getAdapter()).syncSQLiteMySQLDB();
        AlertDialog proceed = awaitAlert();
        // Ordering by ID follows insert order, so the sync stored Use of English first.
        assertEquals("Use of English;Mathematics;", rows("select Name from PUTMECategory order by ID"));
        // getInstance builds a fresh DBHelper here because startServer cleared the cached one, so
        // it reads this test's database.
        assertEquals(2, DBHelper.getInstance(home).getPUTMEAllcategories().size());
        proceed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(post_utme.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void schoolTapListsCategoriesForThatSchool() {
        seedSubjects();
        post_utme schools = Robolectric.buildActivity(post_utme.class).setup().get();
        // The collapsing toolbar title is a single space, not empty.
        assertEquals(" ", ((CollapsingToolbarLayout) schools.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        idle(); // the host lays the screen out at the phone size
        RecyclerView grid = (RecyclerView) schools.findViewById(R.id.recycler_view);
        // Ten schools are in the adapter; position 1 is UNILAG, as the started intent shows.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertTrue("schools on screen", grid.getChildCount() > 0);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.thumbnail).performClick();
        Intent started = shadowOf(schools).getNextStartedActivity();
        assertEquals("UNILAG", started.getStringExtra("SchoolID"));
        PUTMECategoryActivity list = Robolectric.buildActivity(PUTMECategoryActivity.class, started).setup().get();
        RecyclerView rows = layOut(list, R.id.recycler_category);
        // Both seeded subjects are listed, with Mathematics in row 1.
        assertEquals(2, rows.getChildCount());
        assertEquals("Mathematics", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_catergory_name)).getText().toString());
    }

    @Test
    public void categoryTapDownloadsOnlyThatSchoolsCategoryThenOpensTheExam() throws Exception {
        seedSubjects();
        PUTMECategoryActivity list = Robolectric.buildActivity(PUTMECategoryActivity.class, categories("UNILAG")).setup().get();
        // Child 1 is Mathematics, that is category 2, for UNILAG.
        layOut(list, R.id.recycler_category).getChildAt(1).performClick();
        awaitAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Two rows, both UNILAG category 2: only the tapped school and category were stored.
        assertEquals("UNILAG 2;UNILAG 2;", rows("select SchoolID || ' ' || CategoryID from PUTMEQuestion"));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(QuestionActivitypostutme.class.getName(), started.getComponent().getClassName());
        assertEquals("UNILAG", started.getStringExtra("SchoolID"));
        // Stored now: the next tap opens the exam at once.
        ((RecyclerView) list.findViewById(R.id.recycler_category)).getChildAt(1).performClick();
        // No dialog this time; the exam starts straight from the click, without idling.
        assertEquals(QuestionActivitypostutme.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryTheServerHasNothingForShowsCheckLater() throws Exception {
        seedSubjects();
        PUTMECategoryActivity list = Robolectric.buildActivity(PUTMECategoryActivity.class, categories("FUTA")).setup().get();
        layOut(list, R.id.recycler_category).getChildAt(0).performClick();
        // Same polling as awaitAlert, but waiting for a MaterialDialog.
        for (int i = 0; i < 400 && !(ShadowDialog.getLatestDialog() instanceof MaterialDialog); i++) {
            idle();
            Thread.sleep(50);
        }
        // The expected title matches character for character, including the digit zero in O0PS.
        assertEquals("O0PS ! Check Later", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
        // No questions were stored and no screen was started.
        assertEquals("", rows("select ID from PUTMEQuestion"));
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void examStoresRightAndWrongAnswers() {
        QuestionActivitypostutme exam = exam();
        // Both questions read Not Attempted as soon as the exam is built.
        assertEquals("Not Attempted;Not Attempted;", answers());
        assertEquals("What is 3 x 4?", ((TextView) MyCommon.fragmentListPUTME.get(0).getView()
                .findViewById(R.id.txt_question_text)).getText().toString());
        box(0, R.id.ckbA).performClick();
        box(0, R.id.ckbB).performClick();
        // Ticking B after A clears A, so the boxes act as a single choice.
        assertFalse(box(0, R.id.ckbA).isChecked());
        box(1, R.id.ckbC).performClick();
        // Question 1 was answered B, which is right, and question 2 was answered C, which is
        // wrong.
        assertEquals("RIGHT_ANSWER;WRONG_ANSWER;", answers());
    }

    @Test
    public void resultShowsCountsAndGrade() {
        ResultActivitypostutme result = answerAndFinish(exam());
        // One right out of two is graded BAD; the wrong-answer and no-answer buttons show the
        // counts 1 and 0.
        assertEquals("1/2", ((TextView) result.findViewById(R.id.txt_right_answer)).getText().toString());
        assertEquals("BAD", ((TextView) result.findViewById(R.id.txt_result)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.btn_filter_wrong_answer)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.btn_filter_no_answer)).getText().toString());
    }

    @Test
    public void resultGridTapReturnsToItsQuestion() {
        QuestionActivitypostutme exam = exam();
        ResultActivitypostutme result = answerAndFinish(exam);
        // Child 1 of the result grid stands for question 2. Tapping it finishes the result screen
        // with a result that moves the pager to page 1.
        layOut(result, R.id.recycler_result).getChildAt(1).performClick();
        idle();
        backToExam(exam, result);
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void closedResultScreenIgnoresLaterGridTaps() {
        QuestionActivitypostutme exam = exam();
        // A result screen that is built and destroyed before the real one; it must not react to
        // taps made on the later screen.
        ResultActivitypostutme closed = Robolectric.buildActivity(ResultActivitypostutme.class,
                new Intent().putExtra("SCHOOLID", "UNILORIN")).setup().destroy().get();
        ResultActivitypostutme result = answerAndFinish(exam);
        layOut(result, R.id.recycler_result).getChildAt(1).performClick();
        idle();
        assertTrue(result.isFinishing());
        // The later tap finished only the live screen, not the destroyed one.
        assertFalse(closed.isFinishing());
    }

    @Test
    public void doQuizAgainRestartsAllUnanswered() {
        QuestionActivitypostutme exam = exam();
        ResultActivitypostutme result = answerAndFinish(exam);
        shadowOf(result).clickMenuItem(R.id.menu_do_quiz_again);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        backToExam(exam, result);
        assertEquals("Not Attempted;Not Attempted;", answers());
        assertFalse(box(0, R.id.ckbB).isChecked());
        // The pager is back on the first question.
        assertEquals(0, ((ViewPager) exam.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void reviewTicksTheRightOptionOnly() {
        ResultActivitypostutme result = answerAndFinish(exam());
        shadowOf(result).clickMenuItem(R.id.menu_view_answer);
        // Built from the intent that the view-answer menu item started.
        Post_utme_Correction review = Robolectric.buildActivity(Post_utme_Correction.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        idle();
        // MyCommon.fragmentListPUTME1 holds the review pages. Page 1 is question 2, whose right
        // answer is A, though C was chosen.
        android.view.View page = MyCommon.fragmentListPUTME1.get(1).getView();
        assertTrue(((CheckBox) page.findViewById(R.id.ckbA)).isChecked());
        assertFalse(((CheckBox) page.findViewById(R.id.ckbC)).isChecked());
        // Review boxes are disabled, and only the right option is ticked, not the chosen one.
        assertFalse(page.findViewById(R.id.ckbA).isEnabled());
    }
}
