// Stand-in for the boontaran full-screen ad: no network; answers are posted.
package com.boontaran.android.ads;

import android.os.Handler;

import com.badlogic.gdx.Gdx;

public abstract class FullAds {

    public interface Listener {
        void onFailed(); void onCached(); void onClosed();
    }

    private final Handler handler = new Handler();
    private Listener listener;
    private boolean cached, autoLoad;

    public void setListener (Listener listener) { this.listener = listener; }

    public void setAutoLoad (boolean autoLoad) {
        this.autoLoad = autoLoad;
        if (autoLoad) load();
    }

    public void load () {
        handler.post(() -> {
            cached = true;
            if (listener != null) listener.onCached();
        });
    }

    public void show () {
        if (!cached) return;
        cached = false;
        Gdx.app.log(getClass().getSimpleName(), "ad shown");
        handler.post(() -> {
            if (listener != null) listener.onClosed();
            if (autoLoad) load();
        });
    }
}
