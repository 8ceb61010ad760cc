package com.drareza.capture;

/**
 * Holds the callback a capture screen runs when it is sent to the background.
 */
public class Listeners {
    /**
     * Null until set, so check it before calling onDone.
     */
    public Listener callback;

    public interface Listener {
        void onDone();
    }
}
