/*
 * Offers two buttons, play and instructions, and opens GameActivity or InstructionsActivity when
 * one is pressed. The activity serves as its own click listener.
 */
package com.mivoza.huntthedragonfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * The menu between the title, the game and the instructions.
 */
public class OptionsActivity extends Activity implements View.OnClickListener {

    private ImageButton playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        float scale = LayoutUtils.applyBackground("background_options", layout, this);
        playButton = LayoutUtils.addButton(20, "button_play", 760, 400, 400, 200, this, scale, layout, this);
        LayoutUtils.addButton(22, "button_instructions", 760, 700, 400, 200, this, scale, layout, this);
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by reference, not by id, so any click other than play opens the
        // instructions; only these two buttons use this listener.
        if (view == playButton)
            LayoutUtils.openScreen(this, GameActivity.class);
        else
            LayoutUtils.openScreen(this, InstructionsActivity.class);
    }

}//END OptionsActivity
