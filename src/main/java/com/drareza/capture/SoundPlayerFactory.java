package com.drareza.capture;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a raw sound once; a muted player starts at volume zero.
 */
public class SoundPlayerFactory {
    /**
     * Returns null when the sound can't be created; the caller owns the started player and must
     * release it.
     */
    public static MediaPlayer createPlayer(int soundId, Context context, MediaPlayer.OnCompletionListener listener, boolean muted) {
        MediaPlayer player = MediaPlayer.create(context, soundId);
        if (player == null) return null;
        // A muted player still plays through, so the completion listener fires as usual.
        if (muted) player.setVolume(0, 0);
        if (listener != null) player.setOnCompletionListener(listener);
        player.start();
        return player;
    }
}
