// Stand-in for ExoPlayer 2.12's com.google.android.exoplayer2.ExoPlaybackException: a playback failure reported to the listeners.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
