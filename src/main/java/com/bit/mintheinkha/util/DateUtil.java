package com.bit.mintheinkha.util;

public class DateUtil {

    /**
     * Builds the stored date-of-birth text "dd/MM/yyyy" from its parts, e.g. ("4", "7", "1990")
     * gives "04/07/1990".
     */
    public static String getFormatString(String day, String month, String year) {
        return String.format("%02d/%02d/%s", Integer.parseInt(day), Integer.parseInt(month), year);
    }
}
