/*
 * Runnable that hides the activity's indeterminate progress spinner and then shows the message it
 * was built with as status text.
 */
package com.mivoza.huntthedragonfree;

class ShowMessageTask implements Runnable {

    final MainTitleActivity activity;
    private final String message;

    ShowMessageTask(MainTitleActivity activity, String message)
    {this.activity = activity;
        this.message = message;}

    @Override
    public void run()
    {
        activity.setProgressBarIndeterminateVisibility(false);
        activity.showStatus(message);
    }
}
