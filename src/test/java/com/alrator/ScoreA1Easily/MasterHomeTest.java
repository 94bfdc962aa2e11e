/*
 * Checks the master_home grid that is reached from the launcher. Five of the six cards start a
 * screen; the fifth instead shows a MaterialDialog titled "OOPS ! Check Later!" and starts
 * nothing. The test reuses HomeMenuTest.launch, builds master_home from the exact intent the
 * launcher's button sent, and lays the grid out with layOut so that all six rows exist as child
 * views.
 */
package com.alrator.ScoreA1Easily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MasterHomeTest {

    /** Lays the list out tall enough that every row is bound. */
    static RecyclerView layOut(RecyclerView list) {
        // An exact 1080 by 20000 px spec fits every item. RecyclerView therefore binds them all,
        // and findViewHolderForAdapterPosition returns a holder for each position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void sixCardsEachTapStartsItsScreenOrShowsTheDialog() throws Exception {
        android.app.Activity launcher = HomeMenuTest.launch();
        launcher.findViewById(R.id.Exam_Categories).performClick();
        master_home home = Robolectric.buildActivity(master_home.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView grid = layOut((RecyclerView) home.findViewById(R.id.recycler_view));
        assertEquals(6, grid.getChildCount());

        // Indexed by adapter position; null marks the card that is expected to show the dialog
        // rather than start an activity.
        Class<?>[] screens = {Demo_Version.class, Subscriptions_Page.class, Subject_Pro_version_test.class,
                Waec_question.class, null, sweetSixteen.class};
        for (int i = 0; i < 6; i++) {
            View card = grid.findViewHolderForAdapterPosition(i).itemView;
            card.findViewById(R.id.thumbnail).performClick();
            // The started intent is popped each round, so one card's intent is never read as the
            // next card's.
            Intent started = shadowOf(home).getNextStartedActivity();
            if (screens[i] == null) {
                assertNull(started);
                // getLatestDialog returns the most recently shown dialog; it is cast to
                // MaterialDialog to read its title view.
                assertEquals("OOPS ! Check Later!",
                        ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());
            } else {
                assertEquals(screens[i].getName(), started.getComponent().getClassName());
            }
        }
    }
}
