/*
 * Shows one page of R.array.instruction_pages at a time in a single text view. previousPage and
 * nextPage move the page index one step and show that page, or do nothing at either end. The array
 * must hold at least one page, since onCreate shows pages[0] at once.
 */
package com.mivoza.huntthedragonfree;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Pages through the rules. Previous and next stop at the first and last page.
 */
public class InstructionsActivity extends Activity {

    float scale;
    ImageButton backButton;
    ImageButton previousButton;
    ImageButton nextButton;

    private TextView pageText;
    private String[] pages;
    /**
     * Index of the shown page; it starts at 0 to match the text set in onCreate.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        scale = LayoutUtils.applyBackground("background_instructions", layout, this);
        pages = getResources().getStringArray(R.array.instruction_pages);
        pageText = new TextView(this);
        LayoutUtils.setupTextView(pageText, pages[0], Color.WHITE, 56, 160, 160, 1600, 800, scale, layout, this);
        // The back, previous and next buttons share this one listener.
        InstructionsClickListener listener = new InstructionsClickListener(this);
        backButton = LayoutUtils.addButton(10, "button_back", 40, 40, 200, 100, listener, scale, layout, this);
        previousButton = LayoutUtils.addButton(20, "button_previous", 560, 1000, 300, 150, listener, scale, layout, this);
        nextButton = LayoutUtils.addButton(22, "button_next", 1060, 1000, 300, 150, listener, scale, layout, this);
    }

    void returnToOptions() {
        LayoutUtils.openScreen(this, OptionsActivity.class);
    }

    void previousPage() {
        // The index changes only after the bounds check, so it stays between 0 and pages.length -
        // 1. With a single page, both buttons do nothing.
        if (page > 0)
            pageText.setText(pages[--page]);
    }

    void nextPage() {
        if (page < pages.length - 1)
            pageText.setText(pages[++page]);
    }

}//END InstructionsActivity
