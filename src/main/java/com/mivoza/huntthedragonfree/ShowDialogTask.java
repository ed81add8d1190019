/*
 * Runnable that hides the activity's indeterminate progress spinner and then shows the dialog
 * whose id it was built with.
 */
package com.mivoza.huntthedragonfree;

class ShowDialogTask implements Runnable {

    final MainTitleActivity activity;
    private final int dialogId;

    ShowDialogTask(MainTitleActivity activity, int dialogId)
    {this.activity = activity;
        this.dialogId = dialogId;}

    @Override
    public void run()
    {
        activity.setProgressBarIndeterminateVisibility(false);
        activity.showDialog(dialogId);
    }
}
