/*
 * Seeds the rate_app preferences that a start reads, starts the main drum screen, then checks the
 * dialog and the stored values. launchedBefore stores the launch count before this start and a
 * first-launch time some days back. The start adds one, so seeding 7 makes it the eighth launch.
 * The prompt must show on the eighth launch with the first one three days back, but not on the
 * seventh, nor on the eighth one day after the first. Once dontshowagain is true, starts neither
 * count nor prompt.
 */
package br.com.evvonex.hhopdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The rate prompt of the main drum screen, counted in the rate_app preferences. */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    /**
     * One day in milliseconds, used to move the first launch back whole days.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        // Mode 0 is private mode, the same rate_app file the screen reads. Robolectric clears
        // preferences between tests, so each test starts with none.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rate_app", 0);
    }

    private long launchedBefore(long count, long daysAgo) {
        long firstLaunch = System.currentTimeMillis() - daysAgo * DAY;
        // commit writes before it returns, so the next start reads these values; the first-launch
        // time is returned for later comparison.
        prefs.edit().putLong("launch_count", count).putLong("date_first_launch", firstLaunch).commit();
        return firstLaunch;
    }

    private Activity start() {
        // Clearing the shadow's record makes getLatestAlertDialog report only a dialog from this
        // start, so an earlier prompt cannot satisfy the null checks.
        ShadowAlertDialog.reset();
        return Robolectric.buildActivity(TelaHHopDrumActivity.class).setup().get();
    }

    /** Answers the prompt that must be showing; the dialog hands the click on through the looper. */
    private static void answerPrompt(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate Electro Rave Drum", shadowOf(dialog).getTitle());
        dialog.getButton(button).performClick();
        // Running the main looper lets the posted click handler act before the caller checks
        // preferences or intents.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eighthLaunchAfterTwoDaysPromptsAndRateNowOpensTheStore() {
        launchedBefore(7, 3);
        Activity activity = start();
        answerPrompt(DialogInterface.BUTTON_POSITIVE);

        assertTrue(prefs.getBoolean("dontshowagain", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the package id.
        assertEquals("market://details?id=br.com.evvonex.hhopdrum", store.getDataString());
    }

    @Test
    public void noPromptBeforeTheEighthLaunchNorWithinTwoDaysOfTheFirst() {
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // With no stored values, the first start counts itself as launch 1 and stamps a
        // first-launch time.
        assertEquals(1, prefs.getLong("launch_count", 0));
        assertTrue(prefs.getLong("date_first_launch", 0) > 0);

        launchedBefore(6, 3);
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        long firstLaunch = launchedBefore(7, 1);
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The eighth launch still counts, and the first-launch time is kept rather than restamped.
        assertEquals(8, prefs.getLong("launch_count", 0));
        assertEquals(firstLaunch, prefs.getLong("date_first_launch", 0));
    }

    @Test
    public void laterKeepsThePromptAndNoThanksEndsIt() {
        launchedBefore(7, 3);
        start();
        // The neutral button, Later, leaves dontshowagain false, so the next start prompts again.
        answerPrompt(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(prefs.getBoolean("dontshowagain", false));

        start();
        answerPrompt(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void onceEndedAStartNoLongerCountsOrPrompts() {
        launchedBefore(9, 3);
        prefs.edit().putBoolean("dontshowagain", true).commit();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The count stays at the seeded 9, showing the start did not count itself.
        assertEquals(9, prefs.getLong("launch_count", 0));
    }
}
