package com.mivoza.huntthedragonfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /** Clicks the view with the id and returns the screen that opened, after the fade change. */
    static String clickAndOpen(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION, next.getFlags());
        assertEquals(R.anim.fadein, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        return next.getComponent().getClassName();
    }

    @Test
    public void playOpensTheGame() {
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        assertEquals(GameActivity.class.getName(), clickAndOpen(options, 20));
    }

    @Test
    public void instructionsOpenTheInstructions() {
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        assertEquals(InstructionsActivity.class.getName(), clickAndOpen(options, 22));
    }

    @Test
    public void pagesTurnAndStopAtBothEnds() {
        InstructionsActivity instructions = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
        String[] pages = instructions.getResources().getStringArray(R.array.instruction_pages);
        instructions.findViewById(20).performClick();
        assertTrue(ShownText.of(instructions).contains(pages[0]));
        for (int i = 1; i <= pages.length; i++)
            instructions.findViewById(22).performClick();
        assertTrue(ShownText.of(instructions).contains(pages[pages.length - 1]));
        instructions.findViewById(20).performClick();
        assertTrue(ShownText.of(instructions).contains(pages[pages.length - 2]));
    }

    @Test
    public void backReturnsToOptions() {
        InstructionsActivity instructions = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
        assertEquals(OptionsActivity.class.getName(), clickAndOpen(instructions, 10));
    }
}
