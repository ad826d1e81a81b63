/*
 * Walks the menu end to end: checks that the launcher intent resolves to StartScreen, then clicks
 * each button and checks its label and what it starts. It also checks that Result carries the
 * saved table as intent extras, that About shows a dialog built from the app's strings, and that
 * Exit finishes the menu.
 */
package com.evraren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private String click(StartScreen start, int id) {
        Button b = (Button) start.findViewById(id);
        b.performClick();
        return b.getText().toString();
    }

    private String started(StartScreen start) {
        // Takes the started intent off Robolectric's queue, so each call sees the next launch.
        return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensTheMenuWhoseButtonsLeadToEachScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.evraren");
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        assertEquals(StartScreen.class.getName(),
                start.getPackageManager().resolveActivity(launch, 0).activityInfo.name);

        // Saved first so the Result intent has non-zero extras to check.
        start.saveResultTable(new ResultTable(7, 7, 3725000, 2, 2, 3000, "UNNAME"));

        assertEquals("Start", click(start, R.id.StartButton));
        Intent game = shadowOf(start).getNextStartedActivityForResult().intent;
        assertEquals(Chpok.class.getName(), game.getComponent().getClassName());

        assertEquals("Result", click(start, R.id.ResultButton));
        // Peeks without removing, so started() on the next line still finds this intent.
        Intent result = shadowOf(start).peekNextStartedActivity();
        assertEquals(ResultScreen.class.getName(), started(start));
        // Global bubbles and time come from the first half of the saved table, and current time
        // 3000 from the second.
        assertEquals(7, result.getIntExtra(ResultTable.RT_GLOBAL_BUBBLES, 0));
        assertEquals(3725000, result.getIntExtra(ResultTable.RT_GLOBAL_TIME, 0));
        assertEquals(3000, result.getIntExtra(ResultTable.RT_CURRENT_TIME, 0));

        assertEquals("Help", click(start, R.id.HelpButton));
        assertEquals(HelpScreen.class.getName(), started(start));

        assertEquals("About", click(start, R.id.AboutButton));
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        // Runs pending main-thread work so the dialog is showing before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(about.isShowing());
        String text = ((TextView) about.findViewById(android.R.id.message)).getText().toString();
        for (int s : new int[] {R.string.app_name, R.string.versionName, R.string.about, R.string.about_copyright})
            assertTrue(text, text.contains(start.getString(s)));
        assertTrue(text, text.contains("contact@games.example"));

        assertEquals("Exit", click(start, R.id.ExitButton));
        assertTrue(start.isFinishing());
    }
}
