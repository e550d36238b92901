/*
 * Checks that the manifest's launch intent names TelaHHopDrumActivity and that the screen built
 * from it uses its toobar as the support action bar and puts an AdView first in layoutAnuncio.
 */
package br.com.evvonex.hhopdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheDrumScreenWithToolbarAndBanner() {
        // Media info for the raw tracks, so that the screen's players can prepare during setup.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(TelaHHopDrumActivity.class.getName(), launch.getComponent().getClassName());

        AppCompatActivity activity = Robolectric.buildActivity(TelaHHopDrumActivity.class, launch).setup().get();
        // The support action bar is the toobar: a title given to the one shows on the other.
        activity.getSupportActionBar().setTitle("Drums");
        // A title set through the action bar showing on the toobar proves that the screen made the
        // toobar its support action bar.
        assertEquals("Drums", ((Toolbar) activity.findViewById(R.id.toobar)).getTitle());
        ViewGroup banner = activity.findViewById(R.id.layoutAnuncio);
        // The screen adds the banner itself as the first child of layoutAnuncio.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
