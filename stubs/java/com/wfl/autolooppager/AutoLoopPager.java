// Stand-in for the AutoLoopPager library (not served here): a ViewPager over a RecycleAdapter
// that advances by itself, from the last page back to the first, and draws page dots.
package com.wfl.autolooppager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AutoLoopPager extends ViewPager {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable advance = this::advance;
    private boolean autoPlay;
    private int autoDuration = 3000;
    private boolean indicatorAnimed;
    private float aspectRatio;
    private float indicatorPosition;

    public AutoLoopPager(Context context) {
        this(context, null);
    }

    public AutoLoopPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (indicatorAnimed) {
                    indicatorPosition = position + offset;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                indicatorPosition = position;
                invalidate();
                schedule();
            }
        });
    }

    public void setAdapter(RecycleAdapter<?> adapter) {
        setAdapter(adapter.pagerAdapter);
        indicatorPosition = getCurrentItem();
        schedule();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
    }

    public void setAutoDuration(int millis) {
        autoDuration = millis;
        schedule();
    }

    public void setIndicatorAnimed(boolean animed) {
        indicatorAnimed = animed;
    }

    /** Height is the width divided by this ratio; 0 leaves the measured height. */
    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    public void scrollTo(int position) {
        setCurrentItem(position, true);
    }

    private int count() {
        return getAdapter() == null ? 0 : getAdapter().getCount();
    }

    private void schedule() {
        removeCallbacks(advance);
        if (autoPlay && count() > 1 && isAttachedToWindow()) {
            postDelayed(advance, autoDuration);
        }
    }

    private void advance() {
        if (count() > 1) {
            setCurrentItem((getCurrentItem() + 1) % count(), true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnabled() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isEnabled() && super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = count();
        if (count < 2) {
            return;
        }
        float radius = 4 * getResources().getDisplayMetrics().density;
        float gap = 4 * radius;
        float left = getScrollX() + (getWidth() - (count - 1) * gap) / 2;
        float y = getHeight() - 3 * radius;
        paint.setColor(Color.argb(128, 255, 255, 255));
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * gap, y, radius, paint);
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(left + indicatorPosition * gap, y, radius, paint);
    }
}
