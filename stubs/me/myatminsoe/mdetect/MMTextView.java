// Stand-in for MDetect's MMTextView: MDetect is not served by the package registry.
package me.myatminsoe.mdetect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that is given Unicode text and shows it in the encoding of the device font. It takes
 * no XML attributes of its own.
 */
public class MMTextView extends TextView {

    public MMTextView(Context context) {
        super(context);
    }

    public MMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null type shows the text as a plain (non-editable, non-spannable) text.
     */
    public void setMMText(String text, BufferType type) {
        setText(MDetect.INSTANCE.getText(text), type == null ? BufferType.NORMAL : type);
    }
}
