/*
 * Runs a full-screen drum kit: eighteen image pads each play a short sample from one shared
 * SoundPool when a finger lands on them, with an optional 100 ms buzz, while the options menu
 * starts and stops fourteen backing tracks held as MediaPlayer fields. onCreate must run first,
 * since it loads every sample ID and creates every player that the touch listeners and menu
 * handler later read. The menu handler may swap a player for a fresh one, so onDestroy releases
 * whatever each field holds at that moment, together with the pool. A banner ad is sized from the
 * screen diagonal, and three buttons switch screens, close with an interstitial, or toggle the
 * buzz.
 */
package br.com.evvonex.hhopdrum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Every listener below is an anonymous inner class that reads this activity's fields, so pad and
 * button behaviour depends on the state set up in onCreate and on the fields being current when an
 * event arrives.
 */
public class TelaHHopDrumInvertidaActivity extends AppCompatActivity {
    /**
     * Fourteen backing-track players, matched by number to raw resources som1 to som14 and menu
     * items m_hh01 to m_hh14. Each starts prepared in onCreate and may be released and replaced in
     * onOptionsItemSelected, so code must read the field each time rather than keep its own
     * reference.
     */
    private MediaPlayer iSomExemplo1, iSomExemplo2, iSomExemplo3, iSomExemplo4, iSomExemplo5, iSomExemplo6, iSomExemplo7, iSomExemplo8,
            iSomExemplo9, iSomExemplo10, iSomExemplo11, iSomExemplo12, iSomExemplo13, iSomExemplo14;
    private InterstitialAd interstitial;

    /**
     * Pad views; each gets a touch listener in onCreate that nudges it and plays the sound ID held
     * in the matching int field below.
     */
    private ImageView
            prato_HiHatOpen,
            prato_HiHatClose,
            prato_AtcCrash16,
            prato_TremeCrash18,
            prato_Splash10, prato_Splash08,
            prato_Crash16, prato_Crash18,
            prato_China,
            prato_Ride22,
            prato_CxCrash14;

    /**
     * SoundPool sound IDs returned by sp.load in onCreate, one per pad. Which raw file a pad plays
     * is set by those load calls, not by these names, and an ID only plays once the pool has
     * finished decoding its file.
     */
    int prato_hatopen;
    int prato_hatclose;
    int prato_atccrash16;
    int prato_tremecrash18;
    int prato_splashx10, prato_splashc08;
    int prato_crash16, prato_crash18;
    int prato_china;
    int prato_ride22;
    int prato_crashcx14;

    /**
     * More pad views, paired with the sound IDs declared next in the same way as the pads above.
     */
    private ImageView
            bass_HTom, bass_LTom, bass_MTom,
            bass_FTom, bass_Snare, bass_Kick;

    /**
     * bass_floor is the ID played by the bass_FTom pad; the others pair with the view of the
     * matching name.
     */
    int
            bass_hitom,
            bass_lowtom,
            bass_midtom,
            bass_floor,
            bass_kick,
            bass_snare;

    /**
     * An eighteenth pad, declared apart from the rest but loaded and wired the same way.
     */
    private ImageView prato_AtcCrash20;
    int prato_atccrash20;

    /**
     * One pool for all eighteen pads; created before any load call in onCreate and released in
     * onDestroy.
     */
    SoundPool sp;

    /**
     * Shared by every button and pad handler; each handler assigns a new animation before starting
     * it, so none relies on what another left here.
     */
    private TranslateAnimation trans;
    /**
     * Read by every pad handler on touch-down; false at start, so pads play without buzzing until
     * the vibration button is pressed once.
     */
    private boolean Vibrate = false;
    public static float iRate = 1;

    private Button btnSair, btnVibrate, btnMudar, btnRec, btnStop, btnPlay;
    private ConstraintLayout Controle;
    private ProgressDialog dialog;

    private AdView adView;
    private Toolbar toobar;
    private Menu mMenu;

    /**
     * Builds the screen in a fixed order: window flags before content, views after content, and
     * all sound loads before the method returns, since the listeners set here can only fire once
     * onCreate is done.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

// Isso ajuda a determinar/definir o controle de volume apropriado para sua atividade
// para que o usuário não tenha que alterar manualmente o volume em seu
// aplicação
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

// SoundPool usado pelos pads abaixo, liberado em onDestroy
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);

////////////////////////////////////////////////////
// Tela cheia, sem título e mantendo a tela acesa
////////////////////////////////////////////////////

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar and keeps the display awake for as long as this window is shown, so
        // it does not time out during play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears the flag that would force the status bar back, letting FLAG_FULLSCREEN added
        // above take effect.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Comes after requestWindowFeature, which the platform only accepts before content is set.
        setContentView(R.layout.activity_tela_hhop_drum_invertida);

        // The toolbar becomes the action bar, so the menu inflated in onCreateOptionsMenu and
        // handled in onOptionsItemSelected appears on it.
        toobar = findViewById(R.id.toobar);
        setSupportActionBar(toobar);

        // The banner is built in code and takes its ad unit from a constant of TelaScreenActivity.
        adView = new AdView(this);
        adView.setAdUnitId(TelaScreenActivity.ADMOB_BANNER);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // DENSITY_DEFAULT is 160, so this estimates dots per inch from the logical density;
        // density 3.0 gives 480.
        double density = DisplayMetrics.DENSITY_DEFAULT * dm.density;
        double x = Math.pow(dm.widthPixels / density, 2);
        double y = Math.pow(dm.heightPixels / density, 2);
        // Diagonal in inches by Pythagoras. Example: 1080 by 1920 pixels at density 3.0 gives 2.25
        // and 4.0 inches, so sqrt(5.06 + 16) is about 4.59 and BANNER is chosen; 1600 by 2560 at
        // density 2.0 gives 5 and 8 inches, about 9.43, so LEADERBOARD.
        double screenInches = Math.sqrt(x + y);

        // Pick a banner size based on the properties of the device
        if (screenInches > 8) {
            adView.setAdSize(AdSize.LEADERBOARD);
        } else if (screenInches > 6) {
            // Strictly over 6 and up to 8 inches, exactly 8 included; 1200 by 1920 at density 2.0
            // gives 3.75 and 6 inches, about 7.08. Exactly 6 falls to BANNER.
            adView.setAdSize(AdSize.FULL_BANNER);
        } else {
            adView.setAdSize(AdSize.BANNER);
        }

        // layoutAnuncio is the container the banner is added to.
        LinearLayout layout = findViewById(R.id.layoutAnuncio);
        layout.addView(adView);

        // Ad unit and size are both set above, before loadAd, as AdView needs them fixed before
        // the first request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        btnSair = findViewById(R.id.botaosair);
        btnVibrate = findViewById(R.id.botaovibrar);
        btnMudar = findViewById(R.id.botaomudar);

        // Lookups come after setContentView; each returns the pad whose touch listener is set
        // further down.
        prato_HiHatOpen = findViewById(R.id.prato_hihatopen);
        prato_HiHatClose = findViewById(R.id.prato_hihatclose);
        prato_AtcCrash16 = findViewById(R.id.prato_atccrash16);
        prato_TremeCrash18 = findViewById(R.id.prato_tremecrash18);
        prato_Splash10 = findViewById(R.id.prato_splash10);
        prato_Splash08 = findViewById(R.id.prato_splash08);
        prato_Crash16 = findViewById(R.id.prato_crash16);
        prato_Crash18 = findViewById(R.id.prato_crash18);
        prato_China = findViewById(R.id.prato_china);
        prato_Ride22 = findViewById(R.id.prato_ride22);
        prato_CxCrash14 = findViewById(R.id.prato_cxcrash14);

        bass_HTom = findViewById(R.id.bass_htom);
        bass_LTom = findViewById(R.id.bass_ltom);
        bass_MTom = findViewById(R.id.bass_mtom);
        bass_FTom = findViewById(R.id.bass_ftom);
        bass_Snare = findViewById(R.id.bass_snare);
        bass_Kick = findViewById(R.id.bass_kick);

        prato_AtcCrash20 = findViewById(R.id.prato_atccrash20);

// Load the sound fx files mapped to each pad into the SoundPool.
        prato_hatopen = sp.load(this, R.raw.hhophihatopen, 1);
        prato_hatclose = sp.load(this, R.raw.hhophihatclose, 1);
        prato_atccrash16 = sp.load(this, R.raw.hhopcymbal08, 1);
        prato_tremecrash18 = sp.load(this, R.raw.hhopcymbal10, 1);
        prato_splashx10 = sp.load(this, R.raw.hhopsplash, 1);
        prato_splashc08 = sp.load(this, R.raw.hhopfx018, 1);
        prato_crash16 = sp.load(this, R.raw.hhopcymbal06, 1);
        prato_crash18 = sp.load(this, R.raw.hhopcymbal04, 1);
        prato_china = sp.load(this, R.raw.hhopclap008, 1);
        prato_ride22 = sp.load(this, R.raw.hhopride, 1);
        prato_crashcx14 = sp.load(this, R.raw.hhopfx019, 1);

        // The six drum pads, loaded the same way as the ones above.
        bass_hitom = sp.load(this, R.raw.hhoptom1, 1);
        bass_lowtom = sp.load(this, R.raw.hhoptom2, 1);
        bass_midtom = sp.load(this, R.raw.hhoptom3, 1);
        bass_floor = sp.load(this, R.raw.hhopfloor, 1);
        bass_kick = sp.load(this, R.raw.hhopkick, 1);
        bass_snare = sp.load(this, R.raw.hhopsnare, 1);

        // Loaded last, for the separately declared pad.
        prato_atccrash20 = sp.load(this, R.raw.hhopcymbal12, 1);

        // create returns each player already prepared, so start can be called on it directly; all
        // fourteen are built here before any is played.
        iSomExemplo1 = MediaPlayer.create(this, R.raw.som1);
        iSomExemplo2 = MediaPlayer.create(this, R.raw.som2);
        iSomExemplo3 = MediaPlayer.create(this, R.raw.som3);
        iSomExemplo4 = MediaPlayer.create(this, R.raw.som4);
        iSomExemplo5 = MediaPlayer.create(this, R.raw.som5);
        iSomExemplo6 = MediaPlayer.create(this, R.raw.som6);
        iSomExemplo7 = MediaPlayer.create(this, R.raw.som7);
        iSomExemplo8 = MediaPlayer.create(this, R.raw.som8);
        iSomExemplo9 = MediaPlayer.create(this, R.raw.som9);
        iSomExemplo10 = MediaPlayer.create(this, R.raw.som10);
        iSomExemplo11 = MediaPlayer.create(this, R.raw.som11);
        iSomExemplo12 = MediaPlayer.create(this, R.raw.som12);
        iSomExemplo13 = MediaPlayer.create(this, R.raw.som13);
        iSomExemplo14 = MediaPlayer.create(this, R.raw.som14);

        // Switches to TelaHHopDrumActivity behind a short loading dialog and closes this screen.
        btnMudar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Moves the button from 3 pixels down to 3 pixels right over 100 ms; with no fill
                // set it snaps back when done, giving a short diagonal jolt.
                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(100);
                btnMudar.startAnimation(trans);

                // The final argument asks for a cancelable dialog, but the next line turns that
                // off, so back cannot dismiss it during the wait.
                dialog = ProgressDialog.show(TelaHHopDrumInvertidaActivity.this, "Electro Drum", "Wait Loading ...", false, true);
                dialog.setCancelable(false);

                // The 800 ms wait runs on a background thread so the UI thread stays free to draw
                // the dialog meanwhile.
                new Thread() {
                    public void run() {
                        try {
                            sleep(800);
                            // After the wait the other screen starts and this one finishes, so
                            // back from it does not return here.
                            Intent trocatela = new Intent(TelaHHopDrumInvertidaActivity.this.getBaseContext(), TelaHHopDrumActivity.class);
                            startActivity(trocatela);
                            dialog.dismiss();
                            finish();
                        } catch (Exception e) {
                        }
                    }
                }.start();
            }
        });

        // Closes this screen and asks AppBrain for an interstitial ad.
        btnSair.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(100);
                btnSair.startAnimation(trans);

// Fecha a tela e tenta exibir um anúncio intersticial
                new Thread() {
                    public void run() {
                        try {
                            // The work is posted to the UI thread, since finish, the ad call and
                            // the toast all act on the UI.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // finish only schedules the close, so the activity is still a
                                    // usable context for showInterstitial and the toast just
                                    // below.
                                    finish();
                                    AdService ads = AppBrain.getAds();
                                    // showInterstitial returns false when no ad is shown; the
                                    // toast then suggests a missing connection as the likely
                                    // cause.
                                    if (!ads.showInterstitial(TelaHHopDrumInvertidaActivity.this)) {
                                        Toast.makeText(TelaHHopDrumInvertidaActivity.this, "Not showing, no internet connection?",
                                                Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Logs with the app name string as the tag.
                            Log.e(TelaHHopDrumInvertidaActivity.this.getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
                        }
                    }
                }.start();
            }
        });

        // Flips the flag read by every pad handler; nothing in the shown code changes the button
        // to show the current state.
        btnVibrate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(100);
                btnVibrate.startAnimation(trans);

                // Each press turns the buzz on pad hits on or off.
                Vibrate = !Vibrate;
            }
        });

        // Pattern repeated for all eighteen pads: every touch event, including moves and lift,
        // restarts a 5 ms nudge, but only ACTION_DOWN buzzes and plays. Returning true for the
        // down event keeps this gesture's later events coming here; returning false for them lets
        // the view handle them as usual.
        prato_HiHatOpen.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                // A new animation on each event; at 5 ms the offset lasts about one frame or less.
                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_HiHatOpen.startAnimation(trans);

                // getAction equals ACTION_DOWN only for the first finger of a gesture on this
                // view; another finger landing on it while one is already down arrives as
                // ACTION_POINTER_DOWN and plays nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    // Arguments: full left and right volume, priority 1, loop 0 so the sample
                    // plays once, rate 1f for normal speed. The pool mixes at most six streams;
                    // past that it stops a running one to make room.
                    sp.play(prato_hatopen, 1, 1, 1, 0, 1f);
                }
                return action;
            }
        });

        // Same pattern, playing the ID loaded from hhophihatclose.
        prato_HiHatClose.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_HiHatClose.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(prato_hatclose, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; plays the ID loaded from hhopcymbal08.
        prato_AtcCrash16.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_AtcCrash16.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(prato_atccrash16, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; plays the ID loaded from hhopcymbal10.
        prato_TremeCrash18.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_TremeCrash18.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(prato_tremecrash18, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; prato_splashx10 holds the ID loaded from hhopsplash.
        prato_Splash10.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_Splash10.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(prato_splashx10, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; prato_splashc08 holds the ID loaded from hhopfx018.
        prato_Splash08.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_Splash08.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(prato_splashc08, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; plays the ID loaded from hhopcymbal06.
        prato_Crash16.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_Crash16.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(prato_crash16, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; plays the ID loaded from hhopcymbal04.
        prato_Crash18.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_Crash18.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(prato_crash18, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; prato_china holds the ID loaded from hhopclap008.
        prato_China.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_China.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(prato_china, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; plays the ID loaded from hhopride.
        prato_Ride22.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_Ride22.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(prato_ride22, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; prato_crashcx14 holds the ID loaded from hhopfx019.
        prato_CxCrash14.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_CxCrash14.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(prato_crashcx14, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; bass_hitom holds the ID loaded from hhoptom1.
        bass_HTom.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_HTom.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(bass_hitom, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; bass_lowtom holds the ID loaded from hhoptom2.
        bass_LTom.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_LTom.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(bass_lowtom, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; bass_midtom holds the ID loaded from hhoptom3.
        bass_MTom.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_MTom.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(bass_midtom, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; this pad plays bass_floor, loaded from hhopfloor.
        bass_FTom.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_FTom.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(bass_floor, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; plays the ID loaded from hhopkick.
        bass_Kick.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_Kick.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(bass_kick, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern; plays the ID loaded from hhopsnare.
        bass_Snare.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_Snare.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(bass_snare, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

        // Same pattern for the eighteenth pad, playing the ID loaded from hhopcymbal12.
        prato_AtcCrash20.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                boolean action = false;

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_AtcCrash20.startAnimation(trans);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    action = true;
                    if (Vibrate)
                        Vibracao();
                    sp.play(prato_atccrash20, 1, 1, 1, 0, 1f);
                }
                return action;
            }

        });

    }

    /**
     * Called only from pad handlers, and only while Vibrate is true; it looks up the system
     * vibrator on each call and buzzes for 100 ms.
     */
    private void Vibracao() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    /**
     * Returning true shows the menu; its items are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_hhopdrum, menu);
        return true;
    }

    /**
     * Stops at most one track: the chain checks players 1 to 14 in order and stops only the first
     * found playing, so if 2 and 5 were both playing only 2 stops. Paused players do not count as
     * playing and are left paused. A stopped player cannot start again until prepared, which is
     * why the menu handler rebuilds a player before starting it.
     */
    private void StopSons() {
        if (iSomExemplo1.isPlaying()) {
            iSomExemplo1.stop();

        } else if (iSomExemplo2.isPlaying()) {
            iSomExemplo2.stop();

        } else if (iSomExemplo3.isPlaying()) {
            iSomExemplo3.stop();

        } else if (iSomExemplo4.isPlaying()) {
            iSomExemplo4.stop();

        } else if (iSomExemplo5.isPlaying()) {
            iSomExemplo5.stop();

        } else if (iSomExemplo6.isPlaying()) {
            iSomExemplo6.stop();

        } else if (iSomExemplo7.isPlaying()) {
            iSomExemplo7.stop();

        } else if (iSomExemplo8.isPlaying()) {
            iSomExemplo8.stop();

        } else if (iSomExemplo9.isPlaying()) {
            iSomExemplo9.stop();

        } else if (iSomExemplo10.isPlaying()) {
            iSomExemplo10.stop();

        } else if (iSomExemplo11.isPlaying()) {
            iSomExemplo11.stop();

        } else if (iSomExemplo12.isPlaying()) {
            iSomExemplo12.stop();

        } else if (iSomExemplo13.isPlaying()) {
            iSomExemplo13.stop();

        } else if (iSomExemplo14.isPlaying()) {
            iSomExemplo14.stop();
        }
    }

    /**
     * exitsom stops the first playing track; each m_hhNN item toggles its own track, with at most
     * one other track stopped when one starts.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.exitsom:
                // The same single-track stop that back uses.
                StopSons();
                break;

            // Toggle. If this item's track is playing, a second press stops it. Otherwise the
            // first playing track is stopped, and this player is released and replaced by a new one
            // from the raw resource. A stopped or reset MediaPlayer cannot start again until it is
            // prepared, and create returns one already prepared. The cases for m_hh02 to m_hh14
            // repeat this with players 2 to 14 and som2 to som14.
            case R.id.m_hh01:
                // A track paused by onPause reads as not playing here, so pressing its item
                // rebuilds it and starts from the beginning rather than resuming.
                if (iSomExemplo1.isPlaying()) {
                    iSomExemplo1.stop();
                } else {
                    // Example: track 3 playing and m_hh01 pressed: player 1 is not playing,
                    // StopSons stops 3, then player 1 is rebuilt and starts from the beginning.
                    StopSons();
                    // Release comes before the field is overwritten; once the new player is
                    // assigned, the old one has no reference left through which its native
                    // resources could be freed.
                    iSomExemplo1.release();
                    iSomExemplo1 = MediaPlayer.create(this, R.raw.som1);
                    iSomExemplo1.start();
                }

                break;

            case R.id.m_hh02:
                if (iSomExemplo2.isPlaying()) {
                    iSomExemplo2.stop();
                } else {
                    StopSons();
                    iSomExemplo2.release();
                    iSomExemplo2 = MediaPlayer.create(this, R.raw.som2);
                    iSomExemplo2.start();
                }
                break;

            case R.id.m_hh03:
                if (iSomExemplo3.isPlaying()) {
                    iSomExemplo3.stop();
                } else {
                    StopSons();
                    iSomExemplo3.release();
                    iSomExemplo3 = MediaPlayer.create(this, R.raw.som3);
                    iSomExemplo3.start();
                }
                break;

            case R.id.m_hh04:
                if (iSomExemplo4.isPlaying()) {
                    iSomExemplo4.stop();
                } else {
                    StopSons();
                    iSomExemplo4.release();
                    iSomExemplo4 = MediaPlayer.create(this, R.raw.som4);
                    iSomExemplo4.start();
                }
                break;

            case R.id.m_hh05:
                if (iSomExemplo5.isPlaying()) {
                    iSomExemplo5.stop();
                } else {
                    StopSons();
                    iSomExemplo5.release();
                    iSomExemplo5 = MediaPlayer.create(this, R.raw.som5);
                    iSomExemplo5.start();
                }
                break;

            case R.id.m_hh06:
                if (iSomExemplo6.isPlaying()) {
                    iSomExemplo6.stop();
                } else {
                    StopSons();
                    iSomExemplo6.release();
                    iSomExemplo6 = MediaPlayer.create(this, R.raw.som6);
                    iSomExemplo6.start();
                }
                break;

            case R.id.m_hh07:
                if (iSomExemplo7.isPlaying()) {
                    iSomExemplo7.stop();
                } else {
                    StopSons();
                    iSomExemplo7.release();
                    iSomExemplo7 = MediaPlayer.create(this, R.raw.som7);
                    iSomExemplo7.start();
                }
                break;

            case R.id.m_hh08:
                if (iSomExemplo8.isPlaying()) {
                    iSomExemplo8.stop();
                } else {
                    StopSons();
                    iSomExemplo8.release();
                    iSomExemplo8 = MediaPlayer.create(this, R.raw.som8);
                    iSomExemplo8.start();
                }
                break;

            case R.id.m_hh09:
                if (iSomExemplo9.isPlaying()) {
                    iSomExemplo9.stop();
                } else {
                    StopSons();
                    iSomExemplo9.release();
                    iSomExemplo9 = MediaPlayer.create(this, R.raw.som9);
                    iSomExemplo9.start();
                }
                break;

            case R.id.m_hh10:
                if (iSomExemplo10.isPlaying()) {
                    iSomExemplo10.stop();
                } else {
                    StopSons();
                    iSomExemplo10.release();
                    iSomExemplo10 = MediaPlayer.create(this, R.raw.som10);
                    iSomExemplo10.start();
                }
                break;

            case R.id.m_hh11:
                if (iSomExemplo11.isPlaying()) {
                    iSomExemplo11.stop();
                } else {
                    StopSons();
                    iSomExemplo11.release();
                    iSomExemplo11 = MediaPlayer.create(this, R.raw.som11);
                    iSomExemplo11.start();
                }
                break;

            case R.id.m_hh12:
                if (iSomExemplo12.isPlaying()) {
                    iSomExemplo12.stop();
                } else {
                    StopSons();
                    iSomExemplo12.release();
                    iSomExemplo12 = MediaPlayer.create(this, R.raw.som12);
                    iSomExemplo12.start();
                }
                break;

            case R.id.m_hh13:
                if (iSomExemplo13.isPlaying()) {
                    iSomExemplo13.stop();
                } else {
                    StopSons();
                    iSomExemplo13.release();
                    iSomExemplo13 = MediaPlayer.create(this, R.raw.som13);
                    iSomExemplo13.start();
                }
                break;

            case R.id.m_hh14:
                if (iSomExemplo14.isPlaying()) {
                    iSomExemplo14.stop();
                } else {
                    StopSons();
                    iSomExemplo14.release();
                    iSomExemplo14 = MediaPlayer.create(this, R.raw.som14);
                    iSomExemplo14.start();
                }
                break;
        }

        // Reached for every item, handled or not; the base class supplies the return value.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the first playing track before default back handling closes the screen; onPause then
     * pauses any other track still playing.
     */
    @Override
    public void onBackPressed() {
        StopSons();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The pool and every track's player hold native audio resources that outlive the screen
        // unless released here.
        sp.release();
        // The array is built from the fields at destroy time, so it holds any replacement players
        // the menu handler created rather than the ones from onCreate.
        for (MediaPlayer player : new MediaPlayer[] {iSomExemplo1, iSomExemplo2, iSomExemplo3, iSomExemplo4,
                iSomExemplo5, iSomExemplo6, iSomExemplo7, iSomExemplo8, iSomExemplo9, iSomExemplo10,
                iSomExemplo11, iSomExemplo12, iSomExemplo13, iSomExemplo14}) {
            player.release();
        }
        super.onDestroy();
    }

    /**
     * Only defers to the base class, so tracks paused in onPause stay paused when the screen
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unlike StopSons, this checks all fourteen players and pauses each one playing, so every
     * running track halts when the screen leaves the foreground. Paused players keep their
     * position, but no shown code resumes them.
     */
    @Override
    public void onPause() {
        if (iSomExemplo1.isPlaying()) {
            iSomExemplo1.pause();
        }
        if (iSomExemplo2.isPlaying()) {
            iSomExemplo2.pause();
        }
        if (iSomExemplo3.isPlaying()) {
            iSomExemplo3.pause();
        }
        if (iSomExemplo4.isPlaying()) {
            iSomExemplo4.pause();
        }
        if (iSomExemplo5.isPlaying()) {
            iSomExemplo5.pause();
        }
        if (iSomExemplo6.isPlaying()) {
            iSomExemplo6.pause();
        }
        if (iSomExemplo7.isPlaying()) {
            iSomExemplo7.pause();
        }
        if (iSomExemplo8.isPlaying()) {
            iSomExemplo8.pause();
        }
        if (iSomExemplo9.isPlaying()) {
            iSomExemplo9.pause();
        }
        if (iSomExemplo10.isPlaying()) {
            iSomExemplo10.pause();
        }
        if (iSomExemplo11.isPlaying()) {
            iSomExemplo11.pause();
        }
        if (iSomExemplo12.isPlaying()) {
            iSomExemplo12.pause();
        }
        if (iSomExemplo13.isPlaying()) {
            iSomExemplo13.pause();
        }
        if (iSomExemplo14.isPlaying()) {
            iSomExemplo14.pause();
        }
        super.onPause();
    }
}
