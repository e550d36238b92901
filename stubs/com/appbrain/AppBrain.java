// Stand-in for the AppBrain SDK (not served): hands out an AdService that shows no ads.
package com.appbrain;

public final class AppBrain {

    private static final AdService ADS = new AdService();

    private AppBrain() {
    }

    public static AdService getAds() {
        return ADS;
    }
}
