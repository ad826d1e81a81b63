/*
 * Checks how ResultScreen formats a saved ResultTable: each test saves a table through the menu,
 * opens Result from the intent the menu sends, and compares the six text views, global then
 * current, against expected strings.
 */
package com.evraren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    /** Saves the table, global and current alike, unless null, then opens Result from the menu. */
    private ResultScreen open(ResultTable saved) {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        if (saved != null)
            start.saveResultTable(saved);
        start.findViewById(R.id.ResultButton).performClick();
        return Robolectric.buildActivity(ResultScreen.class, shadowOf(start).getNextStartedActivity()).setup().get();
    }

    private ResultScreen open(int bubbles, int time) {
        // Fills the global and current halves with the same figures, so assertShows can check both
        // with one expectation.
        return open(new ResultTable(bubbles, bubbles, time, bubbles, bubbles, time, "UNNAME"));
    }

    private String[] shown(ResultScreen screen) {
        // Ordered global then current, with bubbles, time and speed in each, which assertShows
        // steps through three at a time.
        int[] ids = {R.id.GlobalBubbles, R.id.GlobalTime, R.id.GlobalSpeed, R.id.CurrentBubbles, R.id.CurrentTime, R.id.CurrentSpeed};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++)
            texts[i] = ((TextView) screen.findViewById(ids[i])).getText().toString();
        return texts;
    }

    private void assertShows(ResultScreen screen, String bubbles, String time, String speed) {
        String[] texts = shown(screen);
        for (int i = 0; i < texts.length; i += 3) {
            assertEquals(bubbles, texts[i]);
            assertEquals(time, texts[i + 1]);
            assertEquals(speed, texts[i + 2]);
        }
    }

    @Test
    public void resultShowsTheSavedTableAndOkCloses() {
        ResultScreen screen = open(7, 3725000);
        // 3725000 ms is 3725 s, shown as 1:02:05; 7 bubbles over 3725 s is under 0.01 per second,
        // so it shows 0.0.
        assertShows(screen, "7", "1:02:05", "0.0");
        screen.findViewById(R.id.OkButton).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void timesAndSpeeds() {
        // With nothing saved every figure is zero.
        assertShows(open(null), "0", "0:00:00", "0.0");
        // cut, not rounded, to two decimals
        assertShows(open(7, 3000), "7", "0:00:03", "2.33");
        // from exactly one second up
        assertShows(open(5, 1000), "5", "0:00:01", "5.0");
        // 999 ms counts as zero whole seconds, so time shows 0:00:00 and speed falls to 0.0
        // instead of dividing by zero.
        assertShows(open(5, 999), "5", "0:00:00", "0.0");
    }
}
