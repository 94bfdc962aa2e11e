/*
 * Tests that the launcher activity is Home_menu and that it fills its welcome, status, reason,
 * points and phase texts from the prize_table and promoDeterminant_table rows of the A1DATABASE
 * SQLite database. A second test checks that the exam-categories button opens master_home. launch
 * resolves the launcher through the package manager's launch intent, so the manifest decides which
 * class is built. text reads a TextView's string. Rows are written through MyDBHandler before
 * launch, so they are present when the screen is set up.
 */
package com.alrator.ScoreA1Easily;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    /** The activity the manifest names as the launcher, started as the launcher starts it. */
    static Activity launch() throws Exception {
        // getLaunchIntentForPackage returns null when the package declares no launcher entry, and
        // the next line would then throw NullPointerException.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Loads the component class by name; asSubclass throws ClassCastException if it does not
        // extend Activity.
        Class<? extends Activity> launcher =
                Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the views are filled when
        // this returns.
        return Robolectric.buildActivity(launcher, start).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsPrizeAndPhaseRows() throws Exception {
        // Opens A1DATABASE at version 1 through the app's helper; the inserts below write into its
        // prize_table and promoDeterminant_table.
        SQLiteDatabase db = new MyDBHandler(RuntimeEnvironment.getApplication(), "A1DATABASE", null, 1).getWritableDatabase();
        db.execSQL("insert into prize_table(status, reason, winned_point, name) values (?, ?, ?, ?)",
                new Object[]{"ELIGIBLE", "ACTIVE SUBSCRIPTION", "40", "Ada Obi"});
        db.execSQL("insert into promoDeterminant_table(phase) values (?)", new Object[]{"PHASE 2"});

        Activity home = launch();

        assertEquals(Home_menu.class, home.getClass());
        // The stored name Ada Obi is shown upper-cased after WELCOME and a comma.
        assertEquals("WELCOME, ADA OBI", text(home, R.id.user));
        assertEquals("ELIGIBLE", text(home, R.id.status));
        assertEquals("ACTIVE SUBSCRIPTION", text(home, R.id.reason_id));
        assertEquals("40", text(home, R.id.winned_point));
        assertEquals("PHASE 2", text(home, R.id.phase));
    }

    @Test
    public void emptyTablesKeepLayoutTextsAndExamCategoriesOpensMasterHome() throws Exception {
        Activity home = launch();
        // A fresh inflation yields the texts the layout XML defines, so the comparison holds
        // whatever those default texts are.
        android.view.View layout = home.getLayoutInflater().inflate(R.layout.activity_home__page, null);
        for (int id : new int[]{R.id.user, R.id.status, R.id.reason_id, R.id.winned_point, R.id.phase}) {
            assertEquals(((TextView) layout.findViewById(id)).getText().toString(), text(home, id));
        }

        home.findViewById(R.id.Exam_Categories).performClick();

        // getNextStartedActivity pops the intent the click passed to startActivity; its component
        // names the target class.
        assertEquals(master_home.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
