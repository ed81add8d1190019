/*
 * Finishes the title activity on any click of the dialog button it listens to, ignoring the button
 * index.
 */
package com.mivoza.huntthedragonfree;

import android.content.DialogInterface;

class FinishClickListener implements android.content.DialogInterface.OnClickListener {

    final MainTitleActivity activity;

    FinishClickListener(MainTitleActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {activity.finish();}
}
