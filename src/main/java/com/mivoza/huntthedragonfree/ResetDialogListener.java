/*
 * Whatever dialog button id arrives, clears the activity's boardReady flag and only then calls
 * openOptionsAndFinish.
 */
package com.mivoza.huntthedragonfree;

import android.content.DialogInterface;

class ResetDialogListener implements DialogInterface.OnClickListener {

    final GameActivity activity;

    ResetDialogListener(GameActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        activity.boardReady = false;
        activity.openOptionsAndFinish();
    }//END onClick

}//END ResetDialogListener
