/*
 * When run, calls hideOverlayAndReset on the activity held by the DelayedStartTask that created
 * it.
 */
package com.mivoza.huntthedragonfree;

class DelayedStartRunnable implements Runnable {
    final DelayedStartTask task;

    DelayedStartRunnable(DelayedStartTask task){
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.hideOverlayAndReset();
    }

}//END DelayedStartRunnable
