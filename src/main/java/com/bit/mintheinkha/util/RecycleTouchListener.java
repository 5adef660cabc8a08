/*
 * Feeds every intercepted event to the GestureDetector built in the constructor. Taps are reported
 * from onInterceptTouchEvent, on the event that completes them, while long presses are reported
 * from the detector's own onLongPress callback. Rows whose adapter position is NO_POSITION, such
 * as a row being removed, are skipped in both cases, as are touches outside any row or with no
 * listener set.
 */
package com.bit.mintheinkha.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView row into ClickListener calls with the row's
 * adapter position. The touch is not consumed, so views inside the row still get it.
 */
public class RecycleTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ClickListener {
        void onListClick(View view, int position);

        void onListLongClick(View view, int position);
    }

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public RecycleTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the up event of a single tap as
                // handled, which onInterceptTouchEvent uses as its tapped flag. The other
                // callbacks of SimpleOnGestureListener return false.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null && recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                    clickListener.onListLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        boolean tapped = gestureDetector.onTouchEvent(e);
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (tapped && child != null && clickListener != null) {
            int position = rv.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onListClick(child, position);
            }
        }
        // Returning false never claims the gesture, so scrolling and the row's own views keep
        // working. It also means RecyclerView never routes later events to onTouchEvent, which can
        // therefore stay empty.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
