package com.mivoza.huntthedragonfree;

import android.content.Intent;
import android.view.View;

class OptionsClickListener implements android.view.View.OnClickListener {

    final MainTitleActivity activity;

    OptionsClickListener(MainTitleActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View view)
    {
        Intent intent;
        // The options screen only opens after LicenseCallback.allow has set this flag. Otherwise
        // the click does nothing.
        if(MainTitleActivity.checkingLicense)
        {
            intent = new Intent(activity, OptionsActivity.class);
            // 0x4000000 is FLAG_ACTIVITY_CLEAR_TOP and 0x10000 is FLAG_ACTIVITY_NO_ANIMATION. The
            // fade transition below is used instead of the default animation.
            intent.setFlags(0x4000000);
            intent.addFlags(0x10000);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.layout.fadein, R.layout.fadeout);
        }
    }
}
