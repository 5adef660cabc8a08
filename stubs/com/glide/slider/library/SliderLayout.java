// Stand-in for GlideSlider's SliderLayout: GlideSlider is not served by the package registry.
// A small working replacement: a ViewPager of the added slides that cycles them.
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the added slides and, once started, moves to the next one every duration
 * milliseconds, wrapping to the first after the last. It takes no XML attributes.
 */
public class SliderLayout extends FrameLayout {

    public enum Transformer {
        Default
    }

    public enum PresetIndicators {
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        final int gravity;

        PresetIndicators(int gravity) {
            this.gravity = gravity;
        }
    }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % slides.size(), true);
            }
            handler.postDelayed(this, duration);
        }
    };
    private PagerIndicator presetIndicator;
    private long duration = 4000;
    private boolean stopCyclingWhenTouch = true;
    private boolean cycling;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = slides.get(position).getView();
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addSlider(BaseSliderView slider) {
        slides.add(slider);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Default slides pages side by side, as the ViewPager does by itself.
     */
    public void setPresetTransformer(Transformer transformer) {
        viewPager.setPageTransformer(false, null);
    }

    /**
     * Shows the layout's own indicator at the preset's place, unless a custom one replaces it.
     */
    public void setPresetIndicator(PresetIndicators preset) {
        if (presetIndicator == null) {
            presetIndicator = new PagerIndicator(getContext());
            addView(presetIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, preset.gravity));
            presetIndicator.setViewPager(viewPager);
        } else {
            ((LayoutParams) presetIndicator.getLayoutParams()).gravity = preset.gravity;
            presetIndicator.requestLayout();
        }
    }

    /**
     * Slides of the app carry no description bar, so the animation is only accepted.
     */
    public void setCustomAnimation(DescriptionAnimation animation) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Restarts the cycle: the next slide shows after duration milliseconds.
     */
    public void startAutoCycle() {
        cycling = true;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, duration);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(cycle);
    }

    /**
     * When true, a touch on the slider stops the cycle; when false, cycling goes on while touched.
     */
    public void stopCyclingWhenTouch(boolean stop) {
        stopCyclingWhenTouch = stop;
    }

    /**
     * Shows the slide position on indicator (a view placed elsewhere in the layout) instead of
     * the layout's own one.
     */
    public void setCustomIndicator(PagerIndicator indicator) {
        if (presetIndicator != null) {
            removeView(presetIndicator);
            presetIndicator = null;
        }
        indicator.setViewPager(viewPager);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (stopCyclingWhenTouch && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopAutoCycle();
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * A started cycle pauses while the layout is off the window and goes on when it is back.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(cycle);
        if (cycling) {
            handler.postDelayed(cycle, duration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
