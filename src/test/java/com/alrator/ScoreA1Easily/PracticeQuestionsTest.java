/*
 * Tests the practice question lists. Demo_Version loads questions from StandInServer into an
 * A2ProductsAdapter, and each radio tap writes a row to the putd table of the JAMBFOCUS database.
 * Subject_Pro_version_test checks the check_pin_jamb row of A1DATABASE and either lists the
 * questions or sends the user to Renew_Subscription_a2 and finishes. questions polls the main
 * looper until the adapter arrives. putd reads one question's stored remark, score and option, and
 * writeActivation stores a used PIN expiring at a given offset from now.
 */
package com.alrator.ScoreA1Easily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeQuestionsTest {

    @Before
    public void startServer() throws Exception {
        System.setProperty("scorea1.server", "http://127.0.0.1:" + StandInServer.start(0));
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** Idles the main looper until the list has its adapter (the server's reply), then lays it out. */
    static RecyclerView questions(Activity activity) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Up to 100 rounds of 100 ms shadow time plus a 20 ms sleep. If the adapter never arrives,
        // layOut still runs, and the caller's getAdapter().getItemCount() throws
        // NullPointerException.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return MasterHomeTest.layOut(list);
    }

    static String putd(String questionNo) {
        // Reads the JAMBFOCUS database, not the A1DATABASE used elsewhere.
        Cursor c = new MyDBHandler(RuntimeEnvironment.getApplication(), "JAMBFOCUS", null, 1).getReadableDatabase()
                .rawQuery("select remark, score, option_code_answer_selected from putd where question_no = ?",
                        new String[]{questionNo});
        StringBuilder rows = new StringBuilder();
        while (c.moveToNext()) {
            // Each row becomes "remark score option;", for example "Correct 2 2;".
            rows.append(c.getString(0)).append(' ').append(c.getString(1)).append(' ').append(c.getString(2)).append(';');
        }
        c.close();
        return rows.toString();
    }

    static void writeActivation(long expiresInMillis) {
        SQLiteDatabase db = new MyDBHandler(RuntimeEnvironment.getApplication(), "A1DATABASE", null, 1).getWritableDatabase();
        // The pattern's hh is the 12-hour field, and formatting uses the default time zone; a
        // negative offset puts the expiry in the past.
        db.execSQL("insert into check_pin_jamb (PIN, STATUS, EXPIRING_DATE) values (?, ?, ?)", new Object[]{"1234",
                "This Activation Code has been used",
                new SimpleDateFormat("yyyy/MM/dd hh:mm:ss").format(new Date(System.currentTimeMillis() + expiresInMillis))});
    }

    @Test
    public void basicVersionListsTheQuestionsAndATickIsStoredThenUpdated() throws Exception {
        RecyclerView list = questions(Robolectric.buildActivity(Demo_Version.class).setup().get());
        // The server reply holds three questions.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Which word is a verb?",
                shadowOf((WebView) first.findViewById(R.id.Question)).getLastLoadDataWithBaseURL().data);

        first.findViewById(R.id.radioButton_A).performClick();
        // Option A on question 1 stores remark Wrong, score 0 and option 1.
        assertEquals("Wrong 0 1;", putd("1"));
        first.findViewById(R.id.radioButton_B).performClick();
        // Option B leaves still one row for question 1, now Correct with score 2 and option 2.
        assertEquals("Correct 2 2;", putd("1"));
        assertFalse(((RadioButton) first.findViewById(R.id.radioButton_A)).isChecked());

        // a freshly bound row shows the stored choice
        A2ProductsAdapter adapter = (A2ProductsAdapter) list.getAdapter();
        // A new holder bound at position 0 must show the stored choice B; binding the same holder
        // at position 1 must clear it.
        A2ProductsAdapter.ProductViewHolder rebound = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(rebound, 0);
        assertTrue(rebound.option_b_btn.isChecked());
        // recycled for a question with no stored answer, it shows no tick
        adapter.onBindViewHolder(rebound, 1);
        assertFalse(rebound.option_b_btn.isChecked());
    }

    @Test
    public void addHandlerStoresTheAnsweredQuestion() {
        MyDBHandler db = new MyDBHandler(RuntimeEnvironment.getApplication(), "A1DATABASE", null, 1);
        db.addHandler(new Student());
        // queryNumEntries counts the rows of MyDBHandler.TABLE_NAME; one new Student adds exactly
        // one row.
        assertEquals(1, android.database.DatabaseUtils.queryNumEntries(db.getReadableDatabase(), MyDBHandler.TABLE_NAME));
    }

    @Test
    public void proVersionWithoutActivationInForceOpensRenewal() {
        writeActivation(-24 * 3600 * 1000L);   // used, but expired yesterday
        Activity pro = Robolectric.buildActivity(Subject_Pro_version_test.class).setup().get();

        // The pro screen shows this toast, starts the renewal screen and finishes itself.
        assertEquals("No Active Subscription! Pls Renew Your Activation", ShadowToast.getTextOfLatestToast());
        assertEquals(Renew_Subscription_a2.class.getName(),
                shadowOf(pro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pro.isFinishing());
    }

    @Test
    public void proVersionWithActivationInForceListsTheQuestions() throws Exception {
        // Two days ahead keeps the PIN in force.
        writeActivation(2 * 24 * 3600 * 1000L);
        Activity pro = Robolectric.buildActivity(Subject_Pro_version_test.class).setup().get();

        assertEquals(3, questions(pro).getAdapter().getItemCount());
        assertFalse(pro.isFinishing());
    }
}
