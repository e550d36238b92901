/*
 * A single public constant, read by the drum screens and checked by DrumScreenTest against each
 * banner's AdView.
 */
package br.com.evvonex.hhopdrum;

/**
 * Holds the AdMob banner unit id that both drum screens give their AdView. Nothing else of this
 * class is used, and it is not started.
 */
public class TelaScreenActivity {

    public static final String ADMOB_BANNER = "ca-app-pub-0000000000000000/0000000000";
}
