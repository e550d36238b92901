// Stand-in for AppBrain's AdService (the SDK is not served): there is no ad network here, so no
// interstitial is ever shown.
package com.appbrain;

import android.content.Context;

public class AdService {

    /** Returns whether an interstitial was shown: never, in this stand-in. */
    public boolean showInterstitial(Context context) {
        return false;
    }
}
