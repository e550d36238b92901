/*
 * Runs a drum-pad screen where each pad image plays a preloaded sample through one shared
 * SoundPool the moment a finger lands on it, and can also buzz the phone. The options menu starts
 * or stops one of fourteen backing tracks, each held in its own MediaPlayer field. onCreate must
 * run first: it sizes and loads a banner ad, binds the views, loads all samples and tracks, and
 * installs the listeners that later read the shared pool, animation and vibrate flag. onPause
 * pauses tracks and onDestroy releases the pool and players. The static rate-prompt helpers keep a
 * launch counter in shared preferences that decides when a rating dialog appears.
 */
package br.com.evvonex.hhopdrum;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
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
import android.view.View.OnClickListener;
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
 * Activity holding the pad screen. Every pad listener has the same shape and differs only in the
 * view it animates and the sound ID it plays, so adding a pad means a view lookup, an sp.load call
 * and a matching listener in onCreate.
 */
public class TelaHHopDrumActivity extends AppCompatActivity {

    //SharedPreferences
    private static final String APP_PACKAGE_NAME = "br.com.evvonex.hhopdrum";
    /**
     * Used only to build the rating dialog's title and message text.
     */
    private static final String APP_TITLE = "Electro Rave Drum";
    /**
     * Minimum number of days since the first recorded launch before the rating dialog may show;
     * app_launched turns it into milliseconds.
     */
    private static final int DAYS_UNTIL_PROMPT = 2;
    /**
     * Minimum launch count, kept by app_launched, before the rating dialog may show; this limit
     * and the day limit must both be met.
     */
    private static final int LAUNCH_UNTIL_PROMPT = 8;

    /**
     * Single pool for all pad samples. It is created in onCreate with room for six streams at once
     * and released in onDestroy, and the touch listeners play through it.
     */
    SoundPool sp;
    /**
     * Sound IDs returned by sp.load in onCreate. Which raw resource each pad plays is set only by
     * those load calls, not by these field names.
     */
    int prato_tremecrash18, prato_atccrash16, prato_hatopen ,prato_hatclose, prato_atccrash20;
    int prato_splashc08, prato_splashx10, prato_crash16, prato_crash18;
    int prato_china, prato_ride22, prato_crashcx14;
    int bass_hitom, bass_lowtom, bass_midtom, bass_floor, bass_kick, bass_snare;

    private Menu mMenu;
    private Toolbar toobar;
    private Button btnSair, btnVibrate, btnMudar, btnRec, btnPlay,btnStop;
    private ConstraintLayout Controle;
    private AdView adView;
    private InterstitialAd interstitial;
    /**
     * Shared by every button and pad. Each event builds a fresh animation into this field before
     * starting it, so the field only ever holds the latest one.
     */
    private TranslateAnimation trans;
    /**
     * Loading dialog shown by the change-screen button and dismissed by that button's worker
     * thread after the next screen starts.
     */
    private ProgressDialog dialog;
    private ImageView prato_HiHatOpen,prato_HiHatClose,prato_TremeCrash18,prato_Splash10,prato_Splash08;
    private ImageView prato_Crash16, prato_Crash18, prato_China, prato_Ride22,prato_CxCrash14;
    private ImageView prato_AtcCrash16, prato_AtcCrash20;
    private ImageView bass_MTom, bass_HTom, bass_LTom, bass_FTom, bass_Kick, bass_Snare, bass_CowBell;

    /**
     * Backing tracks one to fourteen. The menu replaces a field with a new player when it restarts
     * that track, so other methods must read the field each time rather than keep a reference.
     */
    private MediaPlayer iSomExemplo1, iSomExemplo2, iSomExemplo3, iSomExemplo4;
    private MediaPlayer iSomExemplo5, iSomExemplo6, iSomExemplo7, iSomExemplo8, iSomExemplo9;
    private MediaPlayer iSomExemplo10, iSomExemplo11, iSomExemplo12, iSomExemplo13, iSomExemplo14;

    /**
     * Read by every pad listener on touch-down. It starts false, so hits do not vibrate until the
     * vibrate button has been pressed once.
     */
    private boolean Vibrate = false;

    public static float iRate = 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The steps below run in a fixed order: window flags before setContentView, then content
        // before any findViewById, then ads, view lookups, sample loads, track players and
        // listeners. A lookup made before setContentView would return null.
        super.onCreate(savedInstanceState);

        //Controlar volume Skecth
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //SoundPool for Skecth (used by the touch listeners, released in onDestroy)
        sp = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);

        // requestWindowFeature has to run before setContentView or the platform throws. Together
        // with the fullscreen flags it hides the title and status bar, and keeping the screen on
        // stops it dimming between hits.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // tira barra superioir
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN); // desliga a forcinha
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //manter a tela ligada

        // Inflates the layout whose IDs every later findViewById relies on, including the toolbar,
        // the ad container and all pad images.
        setContentView(R.layout.activity_tela_hhop_drum);

        //SharedPrefereces
        app_launched(this);

        //Toobar
        toobar = findViewById(R.id.toobar);
        // Makes the toolbar the action bar, so the items from onCreateOptionsMenu appear on it.
        setSupportActionBar(toobar);

        //Admob
        adView = new AdView(this);
        // The unit ID comes from a constant on TelaScreenActivity, and the ad size must also be
        // set before loadAd below.
        adView.setAdUnitId(TelaScreenActivity.ADMOB_BANNER);

        // Estimates the screen diagonal in inches to pick the banner size. Example: 1080x1920
        // pixels at density 3.0 gives 480, so sides of 2.25 and 4.0 and a diagonal near 4.59,
        // which falls through to BANNER.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // density * DENSITY_DEFAULT (160) is the logical density bucket, not the measured
        // xdpi/ydpi, so the diagonal is approximate and can sit on the wrong side of a threshold.
        double density = dm.density * DisplayMetrics.DENSITY_DEFAULT;
        double x = Math.pow(dm.widthPixels / density, 2);
        double y = Math.pow(dm.heightPixels / density, 2);
        double screenInches = Math.sqrt(x + y);
        // Above 8 inches the widest format is used. For example, 1600x2560 at density 2.0 gives
        // 320, sides of 5 and 8 and a diagonal near 9.43, so LEADERBOARD. A diagonal between 6 and
        // 8 gets FULL_BANNER.
        if (screenInches > 8) {
            adView.setAdSize(AdSize.LEADERBOARD);
        } else if (screenInches > 6) {
            adView.setAdSize(AdSize.FULL_BANNER);
        } else {
            adView.setAdSize(AdSize.BANNER);
        }

        // The ad view is built in code and attached to this container from the layout, so the
        // container decides where the banner sits.
        LinearLayout layout = findViewById(R.id.layoutAnuncio);
        layout.addView(adView);

        // A default request with no targeting. The load is asynchronous and the banner fills in
        // when it arrives.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Botoes
        btnSair = findViewById(R.id.botaosair);
        btnVibrate = findViewById(R.id.botaovibrar);
        btnMudar = findViewById(R.id.botaomudar);

        // prato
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

        //Sons
        prato_hatopen = sp.load(this, R.raw.hhophihatopen, 1);
        // Each load returns an ID at once while decoding continues in the background. A pad tapped
        // before its sample is ready gets a play call that makes no sound.
        prato_hatclose = sp.load(this, R.raw.hhophihatclose, 1);
        // prato_atccrash16 takes the hhopcymbal08 sample, so that pad plays this file whatever its
        // field name suggests.
        prato_atccrash16 = sp.load(this, R.raw.hhopcymbal08, 1);
        prato_tremecrash18 = sp.load(this, R.raw.hhopcymbal10, 1);
        prato_splashx10 = sp.load(this, R.raw.hhopsplash, 1);
        prato_splashc08 = sp.load(this, R.raw.hhopfx018, 1);
        prato_crash16 = sp.load(this, R.raw.hhopcymbal06, 1);
        prato_crash18 = sp.load(this, R.raw.hhopcymbal04, 1);
        // The China pad's sound ID is wired to the hhopclap008 sample here.
        prato_china = sp.load(this, R.raw.hhopclap008, 1);
        prato_ride22 = sp.load(this, R.raw.hhopride, 1);
        prato_crashcx14 = sp.load(this, R.raw.hhopfx019, 1);
        bass_hitom = sp.load(this, R.raw.hhoptom1, 1);
        bass_lowtom = sp.load(this, R.raw.hhoptom2, 1);
        bass_midtom = sp.load(this, R.raw.hhoptom3, 1);
        bass_floor = sp.load(this, R.raw.hhopfloor, 1);
        bass_kick = sp.load(this, R.raw.hhopkick, 1);
        bass_snare = sp.load(this, R.raw.hhopsnare, 1);
        prato_atccrash20 = sp.load(this, R.raw.hhopcymbal12, 1);

        // Carrega os sons para MediaPlayer Troca SOM
        iSomExemplo1 = MediaPlayer.create(this, R.raw.som1);
        // Each create returns a player that is already prepared, so start can follow without a
        // prepare call. If creation fails it returns null, and the isPlaying calls elsewhere
        // assume every field is set.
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

        // Shows a loading dialog, waits 800 ms on a worker thread, then starts
        // TelaHHopDrumInvertidaActivity and finishes this screen. After that, onDestroy releases
        // the pool and players.
        btnMudar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Reproduz a animacao
                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(100);
                btnMudar.startAnimation(trans);

                //Dialog de carregamento
                dialog = ProgressDialog.show(TelaHHopDrumActivity.this, "Electro Drum", "Wait Loading ...", false, true);
                dialog.setCancelable(false);

                // Sleeping here rather than on the UI thread keeps the dialog and the animation
                // drawing during the 800 ms wait.
                new Thread() {

                    @Override
                    public void run() {
                        try {
                            sleep(800);
                            //Troca Tela
                            Intent trocatela = new Intent(getBaseContext(), TelaHHopDrumInvertidaActivity.class);
                            startActivity(trocatela);
                            dialog.dismiss();
                            finish();
                        } catch (Exception e) {
                        }
                    }
                }.start();

            }
        });

        // Exit button: it hops to the UI thread, finishes this screen and asks the AppBrain
        // library for an interstitial, showing a toast when it reports that none was shown.
        btnSair.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                // Reproduz a animacao
                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(100);
                btnSair.startAnimation(trans);

                //Destroy Some activity
                new Thread() {
                    public void run() {
                        try {
                            // UI calls must run on the main thread, so the worker only posts this
                            // runnable and does nothing else.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // finish only schedules the close, so the lines after it still
                                    // run with this activity as the context for the ad and the
                                    // toast.
                                    finish();
                                    AdService ads = AppBrain.getAds();
                                    // showInterstitial returns false when it did not show an ad;
                                    // the toast's wording names a missing connection as the likely
                                    // cause.
                                    if (!ads.showInterstitial(TelaHHopDrumActivity.this)) {
                                        Toast.makeText(TelaHHopDrumActivity.this, "Not showing, no internet connection?", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Logs under the app name from resources. Only exceptions thrown while
                            // posting the runnable reach here, because the runnable's body runs
                            // later on the main thread.
                            Log.e(getResources().getString(R.string.app_name), e.getLocalizedMessage(), e);
                        }
                    }
                }.start();
            }
        });

        // Vibrate: each press turns the buzz on pad hits on or off.
        btnVibrate.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

                // Reproduz a animacao
                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(100);
                btnVibrate.startAnimation(trans);

                Vibrate = !Vibrate;
            }
        });

        // Every touch event restarts a 5 ms nudge, but only ACTION_DOWN plays a sound. Returning
        // true there claims the gesture, so its moves and lift also come here, and returning false
        // lets them fall to the view's own handling. getAction keeps pointer-index bits, so a
        // second finger landing on the same pad gives a pointer-down action and plays nothing.
        prato_HiHatOpen.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_HiHatOpen.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    // Vibrate is read on each touch, so toggling it takes effect on the very next
                    // hit. The buzz starts before the sound call.
                    if (Vibrate == true) {
                        Vibracao();
                    }
                    // The arguments are left and right volume 1, priority 1, no loop and normal
                    // speed 1f. With six streams allowed, a seventh overlapping hit stops the
                    // oldest of the equal-priority streams to make room.
                    sp.play(prato_hatopen, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        prato_HiHatClose.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_HiHatClose.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(prato_hatclose, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // Same pattern as the open hi-hat pad; the sound it plays, prato_atccrash16, was loaded
        // from hhopcymbal08.
        prato_AtcCrash16.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_AtcCrash16.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(prato_atccrash16, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // Plays prato_tremecrash18, loaded from hhopcymbal10.
        prato_TremeCrash18.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_TremeCrash18.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(prato_tremecrash18, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // The view named Splash10 plays prato_splashx10, loaded from hhopsplash.
        prato_Splash10.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_Splash10.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(prato_splashx10, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // The view named Splash08 plays prato_splashc08, loaded from hhopfx018.
        prato_Splash08.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_Splash08.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(prato_splashc08, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // Plays prato_crash16, loaded from hhopcymbal06.
        prato_Crash16.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_Crash16.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(prato_crash16, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // Plays prato_crash18, loaded from hhopcymbal04.
        prato_Crash18.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_Crash18.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(prato_crash18, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // Plays prato_china, which was loaded from hhopclap008.
        prato_China.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_China.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(prato_china, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // Plays prato_ride22, loaded from hhopride.
        prato_Ride22.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_Ride22.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(prato_ride22, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // The view named CxCrash14 plays prato_crashcx14, loaded from hhopfx019.
        prato_CxCrash14.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_CxCrash14.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(prato_crashcx14, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // The tom pads follow the same pattern; this one plays bass_hitom from hhoptom1.
        bass_HTom.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_HTom.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(bass_hitom, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // Plays bass_lowtom from hhoptom2.
        bass_LTom.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_LTom.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(bass_lowtom, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // Plays bass_midtom from hhoptom3.
        bass_MTom.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_MTom.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(bass_midtom, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // The floor tom view plays bass_floor from hhopfloor.
        bass_FTom.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_FTom.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(bass_floor, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // Plays bass_kick from hhopkick. A finger held down on the pad sounds once, since only the
        // first touch-down plays.
        bass_Kick.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_Kick.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(bass_kick, 1, 1, 1, 0, 1f);

                }
                return down;
            }
        });

        // Plays bass_snare from hhopsnare.
        bass_Snare.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                bass_Snare.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(bass_snare, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

        // Plays prato_atccrash20 from hhopcymbal12; it is looked up last but wired like the other
        // pads.
        prato_AtcCrash20.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                trans = new TranslateAnimation(0, 3, 3, 0);
                trans.setDuration(5);
                prato_AtcCrash20.startAnimation(trans);

                boolean down = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    down = true;

                    if (Vibrate == true) {
                        Vibracao();
                    }
                    sp.play(prato_atccrash20, 1, 1, 1, 0, 1f);
                }
                return down;
            }
        });

    }

    /**
     * Buzzes for 100 ms on each pad hit while Vibrate is on. The vibrator service needs the
     * VIBRATE permission, and without it the call throws a SecurityException.
     */
    private void Vibracao() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_hhopdrum, menu);

        // Returning true shows the inflated items, and their IDs are the ones
        // onOptionsItemSelected switches on.
        return true;
    }

    /**
     * Stops at most one player: the first, in numbered order, that reports playing. The menu
     * starts a track only right after calling this, so through the menu no more than one track
     * plays at a time and one stop is enough. A paused track does not report playing and is left
     * as it is.
     */
    private void StopSons() {
        // After stop, a player cannot start again until it is prepared, which is why the menu
        // replaces a stopped player instead of restarting it.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each track item toggles its track. If the track is playing it stops; otherwise any
        // playing track is stopped, the old player is released and a fresh prepared one starts
        // from the beginning. Example: choosing track 3 starts it, choosing 5 then stops 3 and
        // starts a new 5, and choosing 5 again stops it.
        switch (item.getItemId()) {

            // The stop item only stops whichever track is currently playing.
            case R.id.exitsom:
                StopSons();
                break;
            case R.id.m_hh01:
                if (iSomExemplo1.isPlaying()) {
                    iSomExemplo1.stop();
                } else {
                    StopSons();
                    // The old player is released before the field is reassigned, so its native
                    // resources are freed. This also covers a player that an earlier action left
                    // stopped or paused.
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
        // The superclass is called even for handled items, and its result is what this method
        // returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        // Stops the playing track before the default handling finishes the screen; onDestroy then
        // releases every player.
        StopSons();

        super.onBackPressed();
    }

    @Override
    public void onDestroy () {
        // The pool and every track's player hold native audio resources that outlive the screen
        // unless released here.
        sp.release();
        // Reads the fields at destroy time, so it releases the players the menu most recently
        // created, not the ones made in onCreate.
        for (MediaPlayer player : new MediaPlayer[] {iSomExemplo1, iSomExemplo2, iSomExemplo3, iSomExemplo4,
                iSomExemplo5, iSomExemplo6, iSomExemplo7, iSomExemplo8, iSomExemplo9, iSomExemplo10,
                iSomExemplo11, iSomExemplo12, iSomExemplo13, iSomExemplo14}) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Only delegates, so tracks paused in onPause are not resumed. They stay silent until
        // chosen again from the menu, which restarts them from the beginning.
        super.onResume();
    }

    @Override
    public void onPause() {
        // Unlike StopSons, each check here is independent, so every playing track pauses. A paused
        // player keeps its position but reports not playing, so StopSons skips it afterwards.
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

    //Class Own Rater for Native app
    public static void app_launched(Context mContext) {
        // All rate prompt state lives in the rate_app file.
        SharedPreferences prefs = mContext.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
        // Runs on every onCreate. Once the dontshowagain flag is set it returns at once, so
        // neither the counter nor the first-launch time changes again. Otherwise it counts this
        // launch, records the first launch time and may show the dialog. Example: an 8th launch
        // one day after the first is too early, while a 9th launch three days after the first
        // shows the dialog.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        // The counter keeps growing, so once both limits are met every later launch shows the
        // dialog until a button sets the flag.
        editor.putLong("launch_count", launch_count);

// Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_first_launch", 0);
        // Zero is the default for a missing key, so it marks a first run. The current time is
        // stored once and never overwritten.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_first_launch", date_firstLaunch);
        }

// Wait at least n days before opening
        if (launch_count >= LAUNCH_UNTIL_PROMPT) {
            // DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000 is computed in int: 2 days gives 172,800,000
            // ms. The product stays within int range only up to 24 days, because 25 days would
            // pass 2,147,483,647.
            if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                // The dialog shows asynchronously, so the commit below runs first and saves the
                // counter. The dialog's buttons later write to the same editor and commit again.
                showRateDialog(mContext, editor);
            }
        }

        // commit writes synchronously on the calling thread. It saves the launch count and, on a
        // first run, the first-launch time.
        editor.commit();
    }

    @SuppressLint("NewApi")
    public static void showRateDialog(Context mContext, final SharedPreferences.Editor editor) {
        // The dialog is built on the passed context, which has to be an activity for show to work.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        String message = "If you enjoy using " + APP_TITLE + ", please take a moment to rate the app. Thank you for your support!";
        // The dialog is not cancelable, so back or an outside tap cannot close it and one of the
        // three buttons must be chosen. Its icon is the application's own.
        builder.setMessage(message).setTitle("Rate " + APP_TITLE).setIcon(mContext.getApplicationInfo().icon).setCancelable(false).setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The flag is set before leaving, so app_launched stops prompting even if the user
                // never rates. The intent opens the store listing for APP_PACKAGE_NAME.
                editor.putBoolean("dontshowagain", true);
                editor.commit();
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGE_NAME)));
                dialog.dismiss();
            }
        }).setNeutralButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Later writes nothing, so the next launch that meets both limits prompts again.
                dialog.dismiss();
            }
        }).setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (editor != null) {
                    // Sets the same flag as Rate Now, ending all future prompts without opening
                    // the listing.
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
