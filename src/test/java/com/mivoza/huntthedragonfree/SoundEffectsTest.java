package com.mivoza.huntthedragonfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class SoundEffectsTest {

    private final List<MediaPlayer> players = new ArrayList<>();
    private Activity activity;

    @Before
    public void everySoundLastsATenthOfASecond() {
        AudioActivity.music = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity = Robolectric.buildActivity(Activity.class).get();
    }

    @Test
    public void anEffectPlaysOnceAndIsReleased() {
        SoundEffects.playSoundEffect(1, activity);
        MediaPlayer player = players.get(0);
        ShadowMediaPlayer effect = shadowOf(player);
        assertEquals(R.raw.audiofx_01, effect.getSourceResId());
        assertEquals(State.STARTED, effect.getState());
        assertFalse(player.isLooping());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(State.END, effect.getState());
    }

    @Test
    public void musicLoopsUntilTheSameNumberStopsIt() {
        SoundEffects.playSoundEffect(10, activity);
        SoundEffects.playSoundEffect(13, activity);
        assertEquals(State.END, shadowOf(players.get(0)).getState());
        ShadowMediaPlayer music = shadowOf(players.get(1));
        assertEquals(R.raw.audiofx_13, music.getSourceResId());
        assertTrue(players.get(1).isLooping());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(State.STARTED, music.getState());

        SoundEffects.playSoundEffect(13, activity);
        assertEquals(State.END, music.getState());
        assertEquals(2, players.size());
    }

    @Test
    public void aNumberOutsideTheRangePlaysTrackFourteenAsAnEffect() {
        SoundEffects.playSoundEffect(36, activity);
        assertEquals(R.raw.audiofx_14, shadowOf(players.get(0)).getSourceResId());
        assertFalse(players.get(0).isLooping());
        assertEquals(null, AudioActivity.music);
    }
}
