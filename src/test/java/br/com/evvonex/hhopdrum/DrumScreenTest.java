/*
 * Robolectric tests that run once for each drum screen, building it with setup() and driving it
 * through pad touches, button clicks, menu items and lifecycle calls. Each parameter row pairs the
 * screen under test with the other screen, which its switch button must open. Results are read
 * through Robolectric shadows for the vibrator, dialogs, toasts and media players. The sound pool
 * and the fourteen track players are reached by reflection on the screen's own fields sp and
 * iSomExemplo1 to iSomExemplo14. Work the screens hand to other threads is awaited by polling
 * while running the main looper.
 */
package br.com.evvonex.hhopdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/** The jobs both drum screens share, run on each screen as the app builds it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class DrumScreenTest {

    /** Each pad and the sample it must play. */
    private static final int[][] PADS = {
            {R.id.prato_hihatopen, R.raw.hhophihatopen}, {R.id.prato_hihatclose, R.raw.hhophihatclose},
            {R.id.prato_atccrash16, R.raw.hhopcymbal08}, {R.id.prato_tremecrash18, R.raw.hhopcymbal10},
            {R.id.prato_splash10, R.raw.hhopsplash}, {R.id.prato_splash08, R.raw.hhopfx018},
            {R.id.prato_crash16, R.raw.hhopcymbal06}, {R.id.prato_crash18, R.raw.hhopcymbal04},
            {R.id.prato_china, R.raw.hhopclap008}, {R.id.prato_ride22, R.raw.hhopride},
            {R.id.prato_cxcrash14, R.raw.hhopfx019}, {R.id.bass_htom, R.raw.hhoptom1},
            {R.id.bass_ltom, R.raw.hhoptom2}, {R.id.bass_mtom, R.raw.hhoptom3},
            {R.id.bass_ftom, R.raw.hhopfloor}, {R.id.bass_kick, R.raw.hhopkick},
            {R.id.bass_snare, R.raw.hhopsnare}, {R.id.prato_atccrash20, R.raw.hhopcymbal12},
    };

    /**
     * Each row is the display name, the screen to build and the screen its switch button must
     * open; the name pattern {0} labels each run with the first.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {TelaHHopDrumActivity.class.getSimpleName(), TelaHHopDrumActivity.class, TelaHHopDrumInvertidaActivity.class},
                {TelaHHopDrumInvertidaActivity.class.getSimpleName(), TelaHHopDrumInvertidaActivity.class, TelaHHopDrumActivity.class},
        });
    }

    /**
     * Kept from the constructor for every test; other is only read by the switch test.
     */
    private final Class<? extends Activity> screen;
    private final Class<? extends Activity> other;
    /**
     * Kept so a test can drive later lifecycle steps (pause, stop, destroy) on the same screen
     * that start() built.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    /**
     * The name argument only feeds the runner's {0} label and is not stored.
     */
    public DrumScreenTest(String name, Class<? extends Activity> screen, Class<? extends Activity> other) {
        this.screen = screen;
        this.other = other;
    }

    @Before
    public void registerMedia() {
        // A 10,000 ms track with no preparation delay, so every raw track prepares at once and is
        // still playing after the half-second waits below.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    private Activity start() {
        // setup() takes the screen through create, start, resume and visible, so views, menu,
        // sound pool and players exist when it returns; each call replaces controller and
        // activity.
        controller = Robolectric.buildActivity(screen).setup();
        return activity = controller.get();
    }

    /**
     * The qualifiers set each screen size before the screen is built, since the banner size is
     * read from the display the screen starts on.
     */
    @Test
    public void bannerGetsTheUnitIdAndASizeForTheScreenDiagonal() {
        // Density mdpi is 160 dpi: 1280x800 is about 9.4 inches, 600x960 about 7.1, 320x470 about 3.6.
        Object[][] screens = {{"w1280dp-h800dp-mdpi", AdSize.LEADERBOARD}, {"w600dp-h960dp-mdpi", AdSize.FULL_BANNER},
                {"w320dp-h470dp-mdpi", AdSize.BANNER}};
        for (Object[] banner : screens) {
            RuntimeEnvironment.setQualifiers((String) banner[0]);
            AdView adView = (AdView) ((ViewGroup) start().findViewById(R.id.layoutAnuncio)).getChildAt(0);
            assertEquals(TelaScreenActivity.ADMOB_BANNER, adView.getAdUnitId());
            // Sizes are compared by identity against the shared AdSize constants, and the
            // qualifier string is the failure message, so a failure names the screen size.
            assertSame((String) banner[0], banner[1], adView.getAdSize());
        }
    }

    /**
     * For every pad, moves and lifts are not consumed and play nothing, while a press is consumed
     * and plays that pad's sample exactly once. Because every sample in PADS is distinct, a pad
     * that played another pad's sample would leave that sample non-empty before its own press and
     * fail there.
     */
    @Test
    public void eachPadPlaysItsOwnSampleOnlyOnThePress() {
        start();
        ShadowSoundPool pool = shadowOf(soundPool());
        for (int[] pad : PADS) {
            View view = activity.findViewById(pad[0]);
            assertFalse(touch(view, MotionEvent.ACTION_MOVE));
            assertFalse(touch(view, MotionEvent.ACTION_UP));
            assertTrue(pool.getResourcePlaybacks(pad[1]).isEmpty());
            assertTrue(touch(view, MotionEvent.ACTION_DOWN));
            assertEquals(1, pool.getResourcePlaybacks(pad[1]).size());
            // Every touch event nudges the pad.
            assertTrue(view.getAnimation() != null);
        }
    }

    /**
     * The buzz starts off, so the first click turns it on: a press then vibrates for 100 ms, which
     * ends once the main looper has run 100 ms. The second click turns it off, and the next press
     * leaves the vibrator still.
     */
    @Test
    public void vibrateButtonTurnsTheBuzzOnPadHitsOnAndOff() {
        start();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        View vibrate = activity.findViewById(R.id.botaovibrar);
        View pad = activity.findViewById(R.id.bass_kick);

        vibrate.performClick();
        touch(pad, MotionEvent.ACTION_DOWN);
        assertTrue(vibrator.isVibrating());
        assertEquals(100, vibrator.getMilliseconds());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(vibrator.isVibrating());

        vibrate.performClick();
        touch(pad, MotionEvent.ACTION_DOWN);
        assertFalse(vibrator.isVibrating());
    }

    /**
     * Menu item m_hhN plays raw track somN through the player in field iSomExemploN, for example
     * m_hh14 and som14 in iSomExemplo14.
     */
    @Test
    public void trackMenuTogglesOneTrackAtATime() {
        start();
        shadowOf(activity).clickMenuItem(R.id.m_hh01);
        MediaPlayer first = player(1);
        assertTrue(first.isPlaying());
        assertEquals(R.raw.som1, shadowOf(first).getSourceResId());

        // Another track stops the playing one and starts from the top.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        shadowOf(activity).clickMenuItem(R.id.m_hh14);
        assertEquals(State.STOPPED, shadowOf(first).getState());
        // The player is read afresh from the field, and position 0 shows the picked track starts
        // from the beginning.
        assertTrue(player(14).isPlaying());
        assertEquals(R.raw.som14, shadowOf(player(14)).getSourceResId());
        assertEquals(0, player(14).getCurrentPosition());

        // The playing track, picked again, stops; picked once more, it starts anew.
        MediaPlayer fourteenth = player(14);
        shadowOf(activity).clickMenuItem(R.id.m_hh14);
        assertEquals(State.STOPPED, shadowOf(fourteenth).getState());
        shadowOf(activity).clickMenuItem(R.id.m_hh14);
        // A stopped track picked again gets a new player; the old one is released, which the
        // shadow reports as END.
        assertNotSame(fourteenth, player(14));
        assertEquals(State.END, shadowOf(fourteenth).getState());
        assertTrue(player(14).isPlaying());

        // The stop item stops the playing track.
        shadowOf(activity).clickMenuItem(R.id.exitsom);
        assertEquals(State.STOPPED, shadowOf(player(14)).getState());
    }

    /**
     * The switch shows a loading dialog first and does not finish at once; the start of the other
     * screen and the finish come later, from other threads.
     */
    @Test
    public void switchButtonOpensTheOtherScreenAfterTheLoadingDialog() {
        start();
        activity.findViewById(R.id.botaomudar).performClick();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Wait Loading ...", shadowOf(loading).getMessage());
        assertFalse(activity.isFinishing());

        // After the 800 ms wait the screen starts the other one, then finishes.
        await(activity::isFinishing);
        // The component of the next started intent must name the paired screen from the
        // parameters.
        assertEquals(other.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Closing the screen releases every track's player.
        controller.pause().stop().destroy();
        // All fourteen fields must hold a released player after destroy, including tracks that
        // were never picked.
        for (int track = 1; track <= 14; track++) {
            assertEquals(State.END, shadowOf(player(track)).getState());
        }
    }

    /**
     * The ad stub's showInterstitial always returns false, so the exit path takes its no-ad
     * branch: it finishes the screen and toasts. Both come from another thread, hence the await.
     */
    @Test
    public void exitButtonClosesTheScreenAndToastsWhenNoAdShows() {
        start();
        activity.findViewById(R.id.botaosair).performClick();
        await(activity::isFinishing);
        assertEquals("Not showing, no internet connection?", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Back needs no wait: the track is stopped and the screen is finishing by the time
     * onBackPressed returns.
     */
    @Test
    public void backStopsThePlayingTrackAndLeaves() {
        start();
        shadowOf(activity).clickMenuItem(R.id.m_hh03);
        activity.onBackPressed();
        assertEquals(State.STOPPED, shadowOf(player(3)).getState());
        assertTrue(activity.isFinishing());
    }

    /**
     * Pausing the screen pauses the playing track, which can then resume, rather than stopping it.
     */
    @Test
    public void pauseKeepsThePlayingTrackPaused() {
        start();
        shadowOf(activity).clickMenuItem(R.id.m_hh07);
        controller.pause();
        assertEquals(State.PAUSED, shadowOf(player(7)).getState());
    }

    /**
     * The down time and event time are both now, at point (1, 1), with no meta state. The result
     * tells whether the view consumed the event.
     */
    private static boolean touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    private SoundPool soundPool() {
        return (SoundPool) field("sp");
    }

    private MediaPlayer player(int track) {
        return (MediaPlayer) field("iSomExemplo" + track);
    }

    /**
     * getDeclaredField looks only at the screen class itself, not its superclasses, so each screen
     * must declare these fields. A missing field becomes an AssertionError that fails the test.
     */
    private Object field(String name) {
        try {
            Field field = screen.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screens hand work to their own threads: wait for it, running what they post back. */
    private static void await(BooleanSupplier done) {
        // The five-second deadline is wall-clock time. Each pass runs what is queued on the main
        // looper, then sleeps 10 ms so that background threads can post more.
        long end = System.nanoTime() + Duration.ofSeconds(5).toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
