// Stand-in for ExoPlayer 2.12's com.google.android.exoplayer2.upstream.DefaultDataSourceFactory: the stand-in player reads the uri through android.media.MediaPlayer, so this only names the choice.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
