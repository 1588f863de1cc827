// Stand-in for ExoPlayer 2.12's com.google.android.exoplayer2.Player: the state constants and the listener interface the app uses.
package com.google.android.exoplayer2;

public interface Player {
    /** Nothing is loaded. */
    int STATE_IDLE = 1;
    /** The media is prepared and plays as soon as playWhenReady is true. */
    int STATE_READY = 3;
    /** The media has played to its end. */
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }

    void removeListener(EventListener listener);
}
