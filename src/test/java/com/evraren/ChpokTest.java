/*
 * Drives the game through Robolectric as a user would: every test starts from a real menu, clicks
 * Start, builds Chpok from the intent the menu sent, and replays the surface callbacks so
 * ChpokView gets a 480 by 320 surface. Tests then feed synthetic touches and keys to the view and
 * read the outcome from its ResultTable, its private game manager and ChpokSound's static sound
 * pool, the last two by reflection.
 */
package com.evraren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ChpokTest {

    private ActivityController<StartScreen> menu;
    private ActivityController<Chpok> game;
    private ChpokView view;

    /** Opens the game from the menu and plays the device's surface callbacks at 480x320. */
    private void openGame() {
        StartScreen start = menu.get();
        start.findViewById(R.id.StartButton).performClick();
        // Starting Chpok from the menu's own intent keeps the test on the same path the Start
        // button takes.
        game = Robolectric.buildActivity(Chpok.class, shadowOf(start).getNextStartedActivity()).setup();
        view = (ChpokView) game.get().findViewById(R.id.chpok);
        SurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        view.surfaceCreated(holder);
        view.surfaceChanged(holder, PixelFormat.RGB_565, 480, 320);
    }

    @Before
    public void setUp() {
        menu = Robolectric.buildActivity(StartScreen.class).setup();
        openGame();
    }

    @After
    public void tearDown() {
        view.surfaceDestroyed(shadowOf(view).getFakeSurfaceHolder());
        menu.destroy();
    }

    private void touch(int action, int x, int y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private int bubbles() {
        ResultTable rt = view.getResultTable();
        // Each pop is expected to add exactly one to both count and score, so the two must stay
        // equal.
        assertEquals(rt.getCurrentBubbles(), rt.getCurrentScore());
        return rt.getCurrentBubbles();
    }

    private Object field(Class<?> owner, Object of, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of);
    }

    private boolean paused() throws Exception {
        return ((ChpokManager) field(ChpokView.class, view, "mGameManager")).isPaused();
    }

    @Test
    public void touchPopsAnIntactBubbleOnly() throws Exception {
        // Row 0 is unshifted: the bubble of column 1 is centred at (66, 19).
        tap(66, 19);
        assertEquals(1, bubbles());
        assertEquals(1, view.getResultTable().getGlobalBubbles());
        SoundPool sounds = (SoundPool) field(ChpokSound.class, null, "sounds");
        boolean clapped = false;
        // Passes if any clap from clap0 to clap5 was played, so the choice of clap may vary.
        for (int clap = R.raw.clap0; clap <= R.raw.clap5; clap++)
            clapped |= shadowOf(sounds).wasResourcePlayed(clap);
        assertTrue(clapped);
        Vibrator vibrator = (Vibrator) game.get().getSystemService(Context.VIBRATOR_SERVICE);
        // The view must call the vibrator with exactly this three-value pattern.
        assertArrayEquals(new long[] {70, 20, 20}, shadowOf(vibrator).getPattern());

        // A repeat tap on the popped bubble and a tap 22 pixels further left add nothing.
        tap(66, 19);
        tap(44, 19);
        assertEquals(1, bubbles());
        assertEquals(1, view.getResultTable().getGlobalBubbles());
    }

    @Test
    public void dragMovesTheWrapWithTheFinger() {
        tap(66, 19);
        touch(MotionEvent.ACTION_DOWN, 66, 19);
        // A move of 30 and 25 pixels is past the 20-pixel limit that the next test keeps the wrap
        // under.
        touch(MotionEvent.ACTION_MOVE, 96, 44);
        touch(MotionEvent.ACTION_UP, 96, 44);
        // The popped bubble moved with the finger; an intact one came in where it was.
        tap(96, 44);
        assertEquals(1, bubbles());
        tap(66, 19);
        assertEquals(2, bubbles());
    }

    @Test
    public void dragOfTwentyPixelsOrLessLeavesTheWrap() {
        tap(66, 19);
        touch(MotionEvent.ACTION_DOWN, 66, 19);
        // A move of exactly 20 pixels each way, with no up event, leaves the popped bubble at (66,
        // 19), so the tap after it finds nothing to pop.
        touch(MotionEvent.ACTION_MOVE, 86, 39);
        tap(66, 19);
        assertEquals(1, bubbles());
    }

    @Test
    public void centreKeyTogglesPause() throws Exception {
        KeyEvent centre = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        // True means the view consumed the key; each press flips the manager's pause state.
        assertTrue(view.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, centre));
        assertTrue(paused());
        assertTrue(view.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, centre));
        assertFalse(paused());
        // Other keys go on to the default handling.
        assertFalse(view.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void leavingTheGameSavesItsTimeAndANewGameKeepsTheGlobals() {
        tap(66, 19);
        // Moves the game's start back by three seconds, so the time saved when it stops is at
        // least 3000 ms.
        game.get().startGame.add(Calendar.MILLISECOND, -3000);
        game.pause().stop();
        ResultTable saved = game.get().loadResultTable();
        assertEquals(1, saved.getGlobalBubbles());
        assertEquals(1, saved.getCurrentBubbles());
        assertTrue(saved.getCurrentTime() >= 3000);
        assertEquals(saved.getCurrentTime(), saved.getGlobalTime());

        // A second game from the same menu starts its current counters at zero but loads the saved
        // global bubbles and time.
        view.surfaceDestroyed(shadowOf(view).getFakeSurfaceHolder());
        openGame();
        ResultTable rt = view.getResultTable();
        assertEquals(0, rt.getCurrentBubbles());
        assertEquals(0, rt.getCurrentScore());
        assertEquals(0, rt.getCurrentTime());
        assertEquals(1, rt.getGlobalBubbles());
        assertEquals(saved.getGlobalTime(), rt.getGlobalTime());
    }

    @Test
    public void bannerHidesWhenNoAdLoads() {
        // With the ad stub failing every load, the banner is expected to be GONE.
        assertEquals(View.GONE, game.get().findViewById(R.id.advertising_banner_view).getVisibility());
    }

    @Test
    public void scoreLabelFliesToTheCornerThenDies() {
        // A label starting at (100, 40) with target (0, 0) and 20 steps: after 5 it is a quarter
        // of the way, 100 - 25 = 75 and 40 - 10 = 30; it reaches the corner on step 20 and dies on
        // step 21.
        ScoreObject label = new ScoreObject(1, new Point(100, 40), new Point(0, 0), 20);
        for (int step = 0; step < 5; step++)
            label.recalc();
        assertEquals(new Point(75, 30), label.getCurrPoint());
        for (int step = 5; step < 20; step++)
            label.recalc();
        assertEquals(new Point(0, 0), label.getCurrPoint());
        assertTrue(label.isLive());
        label.recalc();
        assertFalse(label.isLive());
    }
}
