// Stand-in for the Chartboost SDK: no network; answers are posted; a video lasts 30 s.
package com.chartboost.sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.badlogic.gdx.Gdx;
import com.chartboost.sdk.Model.CBError;

public class Chartboost {

    private static Activity activity;
    private static Handler handler;
    private static ChartboostDelegate delegate;
    private static Runnable video;

    private static void log (String message) { Gdx.app.log("Chartboost", message); }

    public static void startWithAppId (Activity activity, String appId, String appSignature) {
        Chartboost.activity = activity;
        handler = new Handler();
    }

    public static void onCreate (Activity activity) { log("onCreate"); }
    public static void onStart (Activity activity) { log("onStart"); }
    public static void onResume (Activity activity) { log("onResume"); }
    public static void onPause (Activity activity) { log("onPause"); }
    public static void onStop (Activity activity) { log("onStop"); }
    public static void onDestroy (Activity activity) { log("onDestroy"); }
    /**
     * This stub ignores the flag, whereas the Chartboost SDK uses it to turn automatic ad caching
     * on or off.
     */
    public static void setAutoCacheAds (boolean autoCacheAds) { }
    public static void setDelegate (ChartboostDelegate chartboostDelegate) { delegate = chartboostDelegate; }

    public static void cacheRewardedVideo (String location) {
        handler.post(() -> {
            if (activity.getSystemService(ConnectivityManager.class).getActiveNetwork() != null) delegate.didCacheRewardedVideo(location);
            else delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
        });
    }

    public static void showRewardedVideo (String location) {
        handler.postDelayed(video = () -> {
            video = null;
            delegate.didCompleteRewardedVideo(location, 1);
        }, 30000);
    }

    public static boolean onBackPressed () {
        if (video == null) return false;
        handler.removeCallbacks(video);
        video = null;
        return true;
    }
}
