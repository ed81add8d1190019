/*
 * When run, posts a DelayedStartRunnable 1500 ms later on a new Handler, which then calls the
 * activity's hideOverlayAndReset. The Handler binds to the calling thread's Looper, so run must be
 * called on a thread that has one, such as the UI thread.
 */
package com.mivoza.huntthedragonfree;

import android.os.Handler;

class DelayedStartTask implements Runnable {

    final GameActivity activity;
    DelayedStartTask(GameActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        //Run DelayedStartRunnable after 1.5 seconds
        Handler delayedStartHandler = new Handler();
        delayedStartHandler.postDelayed(new DelayedStartRunnable(this), 1500);
    }

}//END DelayedStartTask
