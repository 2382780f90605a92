// Stand-in for the AdMob interstitial (see FullAds).
package com.boontaran.android.ads;

import android.app.Activity;

public class AdmobAds extends FullAds {
    public AdmobAds (Activity activity, String adUnitId) { }
}
