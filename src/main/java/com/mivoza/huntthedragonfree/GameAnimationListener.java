/*
 * Tells the GameActivity to hide its current object once the animation this listener is attached
 * to ends. Start and repeat events do nothing, so a repeating animation only triggers the hide
 * after its last run.
 */
package com.mivoza.huntthedragonfree;

import android.view.animation.Animation;

class GameAnimationListener implements Animation.AnimationListener {
    final GameActivity activity;

    GameAnimationListener(GameActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.hideCurrentObject();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}//END GameAnimationListener
