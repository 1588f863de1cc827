package chat.rocket.android.chatroom.media.player;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * The one player the voice messages of a list share: a new message's sound stops the one playing.
 * Made lazily at the first {@link #prepare}.
 */
public class ExoAudioPlayer {
    private final Context context;
    private SimpleExoPlayer exoPlayer;

    public ExoAudioPlayer(Context context) {
        this.context = context;
    }

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public void prepare(MediaSource mediaSource) {
        if (exoPlayer == null) {
            exoPlayer = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).build();
        }
        exoPlayer.prepare(mediaSource, true, true);
    }

    /** Starts playing what was prepared. */
    public void startInner() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady()
                && exoPlayer.getPlaybackState() != Player.STATE_ENDED;
    }

    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.stop();
        }
    }

    public void release() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }
}
