/*
 * Text view whose typeface follows a saved font choice. Each constructor calls init after super.
 * Init sets the bundled Zawgyi-One asset font when Prefs.getDefaultFont matches "FONT_ZAWGYI"
 * ignoring case, and the system default otherwise; being public, init can be called again to
 * reapply it.
 */
package com.bit.mintheinkha.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bit.mintheinkha.preferences.Prefs;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        if (Prefs.getDefaultFont().equalsIgnoreCase("FONT_ZAWGYI")) {
            // The asset is loaded anew for every view created and on every init call.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Zawgyi-One.ttf"));
        } else {
            setTypeface(Typeface.DEFAULT);
        }
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextView(Context context) {
        super(context);
        init();
    }
}
