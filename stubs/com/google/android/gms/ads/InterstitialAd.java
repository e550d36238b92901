// Stand-in for AdMob's InterstitialAd (play-services-ads is not served): only declared by the
// drum screens, never created.
package com.google.android.gms.ads;

public class InterstitialAd {
}
