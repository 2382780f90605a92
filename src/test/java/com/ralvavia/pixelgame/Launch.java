/*
 * Starts the activity, sends each id from the comma-separated events property with 60 s of looper
 * idling after each, then prints whether the activity is finishing.
 */
package com.ralvavia.pixelgame;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch () {
        ShadowLog.stream = System.out;
        var activity = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup().get();
        // An unset or empty property splits into one empty string, so the loop still idles once
        // without sending anything.
        for (String id : System.getProperty("events", "").split(",")) {
            if (!id.isBlank()) activity.trackEvent(Integer.parseInt(id.trim()));
            ShadowLooper.idleMainLooper(60000);
        }
        System.out.println("finishing=" + activity.isFinishing());
    }
}
