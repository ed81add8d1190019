package com.mivoza.huntthedragonfree;

import android.content.Context;
import android.widget.ImageView;

/**
 * An ImageView that always measures to the pixel size it was made with.
 */
public class SpriteImageView extends ImageView {

    private final int width;
    private final int height;

    public SpriteImageView(Context context, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored, so a parent's limits never resize the view. The sizes
        // are in pixels.
        setMeasuredDimension(width, height);
    }

}//END SpriteImageView
