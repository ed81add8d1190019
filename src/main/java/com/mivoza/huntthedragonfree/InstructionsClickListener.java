/*
 * Routes clicks on the instructions screen's buttons by view id: id 10 returns to the options
 * screen, 20 turns to the previous page and 22 to the next page. Each of these first starts a 300
 * ms scale animation from 0.9 to 1.0 on the matching button, using the activity's scale.
 */
package com.mivoza.huntthedragonfree;

import android.view.View;
import android.view.animation.ScaleAnimation;

class InstructionsClickListener implements View.OnClickListener {

    final InstructionsActivity activity;

    InstructionsClickListener(InstructionsActivity activity)
    {this.activity = activity;}

    @Override
    public void onClick(View view)
    {
        ScaleAnimation scaleAnimation;
        switch (view.getId())
        {
            // Any other view id falls through here with no animation and no navigation.
            default:
                break;
            case 10:
                scaleAnimation = LayoutUtils.createScaleAnimation(0.9F, 1.0F, 98, 99, activity.scale, 300L);
                activity.backButton.startAnimation(scaleAnimation);
                activity.returnToOptions();
                break;
            case 20:
                scaleAnimation = LayoutUtils.createScaleAnimation(0.9F, 1.0F, 103, 103, activity.scale, 300L);
                activity.previousButton.startAnimation(scaleAnimation);
                activity.previousPage();
                break;
            case 22:
                scaleAnimation = LayoutUtils.createScaleAnimation(0.9F, 1.0F, 103, 103, activity.scale, 300L);
                activity.nextButton.startAnimation(scaleAnimation);
                activity.nextPage();
                break;
        }
    }
}
