/*
 * Robolectric test of Create_my_Profile talking to a local StandInServer. It taps the create
 * button with the form empty, then fills the fields one at a time, checking that each tap names
 * the first missing field. It then checks that a complete form creates exactly one profile_table
 * row, that a repeat is refused, and that a stopped server gives the no-connection toast.
 * awaitToast is also used by ActivationTest.
 */
package com.alrator.ScoreA1Easily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.Duration;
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
public class CreateProfileTest {

    @Before
    public void startServer() throws Exception {
        System.setProperty("scorea1.server", "http://127.0.0.1:" + StandInServer.start(0));
    }

    @After
    public void stopServer() {
        StandInServer.stop(); // the setting stays on the dead loopback port: nothing leaves the machine
    }

    /** Idles the main looper (network replies arrive there) until done, for at most about 20 s. */
    static void await(Callable<Boolean> done) throws Exception {
        // The limit comes from 400 rounds of a 50 ms real sleep. Each 100 ms idle advances the
        // main looper's clock so queued and delayed main-thread work runs.
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Checked once more after the loop, so a condition that becomes true on the last round
        // still passes.
        assertTrue("timed out", done.call());
    }

    static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
        // Cleared so that a later awaitToast for the same text waits for a new toast instead of
        // matching this one.
        ShadowToast.reset();
    }

    /**
     * Counts profile_table rows for one phone number; a count of 1 after repeated submits shows no
     * duplicate was added.
     */
    static int profiles(String phone) {
        MyDBHandler db = new MyDBHandler(RuntimeEnvironment.getApplication(), "A1DATABASE", null, 1);
        Cursor c = db.getReadableDatabase().rawQuery("select * from profile_table where phone = ?", new String[]{phone});
        int n = c.getCount();
        db.close();
        return n;
    }

    @Test
    public void emptyFieldsInOrderThenCreatedOnceThenServerDown() throws Exception {
        Create_my_Profile screen = Robolectric.buildActivity(Create_my_Profile.class).setup().get();
        View button = screen.findViewById(R.id.Create_profile_btn);
        shadowOf(Looper.getMainLooper()).idle(); // the host lays the form out at the phone size
        assertTrue("form on screen", button.getGlobalVisibleRect(new Rect()));
        int[] fields = {R.id.userName, R.id.userNicky, R.id.phoneNo, R.id.Email, R.id.school_ambition, R.id.Discipline};
        String[] toasts = {"Please Enter Your Name", "Please Enter Your NickName", "Please Enter Your Phone No",
                "Please Enter Your Email", "Please Choose Your Favourite School", "Please Choose Your Discipline"};
        String[] values = {"Kemi Ade", "Kemi", "08039990000", "kemi@mail.test", "UNILAG", "Arts"};
        // Each round taps while fields i onward are still empty, so the toast must name field i;
        // this pins the order in which the form checks fields.
        for (int i = 0; i < fields.length; i++) {
            button.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            View field = screen.findViewById(fields[i]);
            if (field instanceof EditText) {
                // The empty text field must also take focus.
                assertTrue(toasts[i], field.hasFocus());
                ((EditText) field).setText(values[i]);
            } else {
                ((Spinner) field).setSelection(2); // UNILAG
            }
        }
        ShadowToast.reset();

        button.performClick();
        // Checked right after the tap, while the server request is still outstanding.
        assertTrue("taps blocked while the phone is checked", ShadowDialog.getLatestDialog().isShowing());
        awaitToast("Congratulations!, Profile Successfully Created");
        // The dialog must be closed once the reply has been handled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, profiles("08039990000"));
        Thread.sleep(500); // lets the server store the profile (createProfile's reply shows nothing)

        // Same phone number again: the refusal toast appears and the count stays at 1.
        button.performClick();
        awaitToast("The Profile was already created ");
        assertEquals(1, profiles("08039990000"));

        // Stopping the server makes the next submit fail to connect, and the row count must still
        // not change.
        StandInServer.stop();
        button.performClick();
        awaitToast("Device might not be connected to the Internet");
        assertEquals(1, profiles("08039990000"));
    }
}
