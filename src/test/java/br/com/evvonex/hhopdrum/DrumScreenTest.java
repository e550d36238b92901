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

    @Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {TelaHHopDrumActivity.class.getSimpleName(), TelaHHopDrumActivity.class, TelaHHopDrumInvertidaActivity.class},
                {TelaHHopDrumInvertidaActivity.class.getSimpleName(), TelaHHopDrumInvertidaActivity.class, TelaHHopDrumActivity.class},
        });
    }

    private final Class<? extends Activity> screen;
    private final Class<? extends Activity> other;
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    public DrumScreenTest(String name, Class<? extends Activity> screen, Class<? extends Activity> other) {
        this.screen = screen;
        this.other = other;
    }

    @Before
    public void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    private Activity start() {
        controller = Robolectric.buildActivity(screen).setup();
        return activity = controller.get();
    }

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

    private static boolean touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }
}
