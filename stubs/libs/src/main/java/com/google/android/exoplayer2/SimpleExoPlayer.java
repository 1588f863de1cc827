// Stand-in for ExoPlayer 2.12's com.google.android.exoplayer2.SimpleExoPlayer: plays one media source through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike ExoPlayer, which reports STATE_BUFFERING between prepare and STATE_READY, this stub
 * reports no buffering state: getPlaybackState stays STATE_IDLE until MediaPlayer is prepared.
 * stop() and playback errors drop the state to STATE_IDLE without telling listeners, where
 * ExoPlayer reports that change. The renderers factory given to the Builder is ignored.
 */
public class SimpleExoPlayer implements Player {
    private final Context context;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    /** Where playback starts once prepared, in ms. */
    private long startPositionMs;

    private SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Loads the source asynchronously; listeners get STATE_READY when it can play, STATE_ENDED when it
     * has played to its end, and onPlayerError when it cannot be loaded or played. resetPosition starts
     * it from the beginning instead of the position given to seekTo; resetState has no meaning here.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        releaseMediaPlayer();
        if (resetPosition) {
            startPositionMs = 0;
        }
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (startPositionMs > 0) {
                mp.seekTo((int) startPositionMs);
            }
            if (playWhenReady) {
                mp.start();
            }
            notifyState(STATE_READY);
        });
        player.setOnCompletionListener(mp -> notifyState(STATE_ENDED));
        player.setOnErrorListener((mp, what, extra) -> {
            releaseMediaPlayer();
            notifyError(new ExoPlaybackException("MediaPlayer error " + what + " (" + extra + ")", null));
            return true;
        });
        try {
            player.setDataSource(context, mediaSource.getUri());
            player.prepareAsync();
        } catch (Exception e) {
            releaseMediaPlayer();
            notifyError(new ExoPlaybackException("Cannot load " + mediaSource.getUri(), e));
        }
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else if (!playWhenReady && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    /** Only one item is played, so windowIndex is always 0. */
    public void seekTo(int windowIndex, long positionMs) {
        startPositionMs = positionMs;
        if (prepared) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : startPositionMs;
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    /** Stops playback and drops the loaded source; prepare loads one again. */
    public void stop() {
        if (prepared) {
            startPositionMs = mediaPlayer.getCurrentPosition();
        }
        releaseMediaPlayer();
    }

    public void release() {
        releaseMediaPlayer();
        listeners.clear();
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        playbackState = STATE_IDLE;
    }

    private void notifyState(int state) {
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void notifyError(ExoPlaybackException error) {
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }
}
