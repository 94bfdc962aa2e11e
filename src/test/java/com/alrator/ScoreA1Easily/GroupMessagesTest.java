/*
 * Robolectric tests of the group message screen A1_Member. Before each test StandInServer is
 * started and the scorea1.server system property is pointed at its loopback port, and after each
 * test the server is stopped. The single test waits for the two rows of the first list and then
 * posts a message with a poster name. It waits for the delivery toast, checks that both fields
 * were emptied, then waits for a third row and reads the poster line and the WebView's loaded HTML
 * from it. Both waits rely on the polling helpers of CreateProfileTest.
 */
package com.alrator.ScoreA1Easily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GroupMessagesTest {

    @Before
    public void startServer() throws Exception {
        // The value returned by StandInServer.start(0) becomes the port of the URL. The property
        // is set in @Before so it is in place before the test method builds the screen.
        System.setProperty("scorea1.server", "http://127.0.0.1:" + StandInServer.start(0));
    }

    @After
    public void stopServer() {
        StandInServer.stop(); // the setting stays on the dead loopback port: nothing leaves the machine
    }

    /** Waits until the host, laying the screen out at the phone size, shows the list's items. */
    static void awaitItems(final RecyclerView list, final int count) throws Exception {
        // Compares child views rather than the adapter's count. Rows only become children once the
        // list has been laid out, so the wait covers both the reply and the layout.
        CreateProfileTest.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() == count;
            }
        });
    }

    @Test
    public void listsMessagesThenPostingDeliversClearsAndReloads() throws Exception {
        A1_Member screen = Robolectric.buildActivity(A1_Member.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Two rows must come back from the server's first list before anything is posted.
        awaitItems(list, 2);

        EditText poster = (EditText) screen.findViewById(R.id.poster);
        EditText message = (EditText) screen.findViewById(R.id.post_message);
        poster.setText("Kemi");
        message.setText("Is chemistry 2017 out?");
        screen.findViewById(R.id.postmessagebtn).performClick();
        // The field checks come after the toast so that they run once the send has completed.
        CreateProfileTest.awaitToast("Message Delivered");
        assertEquals("", poster.getText().toString());
        assertEquals("", message.getText().toString());

        // The reload after the post adds the new message as the third row, at adapter position 2.
        awaitItems(list, 3);
        View last = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Posted By: Kemi", ((TextView) last.findViewById(R.id.posted_by)).getText().toString());
        // The message body goes into a WebView through loadDataWithBaseURL, so the shadow's last
        // loaded data is compared instead of a TextView's text.
        assertEquals("Is chemistry 2017 out?",
                shadowOf((WebView) last.findViewById(R.id.message_posted)).getLastLoadDataWithBaseURL().data);
    }
}
