// Stand-in for the device's OpenGL ES 2.0 under Robolectric; nothing is drawn.
package com.badlogic.gdx.backends.android;

import org.robolectric.annotation.*;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    /**
     * Always true, unlike libGDX, which queries the device for ES 2.0.
     */
    @Implementation
    protected boolean checkGL20 () { return true; }
}
