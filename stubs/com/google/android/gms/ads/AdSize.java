// Stand-in for AdMob's AdSize (play-services-ads is not served): the three banner sizes the drum
// screens choose from, in dp.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    final int widthDp;
    final int heightDp;

    /**
     * Private here; the real AdSize has a public width and height constructor.
     */
    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
