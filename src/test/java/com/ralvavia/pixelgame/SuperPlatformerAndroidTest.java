/*
 * Robolectric tests that drive SuperPlatformerAndroid through trackEvent and the back key. They
 * let posted callbacks run by idling the main looper, then check tagged log lines, dialogs,
 * toasts, window flags and the stored unlockedLevels value. How long each test idles decides which
 * ad and video callbacks have run.
 */
package com.ralvavia.pixelgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.view.*;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {

    /**
     * As a field initializer this runs for each test instance JUnit creates, so every test gets a
     * fresh activity that setup has already created, started and resumed.
     */
    private final ActivityController<SuperPlatformerAndroid> controller = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup();
    private final SuperPlatformerAndroid activity = controller.get();

    private void event (int id, int seconds) {
        activity.trackEvent(id);
        // Idling advances the main looper clock by this many milliseconds and runs everything
        // posted due by then; for example, 60 s covers a 30 s rewarded video.
        ShadowLooper.idleMainLooper(seconds * 1000L);
    }

    private List<String> logs (String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
    }

    /**
     * Reads the same preferences name and key that SuperPlatformer.onVideoCompleted writes, with
     * the same default of 1.
     */
    private int unlockedLevels () {
        return Gdx.app.getPreferences("SuperPlatformer").getInteger("unlockedLevels", 1);
    }

    @Test
    public void startsFullScreenWithGameViewAndPassesLifecycleToChartboost () {
        assertTrue(shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue(((RelativeLayout) activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0)).getChildAt(0) instanceof GLSurfaceView);
        controller.pause().stop().destroy();
        // Each Chartboost lifecycle call writes one log line, so this list checks that all six
        // activity steps were passed on, in order.
        assertEquals(List.of("onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy"), logs("Chartboost"));
    }

    @Test
    public void startAppAdShowsOnceCached () {
        assertEquals(List.of("ad shown"), logs("StartappAds"));
    }

    @Test
    public void levelEventShowsAdMobAdThatReloadsAfterClose () {
        event(106, 0);
        event(106, 0);
        // Two lines are expected, which requires the close and reload callbacks posted after the
        // first show to have run before the second event.
        assertEquals(2, logs("AdmobAds").size());
    }

    @Test
    public void rewardedVideoUnlocksNextLevelOnlyWithNetwork () {
        // Sixty seconds lets both caching and the 30 s video finish, so the dialog is dismissed, a
        // toast appears and the count goes from 1 to 2.
        event(107, 60);
        var dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Loading", shadowOf(dialog).getTitle());
        assertFalse(dialog.isShowing());
        assertEquals("Level unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(2, unlockedLevels());
        // With no active network the next caching attempt is expected to fail, so the count stays
        // at 2 and a different toast appears.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        event(107, 60);
        assertFalse(dialog.isShowing());
        assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
        assertEquals(2, unlockedLevels());
    }

    @Test
    public void exitEventFinishesActivity () {
        event(105, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherIdsAreOnlyLogged () {
        // Screen 2 and event 999 are expected to be logged and nothing more: no ad is shown, and
        // the activity is still running after 60 s.
        activity.trackScreen(2);
        event(999, 60);
        assertEquals(List.of("trackScreen, id=2", "trackEvent, id=999"), logs("SuperPlatformerAndroid"));
        assertTrue(logs("AdmobAds").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backClosesPlayingVideoFirstThenActivity () {
        // With zero idling the video is still playing, so the first back press is expected to
        // cancel it; the 60 s idle that follows shows no completion arrives.
        event(107, 0);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(60000);
        assertFalse(activity.isFinishing());
        assertEquals(1, unlockedLevels());
        // With no video playing, back now finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
