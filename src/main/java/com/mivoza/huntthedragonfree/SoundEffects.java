/*
 * Maps a sound number to a raw audio resource and hands it to AudioActivity. Numbers 10, 13, 14,
 * 15, 19, 20, 23 and 24 go through toggleMusic, and the other numbers from 1 to 35 go through
 * toggleEffect. Any number outside 1 to 35 reaches the default, which sends audiofx_14 through
 * toggleEffect, while case 14 sends that same resource through toggleMusic.
 */
package com.mivoza.huntthedragonfree;

import android.app.Activity;

public class SoundEffects{

    /**
     * Numbers 1 to 35 select the resource with the same two-digit suffix, so 7 plays audiofx_07
     * and 35 plays audiofx_35. The activity is passed through to AudioActivity unchanged.
     */
    public static void playSoundEffect(int sound, Activity activity) {
        switch(sound) {
            case 1:
                AudioActivity.toggleEffect(R.raw.audiofx_01, activity);
                break;
            case 2:
                AudioActivity.toggleEffect(R.raw.audiofx_02, activity);
                break;
            case 3:
                AudioActivity.toggleEffect(R.raw.audiofx_03, activity);
                break;
            case 4:
                AudioActivity.toggleEffect(R.raw.audiofx_04, activity);
                break;
            case 5:
                AudioActivity.toggleEffect(R.raw.audiofx_05, activity);
                break;
            case 6:
                AudioActivity.toggleEffect(R.raw.audiofx_06, activity);
                break;
            case 7:
                AudioActivity.toggleEffect(R.raw.audiofx_07, activity);
                break;
            case 8:
                AudioActivity.toggleEffect(R.raw.audiofx_08, activity);
                break;
            case 9:
                AudioActivity.toggleEffect(R.raw.audiofx_09, activity);
                break;
            case 10:
                // The first number that uses toggleMusic instead of toggleEffect. Moving a sound
                // between the two lists changes which AudioActivity method receives it, not which
                // file is used.
                AudioActivity.toggleMusic(R.raw.audiofx_10, activity);
                break;
            case 11:
                AudioActivity.toggleEffect(R.raw.audiofx_11, activity);
                break;
            case 12:
                AudioActivity.toggleEffect(R.raw.audiofx_12, activity);
                break;
            case 13:
                // Numbers 13, 14 and 15 all use toggleMusic, each with its own resource.
                AudioActivity.toggleMusic(R.raw.audiofx_13, activity);
                break;
            case 14:
                AudioActivity.toggleMusic(R.raw.audiofx_14, activity);
                break;
            case 15:
                AudioActivity.toggleMusic(R.raw.audiofx_15, activity);
                break;
            case 16:
                AudioActivity.toggleEffect(R.raw.audiofx_16, activity);
                break;
            case 17:
                AudioActivity.toggleEffect(R.raw.audiofx_17, activity);
                break;
            case 18:
                AudioActivity.toggleEffect(R.raw.audiofx_18, activity);
                break;
            case 19:
                // Numbers 19 and 20 also use toggleMusic, like 23 and 24 further down.
                AudioActivity.toggleMusic(R.raw.audiofx_19, activity);
                break;
            case 20:
                AudioActivity.toggleMusic(R.raw.audiofx_20, activity);
                break;
            case 21:
                AudioActivity.toggleEffect(R.raw.audiofx_21, activity);
                break;
            case 22:
                AudioActivity.toggleEffect(R.raw.audiofx_22, activity);
                break;
            case 23:
                AudioActivity.toggleMusic(R.raw.audiofx_23, activity);
                break;
            case 24:
                AudioActivity.toggleMusic(R.raw.audiofx_24, activity);
                break;
            case 25:
                // From 25 through 35 every number uses toggleEffect.
                AudioActivity.toggleEffect(R.raw.audiofx_25, activity);
                break;
            case 26:
                AudioActivity.toggleEffect(R.raw.audiofx_26, activity);
                break;
            case 27:
                AudioActivity.toggleEffect(R.raw.audiofx_27, activity);
                break;
            case 28:
                AudioActivity.toggleEffect(R.raw.audiofx_28, activity);
                break;
            case 29:
                AudioActivity.toggleEffect(R.raw.audiofx_29, activity);
                break;
            case 30:
                AudioActivity.toggleEffect(R.raw.audiofx_30, activity);
                break;
            case 31:
                AudioActivity.toggleEffect(R.raw.audiofx_31, activity);
                break;
            case 32:
                AudioActivity.toggleEffect(R.raw.audiofx_32, activity);
                break;
            case 33:
                AudioActivity.toggleEffect(R.raw.audiofx_33, activity);
                break;
            case 34:
                AudioActivity.toggleEffect(R.raw.audiofx_34, activity);
                break;
            case 35:
                AudioActivity.toggleEffect(R.raw.audiofx_35, activity);
                break;
            // Reached for 0, negative numbers and anything above 35. As the last branch it needs
            // no break.
            default:
                AudioActivity.toggleEffect(R.raw.audiofx_14, activity);
        }
    }//END playSoundEffect
}//END SoundEffects
