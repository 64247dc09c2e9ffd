// Stand-in for LoadingDots of the library com.eyalbira.loadingdots (not served on any registry
// reachable here): a LinearLayout that draws a row of dots of the set count, size and colour
// (still; the library's jumping animation is left out).
package com.eyalbira.loadingdots;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LoadingDots extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotsCount = 3;
    private int dotSize;

    public LoadingDots(Context context) {
        this(context, null);
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dotSize = Math.round(8 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    public void setDotsCount(int count) {
        dotsCount = count;
        requestLayout();
    }

    public void setDotsSizeRes(int dimenRes) {
        dotSize = getResources().getDimensionPixelSize(dimenRes);
        requestLayout();
    }

    public void setDotsColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(dotSize * (2 * dotsCount - 1), widthMeasureSpec),
                resolveSize(dotSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < dotsCount; i++) {
            canvas.drawCircle(dotSize * (2 * i + 0.5f), getHeight() / 2f, dotSize / 2f, paint);
        }
    }
}
