/*
 * Stand-in for the ColorSeekBar library (com.rtugeek.android.colorseekbar), which no registry
 * here serves: only the members ExamActivity uses. A horizontal bar blends the seed colours;
 * a thumb marks the position (0..maxPosition) that a touch or setColorBarPosition picks, and
 * the listener gets that position and its colour. A listener set after the position is told
 * the current one at once.
 */
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private int[] colorSeeds = {Color.BLACK, Color.WHITE};
    private int maxPosition = 100;
    private int colorBarPosition = 0;
    private float barHeight = 2;
    private float thumbHeight = 20;
    private float barMargin = 5;
    private OnColorChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxPosition() {
        return maxPosition;
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = Math.max(1, maxPosition);
        invalidate();
    }

    public void setColorSeeds(int[] colorSeeds) {
        this.colorSeeds = colorSeeds.length > 1 ? colorSeeds.clone() : new int[] {colorSeeds[0], colorSeeds[0]};
        invalidate();
    }

    /** This stand-in draws no alpha bar; the colour keeps the alpha of its seeds. */
    public void setShowAlphaBar(boolean show) {
    }

    public void setBarHeight(float dp) {
        barHeight = dp;
        requestLayout();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp;
        requestLayout();
    }

    public void setBarMargin(float dp) {
        barMargin = dp;
        requestLayout();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = Math.max(0, Math.min(maxPosition, position));
        invalidate();
        notifyListener();
    }

    /** The colour at the current position, blended between its two nearest seeds. */
    private int getColor() {
        float at = (float) colorBarPosition / maxPosition * (colorSeeds.length - 1);
        int i = Math.min((int) at, colorSeeds.length - 2);
        float f = at - i;
        int a = colorSeeds[i], b = colorSeeds[i + 1];
        return Color.argb(mix(Color.alpha(a), Color.alpha(b), f), mix(Color.red(a), Color.red(b), f),
                mix(Color.green(a), Color.green(b), f), mix(Color.blue(a), Color.blue(b), f));
    }

    public int getAlphaValue() {
        return Color.alpha(getColor());
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    private static int mix(int from, int to, float f) {
        return Math.round(from + (to - from) * f);
    }

    private void notifyListener() {
        if (listener != null) {
            // This stub always passes 0 as the alpha bar position because it keeps no alpha bar,
            // unlike the library, whose listener gets the position of its alpha bar.
            listener.onColorChangeListener(colorBarPosition, 0, getColor());
        }
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(px(Math.max(thumbHeight, barHeight) + 2 * barMargin));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = px(thumbHeight) / 2;
        float left = getPaddingLeft() + radius, right = getWidth() - getPaddingRight() - radius;
        float centerY = getHeight() / 2f, half = px(barHeight) / 2;
        paint.setShader(new LinearGradient(left, 0, right, 0, colorSeeds, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, centerY - half, right, centerY + half, paint);
        paint.setShader(null);
        paint.setColor(getColor());
        canvas.drawCircle(left + (right - left) * colorBarPosition / maxPosition, centerY, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = px(thumbHeight) / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius;
        if (width <= 0) {
            return false;
        }
        float x = event.getX() - getPaddingLeft() - radius;
        int position = Math.round(x / width * maxPosition);
        if (Math.max(0, Math.min(maxPosition, position)) != colorBarPosition) {
            setColorBarPosition(position);
        }
        return true;
    }
}
