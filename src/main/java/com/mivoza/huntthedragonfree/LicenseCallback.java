/*
 * Receives the outcome of the license check and reports it on the title activity, doing nothing
 * once that activity is finishing. A pass posts a status, plays a sound and sets the shared
 * checkingLicense flag that OptionsClickListener needs before it opens options. A refusal clears
 * that flag and posts dialog 1 or 0. An error stores its code on the activity and posts dialog 2.
 */
package com.mivoza.huntthedragonfree;

import com.google.android.vending.licensing.LicenseCheckerCallback;

class LicenseCallback implements LicenseCheckerCallback {

    final MainTitleActivity activity;

    LicenseCallback(MainTitleActivity activity)
    {this.activity = activity;}

    @Override
    public void allow(int i)
    {
        if(!activity.isFinishing())
        {
            activity.postStatus("License check passed...");
            activity.playSound(12);
            MainTitleActivity.checkingLicense = true;
        }
    }

    @Override
    public void dontAllow(int licenseCheck)
    {
        if(!activity.isFinishing())
        {
            activity.postStatus("License check failed...");
            MainTitleActivity.checkingLicense = false;
            // 291 asks for a retry
            if(licenseCheck == 291)
                activity.postDialog(1);
            else
                activity.postDialog(0);
        }
    }

    @Override
    public void applicationError(int i)
    {
        if(!activity.isFinishing())
        {
            activity.postStatus((new StringBuilder()).append("License check error with code:").append(i).toString());
            activity.licenseErrorCode = i;
            activity.postDialog(2);
        }
    }
}
