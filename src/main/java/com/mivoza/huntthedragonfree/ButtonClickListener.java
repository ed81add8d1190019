/*
 * Routes each click from the game's buttons to the GameActivity it was built with, choosing the
 * action by the clicked view's numeric id. Ids 10 and 12 first start a 300 ms grow-back animation
 * on the activity's exitButton and then hand control to the activity, while each other listed id
 * calls one activity handler. Any other id is ignored, so a button only does something if its id,
 * as set for example through LayoutUtils.addButton, equals one of these cases.
 */
package com.mivoza.huntthedragonfree;

import android.view.View;
import android.view.animation.ScaleAnimation;

class ButtonClickListener implements View.OnClickListener{

    final GameActivity activity;

    ButtonClickListener(GameActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        switch(view.getId()){
            case 10:
                //Animate
                ScaleAnimation scaleAnimation = LayoutUtils.createScaleAnimation(0.9f, 1.0f, 98, 99, activity.backgroundScale, 300);
                activity.exitButton.startAnimation(scaleAnimation);
                activity.openOptionsAndFinish();
                break;
            case 12:
                //Animate
                scaleAnimation = LayoutUtils.createScaleAnimation(0.9f, 1.0f, 98, 99, activity.backgroundScale, 300);
                activity.exitButton.startAnimation(scaleAnimation);
                activity.returnToMainMenu();
                break;
            case 20: //Weapon
                activity.onWeaponPressed();
                break;
            case 22: //Spell
                activity.onSpellPressed();
                break;
            case 24: //Potion
                activity.onPotionPressed();
                break;
            case 26: //Treasure
                activity.onTreasurePressed();
                break;
            case 30:
                activity.onScrollEPressed();
                break;
            case 32:
                activity.onScrollFPressed();
                break;
            case 34:
                activity.onScrollGPressed();
                break;
            case 36:
                activity.onScrollHPressed();
                break;
            case 40:
                activity.onScrollAPressed();
                break;
            case 42:
                activity.onScrollBPressed();
                break;
            case 44:
                activity.onScrollCPressed();
                break;
            case 46:
                activity.onScrollDPressed();
                break;
            case 50: //cameraUp
                activity.onCcUpPressed();
                break;
            case 52: //cameraDown
                activity.onCcDownPressed();
                break;
            case 54: //cameraLeft
                activity.onCcLeftPressed();
                break;
            case 56: //cameraRight
                activity.onCcRightPressed();
                break;
            // Views whose id matches no case, including views with no id set, fall through here
            // and nothing happens.
            default:
                break;
        }//END switch
    }//END onClick

}//END ButtonClickListener
