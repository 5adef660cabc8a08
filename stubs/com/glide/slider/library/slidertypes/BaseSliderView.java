// Stand-in for GlideSlider's BaseSliderView: GlideSlider is not served by the package registry.
// Only the members the app calls; the image is loaded through the real Glide.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * One slide of a SliderLayout: an image URL with its Glide options, a description and the
 * listeners. Setters return this so calls can be chained.
 */
public abstract class BaseSliderView {

    public interface ImageLoadListener {
        void onStart(BaseSliderView target);

        void onEnd(boolean result, BaseSliderView target);

        void onDrawableLoaded(Drawable drawable);
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context context;
    private String url;
    private String description;
    private RequestOptions requestOptions = new RequestOptions();
    private boolean progressBarVisible;
    private ImageLoadListener imageLoadListener;
    private OnSliderClickListener onSliderClickListener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView description(String description) {
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public BaseSliderView setRequestOption(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
        return this;
    }

    public BaseSliderView setProgressBarVisible(boolean visible) {
        this.progressBarVisible = visible;
        return this;
    }

    public BaseSliderView setOnImageLoadListener(ImageLoadListener listener) {
        this.imageLoadListener = listener;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.onSliderClickListener = listener;
        return this;
    }

    /**
     * The view the SliderLayout pages through; called once per page it creates.
     */
    public abstract View getView();

    /**
     * Makes the view open the click listener and loads the image into imageView, showing progress
     * (when set visible) until Glide reports the end of the load.
     */
    protected void bindEventAndShow(View view, ImageView imageView, @Nullable View progress) {
        view.setOnClickListener(v -> {
            if (onSliderClickListener != null) {
                onSliderClickListener.onSliderClick(this);
            }
        });
        if (progress != null) {
            progress.setVisibility(progressBarVisible ? View.VISIBLE : View.GONE);
        }
        if (imageLoadListener != null) {
            imageLoadListener.onStart(this);
        }
        Glide.with(context).load(url).apply(requestOptions).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadEnded(progress, false, null);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadEnded(progress, true, resource);
                return false;
            }
        }).into(imageView);
    }

    private void loadEnded(@Nullable View progress, boolean result, @Nullable Drawable drawable) {
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        if (imageLoadListener != null) {
            imageLoadListener.onEnd(result, this);
            if (drawable != null) {
                imageLoadListener.onDrawableLoaded(drawable);
            }
        }
    }
}
