/*
 * A NumberPicker that gives its EditText children the title font when the device renders Unicode.
 * Each of the three addView overloads overridden here first adds the child through the superclass
 * and then passes it to updateView, so an input field added through any of them is restyled as it
 * is added.
 */
package com.bit.mintheinkha.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import me.myatminsoe.mdetect.MDetect;

public class CustomNumberPicker extends NumberPicker {

    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    /**
     * Only EditText children on Unicode devices are changed; other children, and all children on
     * Zawgyi devices, keep their font.
     */
    public final void updateView(View child) {
        if (child instanceof EditText && MDetect.INSTANCE.isUnicode()) {
            ((EditText)child).setTypeface(Util.ChangeTitleFont(getContext()));
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

}
