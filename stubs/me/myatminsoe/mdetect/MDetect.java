// Stand-in for MDetect's MDetect object: MDetect is not served by the package registry.
// Written as Kotlin compiles an object (MDetect.INSTANCE); conversions go through Rabbit.
package me.myatminsoe.mdetect;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * Tells whether the device font renders Myanmar Unicode (otherwise it is taken to be a Zawgyi
 * font) and gives text in the encoding that font shows.
 */
public final class MDetect {

    public static final MDetect INSTANCE = new MDetect();

    private Boolean unicode;

    private MDetect() {
    }

    /**
     * Decides with the font a plain TextView of context draws with.
     */
    public void init(Context context) {
        unicode = rendersUnicode(new TextView(context).getPaint());
    }

    /**
     * Without init, decides on first use with the default font.
     */
    public boolean isUnicode() {
        if (unicode == null) {
            unicode = rendersUnicode(new Paint());
        }
        return unicode;
    }

    /**
     * Unicode text as the device font shows it: unchanged on a Unicode font, else in Zawgyi.
     */
    public String getText(String unicodeText) {
        return isUnicode() ? unicodeText : Rabbit.uni2zg(unicodeText);
    }

    /**
     * A Zawgyi font draws the virama of KA, VIRAMA, KA as a mark over the first KA, so the three
     * are exactly as wide as two KAs; any other font (a Unicode one stacks the second KA under the
     * first) gives another width.
     */
    private static boolean rendersUnicode(Paint paint) {
        return paint.measureText("\u1000\u1039\u1000") != paint.measureText("\u1000\u1000");
    }
}
