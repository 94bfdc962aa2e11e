/*
 * Robolectric test of the two activation screens against a local StandInServer, whose address goes
 * into the scorea1.server system property before each test. For each screen it seeds prize_table,
 * builds the screen twice and checks that check_pin_jamb holds the single seeded row. It then
 * checks that a code submitted with a plan is refused without changing either table, and that a
 * submit with no plan raises the plan toast.
 */
package com.alrator.ScoreA1Easily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.Spinner;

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
public class ActivationTest {

    @Before
    public void startServer() throws Exception {
        // The value returned by StandInServer.start(0) becomes the port in the URL.
        System.setProperty("scorea1.server", "http://127.0.0.1:" + StandInServer.start(0));
    }

    @After
    public void stopServer() {
        StandInServer.stop(); // the setting stays on the dead loopback port: nothing leaves the machine
    }

    /**
     * Dumps a table as text, with columns joined by commas and each row ended by a semicolon; for
     * example, one row with columns a and b gives "a,b;".
     */
    static String rows(String table) {
        MyDBHandler db = new MyDBHandler(RuntimeEnvironment.getApplication(), "A1DATABASE", null, 1);
        Cursor c = db.getReadableDatabase().rawQuery("select * from " + table, null);
        StringBuilder all = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                all.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "," : ";");
            }
        }
        db.close();
        return all.toString();
    }

    @Test
    public void bothScreensSeedOnceAndTheLicenceServerRefusesEveryCode() throws Exception {
        MyDBHandler db = new MyDBHandler(RuntimeEnvironment.getApplication(), "A1DATABASE", null, 1);
        db.getWritableDatabase().execSQL("insert into prize_table (status, reason) values ('NOT ELIGIBLE', 'NO SUBSCRIPTION')");
        db.close();
        Class<?>[] screens = {Subscriptions_Page.class, Renew_Subscription_a2.class};
        for (Class<?> type : screens) {
            Activity screen = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
            // A second build of the same screen checks that the seeding does not add another row.
            Robolectric.buildActivity(type.asSubclass(Activity.class)).setup();
            String pins = rows("check_pin_jamb");
            String prizes = rows("prize_table");
            // The same single row is expected for both screens, so the second screen must not add
            // to what the first seeded.
            assertEquals("0,0,0,0,0,1888/12/12 7:33:20,0,0;", pins);

            ((EditText) screen.findViewById(R.id.activation_code)).setText("1234-5678-9012");
            ((EditText) screen.findViewById(R.id.name)).setText("Kemi");
            ((EditText) screen.findViewById(R.id.phone)).setText("08039990000");
            Spinner plan = (Spinner) screen.findViewById(R.id.Plans);
            // Position 1 is a plan; position 0, used below, is the choice that raises "Pls Choose
            // Activation Plan".
            plan.setSelection(1);
            screen.findViewById(R.id.Activate_btn).performClick();
            CreateProfileTest.awaitToast("Purchase a Valid Activation Code");
            // A refused code leaves both tables exactly as they were.
            assertEquals(pins, rows("check_pin_jamb"));
            assertEquals(prizes, rows("prize_table"));

            plan.setSelection(0);
            screen.findViewById(R.id.Activate_btn).performClick();
            assertTrue(type.getSimpleName(), ShadowToast.showedToast("Pls Choose Activation Plan"));
            // Awaited and then cleared, so the next screen's round starts without this toast
            // recorded.
            CreateProfileTest.awaitToast("Purchase a Valid Activation Code");
        }
    }
}
