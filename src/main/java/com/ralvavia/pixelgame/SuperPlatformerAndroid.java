/*
 * Hosts the libGDX game in a fullscreen Android activity and turns the game's tracker calls into
 * ad and exit actions. onCreate adds the game view to the inflated layout, starts a StartApp
 * interstitial that shows itself once cached, sets up an AdMob interstitial for levels, and starts
 * Chartboost. trackScreen and trackEvent post each integer id to a Handler, which acts on only
 * three ids. A rewarded video goes from cache request to show on the cache callback, then reports
 * completion back to the game, with a progress dialog covering the wait.
 */
package com.ralvavia.pixelgame;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker{

    private static final String TAG = "SuperPlatformerAndroid";

    private static final String STARTAPP_ID = "YOUR_STARTAPP_APP_ID";      // StartApp app id
    private static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";   // AdMob interstitial id

    private static final String CHARTBOOST_APP_ID="YOUR_CHARTBOOST_APP_ID";
    private static final String CHARTBOOST_APP_SIGNATURE="YOUR_CHARTBOOST_APP_SIGNATURE";

    /**
     * Created in onCreate with this activity as its tracker, and told when a rewarded video is
     * completed.
     */
    private SuperPlatformer game;
    private RelativeLayout mainLayout;

    /**
     * enterAds is loaded once per onCreate and shown when cached; levelAds is shown only when id
     * 106 arrives.
     */
    private FullAds enterAds,levelAds;

    private ProgressDialog progress;

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the activity, so tracker
     * calls from any thread are acted on there.
     */
    private Handler handler = new HandlerExtension();


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        mainLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.main, null);
        setContentView(mainLayout);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;

        // The game receives this activity as its GameTracker, so its tracker calls come back to
        // trackScreen and trackEvent.
        game = new SuperPlatformer(this);

        View gameView = initializeForView(game, config);
        mainLayout.addView(gameView);


        enterAds = new StartappAds(this, STARTAPP_ID);
        enterAds.setListener(new FullAds.Listener() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onCached() {
                // Shows as soon as caching finishes; onFailed and onClosed do nothing, so a failed
                // load simply shows no ad.
                enterAds.show();
            }

            @Override
            public void onClosed() {
            }
        });

        //load ad;
        enterAds.load();


        // initialize admob interstitial ad
        levelAds = new AdmobAds(this, ADMOB_INTERSTITIAL_ID);
        levelAds.setAutoLoad(true);

        Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
        Chartboost.onCreate(this);
        // With auto caching off, a rewarded video is fetched only when loadRewardedVideo asks for
        // one.
        Chartboost.setAutoCacheAds(false);
        Chartboost.setDelegate(cbDelegate);

        progress = new ProgressDialog(this);
        progress.setTitle("Loading");
        progress.setMessage("please wait .... ");

    }

    /**
     * The cache and failure callbacks both dismiss the dialog opened in loadRewardedVideo, so it
     * closes whichever way the request ends.
     */
    private ChartboostDelegate cbDelegate = new ChartboostDelegate(){
        @Override
        public void didCacheRewardedVideo (String location) {
            super.didCacheRewardedVideo(location);
            Gdx.app.log(TAG,"Video Cached");
            progress.dismiss();
            showRewardedVideo();
        }
        @Override
        public void didCompleteRewardedVideo (String location, int reward) {
            super.didCompleteRewardedVideo(location, reward);
            Gdx.app.log(TAG,"Video Completed");
            Toast.makeText(getApplicationContext(), "Level unlocked",
                    Toast.LENGTH_LONG).show();
            // Unlocking is left to the game through onVideoCompleted, and only after the video is
            // completed, not when it is merely shown.
            videoCompleted();
        }
        @Override
        public void didFailToLoadRewardedVideo (String location, final CBError.CBImpressionError error) {
            super.didFailToLoadRewardedVideo(location, error);
            Gdx.app.log(TAG,"Video failed : " + error);
            progress.dismiss();

            Toast.makeText(getApplicationContext(), "Video not available",
                    Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The cached or failed result arrives later through cbDelegate; the dialog stays up until one
     * of them fires.
     */
    private void loadRewardedVideo(){
        Chartboost.cacheRewardedVideo(CBLocation.LOCATION_GAME_OVER);
        progress.show();
    }

    private void showRewardedVideo(){
        Chartboost.showRewardedVideo(CBLocation.LOCATION_GAME_OVER);
    }

    private void videoCompleted(){
        game.onVideoCompleted();
    }


	public void exitApp () {
	        Gdx.app.log(TAG, "exit ");
            Gdx.app.exit();
	}

    private final class HandlerExtension extends Handler {
        @Override
        public void handleMessage (final Message msg) {
                // msg.what is the raw id from the tracker methods; ids in this list and any
                // unlisted id do nothing, e.g. 106 shows levelAds and 105 exits.
                if (msg.what == 1 || msg.what == 2 || msg.what == 3 || msg.what == 102 || msg.what == 101 || msg.what == 103 || msg.what == 104) {
                    // no action for these ids
                }else if (msg.what == 106) {
                    // ads req
                    if(levelAds != null)
                        levelAds.show();

                }else if (msg.what == 107) {
                    // ads req
                    loadRewardedVideo();
                }else if (msg.what == 105) {
                    exitApp();
                }
        }
    }

    public void trackScreen (int screenID) {
        Gdx.app.log(TAG, "trackScreen, id=" + screenID);
        // The id becomes the message's what field, so screens and events share one id space.
        handler.sendEmptyMessage(screenID);
    }

    public void trackEvent (int eventID) {
        Gdx.app.log(TAG, "trackEvent, id=" + eventID);
        handler.sendEmptyMessage(eventID);
    }

    @Override
    public void onBackPressed() {
        // Chartboost gets the back key first; the activity's default handling runs only when it
        // returns false.
        if (Chartboost.onBackPressed()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        // Each lifecycle callback forwards to Chartboost before the superclass call.
        Chartboost.onStart(this);
        super.onStart();
    }

    @Override
    protected void onResume() {
        Chartboost.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        Chartboost.onPause(this);
        super.onPause();
    }


    @Override
    protected void onStop() {
        Chartboost.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Chartboost.onDestroy(this);
        super.onDestroy();
    }
}
