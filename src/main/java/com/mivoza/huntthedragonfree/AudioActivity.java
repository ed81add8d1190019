package com.mivoza.huntthedragonfree;

import android.app.Activity;
import android.media.MediaPlayer;

/**
 * Plays the raw sounds for SoundEffects. Effects play once and free their player when they end;
 * music loops on one shared player until it is toggled off or another track replaces it.
 */
public class AudioActivity {

    static MediaPlayer music;   // The looping track, or null when none plays
    static int musicId;         // Raw resource id of that track

    public static void toggleEffect(int rawId, Activity activity) {
        // MediaPlayer.create returns null when the resource cannot be played; then nothing plays.
        MediaPlayer effect = MediaPlayer.create(activity, rawId);
        if (effect == null)
            return;
        effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // Each effect has its own player, so releasing it here is its only cleanup.
                player.release();
            }
        });
        effect.start();
    }//END toggleEffect

    public static void toggleMusic(int rawId, Activity activity) {
        // Any playing track is stopped and released first, so at most one music player exists at a
        // time.
        if (music != null) {
            music.stop();
            music.release();
            music = null;
            // The same track again only stops it.
            if (musicId == rawId)
                return;
        }
        music = MediaPlayer.create(activity, rawId);
        // If create fails, nothing loops and musicId keeps the previous track's id.
        if (music == null)
            return;
        musicId = rawId;
        music.setLooping(true);
        music.start();
    }//END toggleMusic

}//END AudioActivity
