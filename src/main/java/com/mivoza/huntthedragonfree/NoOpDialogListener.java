package com.mivoza.huntthedragonfree;

import android.content.DialogInterface;

/**
 * Used for the dialog button that only dismisses the dialog. The activity reference is stored but
 * never read.
 */
class NoOpDialogListener implements DialogInterface.OnClickListener {

    final GameActivity activity;

    NoOpDialogListener(GameActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        //Nothing to do; the dialog just closes
    }//END onClick

}//END NoOpDialogListener
