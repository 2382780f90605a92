/*
 * Lets game code report numbered screens and events to whatever implements it.
 */
package com.boontaran.games.superplatformer.tracker;

public interface GameTracker {
    void trackScreen (int screenID);

    void trackEvent (int eventID);
}
