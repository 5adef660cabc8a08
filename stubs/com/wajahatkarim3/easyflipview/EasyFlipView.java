// Stand-in for EasyFlipView: the library is not served by the package registry.
// A small working replacement with only the members the app calls.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A card with two sides, given as its two children: the first is the front side, shown at the
 * start, and the second the back side. flipTheView() turns it over to the other side. It takes no
 * XML attributes.
 */
public class EasyFlipView extends FrameLayout {

    public enum FlipState {
        FRONT_SIDE, BACK_SIDE
    }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private static final long HALF_FLIP_MILLIS = 200;

    private FlipState currentSide = FlipState.FRONT_SIDE;
    private OnFlipAnimationListener onFlipListener;

    public EasyFlipView(Context context) {
        this(context, null);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showSide();
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        onFlipListener = listener;
    }

    /**
     * Turns the card edge-on, swaps the shown side, turns it back, and then tells the listener
     * which side now shows.
     */
    public void flipTheView() {
        animate().rotationY(90).setDuration(HALF_FLIP_MILLIS).withEndAction(() -> {
            currentSide = currentSide == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
            showSide();
            setRotationY(-90);
            animate().rotationY(0).setDuration(HALF_FLIP_MILLIS).withEndAction(() -> {
                if (onFlipListener != null) {
                    onFlipListener.onViewFlipCompleted(this, currentSide);
                }
            });
        });
    }

    private void showSide() {
        if (getChildCount() < 2) {
            return;
        }
        getChildAt(0).setVisibility(currentSide == FlipState.FRONT_SIDE ? View.VISIBLE : View.INVISIBLE);
        getChildAt(1).setVisibility(currentSide == FlipState.BACK_SIDE ? View.VISIBLE : View.INVISIBLE);
    }
}
