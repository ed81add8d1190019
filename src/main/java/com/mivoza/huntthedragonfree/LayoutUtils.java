/*
 * Lays out a game area of 1920 by 1200 design units on the device screen, scaling every size and
 * offset by screen height over 1200 and centring the area horizontally. applyBackground computes
 * that scale, replaces the content view and places the caller's layout in it at the centred
 * position. The add and setup helpers then take a scale and a layout, turn design units into
 * pixels with scaleToPixels and add views with matching margins. The remaining helpers look up
 * drawables by name, build animations and switch screens.
 */
package com.mivoza.huntthedragonfree;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LayoutUtils {
    /**
     * Divides by a float constant, so the integer input is not truncated. For example, a 1080 px
     * tall screen gives 0.9, and 2400 px gives 2.0.
     */
    public static float scale(int px){
        return px/1200.0f;
    }

    /**
     * Scale comes from the screen height (dimension 1), so the game fills the height and its width
     * becomes 1920 times scale. The same scale is returned for the caller to pass on to the other
     * helpers.
     */
    public static float applyBackground(String bg, RelativeLayout layout, Activity activity){
        float scale = scale(getScreenSize(activity, 1));
        layoutBackground(bg, scale, layout, activity);
        return scale;
    }//END applyBackground

    //rounds to nearest whole
    public static int scaleToPixels(int dp, float scale){
        // Rounds half up for non-negative products: 3 at scale 0.5 is 1.5, diff 0.5, giving 2, and
        // 49 at 0.5 is 24.5, giving 25. For negative products the cast truncates toward zero, so
        // diff is never positive and -4.7 becomes -4.
        float value = dp*scale;
        float diff = value - (int)(value);
        value = (diff<0.5) ? (int)(value) : (int)(value)+1;
        return (int)value;
    }//END scaleToPixels

    /**
     * Dimension 0 returns the width in pixels; any other value, not only 1, returns the height.
     */
    public static int getScreenSize(Activity activity, int dimension) {
        switch(dimension){
            case 0:
                return getDisplayMetrics(activity).widthPixels;
            default:
                return getDisplayMetrics(activity).heightPixels;
        }
    }//END getScreenSize


    @SuppressWarnings("ConstantConditions")
    public static int getDrawableId(Activity activity, String drawable){
        // Resources.getIdentifier looks up the fully qualified name "package:drawable/name", so
        // the type and package arguments can be null. It returns 0 when no drawable of that name
        // exists.
        String package_name = activity.getApplicationContext().getPackageName();
        Resources resources = activity.getResources();
        return resources.getIdentifier(package_name + ":drawable/" + drawable, null, null);
    }//END getDrawableId


    /**
     * Creates a Point object to offset the game by a certain
     * amount on devices wider than the game area.
     * (Offset to keep game centered.)
     */
    public static Point getGameOffset(float scale, Activity activity){
        Point point = new Point();
        // Takes half of the width left over after the game area. A 2560 by 1200 screen has scale
        // 1.0 and game width 1920, so x is (2560-1920)/2 = 320. Screens narrower than the game
        // width give a negative x, and y is always 0.
        point.x = (getScreenSize(activity, 0)-(int)(1920.0f*scale))/2;
        point.y = 0;
        return point;
    }//END getGameOffset

    public static DisplayMetrics getDisplayMetrics(Activity activity){
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }//END getDisplayMetrics


    public static ScaleAnimation createScaleAnimation(float initialScale, float scale, int pivotX, int pivotY, float backgroundScale, long duration){
        // The pivot arguments are halved with integer division before scaling, for example 99
        // becomes 49. The resulting pivot is an absolute pixel position within the animated view.
        ScaleAnimation scaleAnimation = new ScaleAnimation(initialScale, scale, initialScale, scale, scaleToPixels(pivotX / 2, backgroundScale), scaleToPixels(pivotY / 2, backgroundScale));
        scaleAnimation.setDuration(duration);
        // Keeps the final scale on the view after the animation ends instead of snapping back to
        // the start scale.
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }//END createScaleAnimation


    //Adds a scaled image view to the layout
    public static SpriteImageView addImageView(String drawable, int offsetX, int offsetY, int width, int height, int alpha, RelativeLayout layout, float scale, Activity activity) {
        // The view and its layout params both receive the same pixel size, so width 100 at scale
        // 0.5 is 50 px in each.
        SpriteImageView imageView = new SpriteImageView(activity.getApplicationContext(), scaleToPixels(width, scale), scaleToPixels(height, scale));
        imageView.setImageResource(LayoutUtils.getDrawableId(activity, drawable));
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(scaleToPixels(width, scale), scaleToPixels(height, scale));
        imageViewParams.leftMargin=scaleToPixels(offsetX, scale);
        imageViewParams.topMargin=scaleToPixels(offsetY, scale);
        // Both branches take an alpha from 0 (transparent) to 255 (opaque); setImageAlpha is used
        // from API 16.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN){
            //noinspection deprecation
            imageView.setAlpha(alpha);
        } else {
            imageView.setImageAlpha(alpha);
        }
        layout.addView(imageView, imageViewParams);
        return imageView;
    }//END addImageView



    public static void styleButton(ImageButton button, String drawable, int offsetX, int offsetY, int width, int height, float scale, RelativeLayout layout, Activity activity)
    {
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(scaleToPixels(width, scale), scaleToPixels(height, scale));
        imageViewParams.leftMargin=scaleToPixels(offsetX, scale);
        imageViewParams.topMargin=scaleToPixels(offsetY, scale);
        // Only the wrapped drawable is taken back out through getDrawable, so the button
        // background is the original image, sized by the button's layout params.
        ScaleDrawable scaleDrawable=new ScaleDrawable(activity.getResources().getDrawable(LayoutUtils.getDrawableId(activity, drawable)), 0, scaleToPixels(width, scale), scaleToPixels(height, scale));
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN){
            button.setBackgroundDrawable(scaleDrawable.getDrawable());
        } else {
            button.setBackground(scaleDrawable.getDrawable());
        }
        // Runs before the button joins the layout, so the button never makes the default click
        // sound.
        button.setSoundEffectsEnabled(false); //Disable the default click sound
        layout.addView(button, imageViewParams);
    }//END styleButton


    //Adds a styled button with the given id and click listener to the layout
    public static ImageButton addButton(int id, String drawable, int offsetX, int offsetY, int width, int height, View.OnClickListener listener, float scale, RelativeLayout layout, Activity activity){
        ImageButton button = new ImageButton(activity);
        // For ButtonClickListener to act on a click, the id must equal one of its switch cases.
        button.setId(id);
        button.setOnClickListener(listener);
        styleButton(button, drawable, offsetX, offsetY, width, height, scale, layout, activity);
        return button;
    }//END addButton


    /**
     * Leaves the activity for the given screen: the old screen is cleared and finished.
     */
    public static void openScreen(Activity activity, Class<?> screen){
        Intent intent = new Intent(activity, screen);
        // The fade transition below is used instead of the default animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags above replaced any earlier flags, so NO_ANIMATION has to be added after it to
        // stay set.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // finish follows startActivity so the next screen is launched before this one closes.
        // overridePendingTransition is called right after both so that it applies the fade
        // resources to this switch.
        activity.finish();
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }//END openScreen


    public static void setupTextView(TextView text, String value, int colour, int size, int offsetX, int offsetY, int width, int height, float scale, RelativeLayout layout, Activity activity){
        // Size is converted to pixels and set as COMPLEX_UNIT_PX so density is not applied a
        // second time; size 60 at scale 0.5 becomes 30 px.
        float textSize = scaleToPixels(size, scale);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(scaleToPixels(width, scale), scaleToPixels(height, scale));
        textViewParams.leftMargin=scaleToPixels(offsetX, scale);
        textViewParams.topMargin=scaleToPixels(offsetY, scale);
        text.setText(value);
        text.setTextColor(colour);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setShadowLayer(1.0f, 2.0f, 2.0f, Color.BLACK);
        text.setLayoutParams(textViewParams);
        // Added without explicit params, so the view keeps the params set on it above.
        layout.addView(text);
    }//END setupTextView


    /**
     * setAnimation, unlike startAnimation, does not invalidate the view, so the fade begins on the
     * next frame in which the view is drawn.
     */
    public static void fadeIn(SpriteImageView target, long fadeDuration){
        // Create a AlphaAnimation object instance and set the animation interpolator.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(fadeDuration);

        // Passing false lets the child keep its own decelerate interpolator instead of sharing one
        // from the set.
        AnimationSet aniSet = new AnimationSet(false);
        aniSet.addAnimation(animation);
        target.setAnimation(aniSet);
    }



//////////////////PRIVATE FUNCTIONS////////////////

    /**
     * This function is for internal use only. It is called
     * by applyBackground.
     */
    private static void layoutBackground(String bg, float scale, RelativeLayout layout, Activity activity){
        RelativeLayout backgroundLayout = new RelativeLayout(activity.getApplicationContext());
        // A new RelativeLayout becomes the whole content view, replacing whatever was set before.
        activity.setContentView(backgroundLayout);

        int deviceWidth = LayoutUtils.getScreenSize(activity, 0), deviceHeight = LayoutUtils.getScreenSize(activity, 1);
        int gameWidth = (int)(1920.0f*scale);
        int xOffset =  (deviceWidth-gameWidth)/2;

        // Same centring as getGameOffset. The caller's layout must not already have a parent, or
        // addView throws IllegalStateException, so each layout can only be placed once.
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(gameWidth, deviceHeight);
        backgroundParams.leftMargin=xOffset;
        backgroundParams.topMargin=0;
        backgroundLayout.addView(layout, backgroundParams);
        // The background is looked up by name, so bg must be a drawable resource name without its
        // extension.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN){
            layout.setBackgroundDrawable(activity.getResources().getDrawable(LayoutUtils.getDrawableId(activity, bg)));
        } else {
            layout.setBackground(activity.getResources().getDrawable(LayoutUtils.getDrawableId(activity, bg)));
        }
    }//END layoutBackground


}//END LayoutUtils
