// Stand-in for ExoPlayer 2.12's com.google.android.exoplayer2.DefaultRenderersFactory: the stand-in player decodes with android.media.MediaPlayer, so this only names the choice.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
