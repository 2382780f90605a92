/*
 * A libGDX Game whose create does nothing; it holds the GameTracker it was given, and
 * onVideoCompleted raises the stored unlockedLevels count by one.
 */
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends Game {

    private static final String TAG = "SuperPlatformer";

    private final GameTracker gameTracker;

    public SuperPlatformer (GameTracker gameTracker) {
        this.gameTracker = gameTracker;
    }

    @Override
    public void create () { }

    public void onVideoCompleted () {
        Preferences prefs = Gdx.app.getPreferences(TAG);
        // With nothing stored, the default 1 becomes 2, then 3 on the next call; flush writes the
        // new value to the preferences store.
        int unlocked = prefs.getInteger("unlockedLevels", 1) + 1;
        prefs.putInteger("unlockedLevels", unlocked).flush();
        Gdx.app.log(TAG, "unlocked levels=" + unlocked);
    }
}
