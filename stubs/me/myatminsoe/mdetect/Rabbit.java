// Stand-in for MDetect's Rabbit converter: MDetect is not served by the package registry.
// The conversion is handed to the served com.google.myanmartools transliterators.
package me.myatminsoe.mdetect;

import com.google.myanmartools.TransliterateU2Z;
import com.google.myanmartools.TransliterateZ2U;

/**
 * Converts Myanmar text between the Unicode and Zawgyi encodings. Null stays null.
 */
public final class Rabbit {

    private static final TransliterateU2Z UNI_TO_ZG = new TransliterateU2Z("Unicode to Zawgyi");
    private static final TransliterateZ2U ZG_TO_UNI = new TransliterateZ2U("Zawgyi to Unicode");

    private Rabbit() {
    }

    public static String uni2zg(String unicode) {
        return unicode == null ? null : UNI_TO_ZG.convert(unicode);
    }

    public static String zg2uni(String zawgyi) {
        return zawgyi == null ? null : ZG_TO_UNI.convert(zawgyi);
    }
}
