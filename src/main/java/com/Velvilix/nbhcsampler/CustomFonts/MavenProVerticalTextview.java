/*
 * Shows a TextView's text rotated a quarter turn, in the MavenPro-Regular font loaded from the
 * app's assets. Measurement and frame placement swap width and height. draw then rotates the
 * canvas: clockwise by default, or counter-clockwise when the layout asks for bottom vertical
 * gravity, which the constructor turns into top gravity.
 */
package com.Velvilix.nbhcsampler.CustomFonts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MavenProVerticalTextview extends TextView {
    final boolean topDown;

    public MavenProVerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(  Typeface.createFromAsset(getContext().getAssets(),"MavenPro-Regular.ttf"));


        final int gravity = getGravity();
        if(Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else
            topDown = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the two specs exchanged, so the text is laid out as if horizontal, then
        // reports the result with width and height swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Swaps the frame's width and height again, so getWidth and getHeight hold the unrotated
        // text size that draw uses.
        return super.setFrame(l, t, l + (b - t), t + (r - l));
    }

    @Override
    public void draw(Canvas canvas) {
        if(topDown){
            // Shifts right by the text height, which is the on-screen width, so a 90-degree turn
            // keeps the text inside the view.
            canvas.translate(getHeight(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getWidth());
            canvas.rotate(-90);
        }

        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());

        canvas.restore();

        super.draw(canvas);
    }
}
