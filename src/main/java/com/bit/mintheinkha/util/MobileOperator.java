/*
 * Pairs each Myanmar mobile operator with a display name and a pattern for a full number starting
 * with 09, 959 or +959. For example, "09971234567" is 09, then 9 and 7, then seven digits, which
 * matches OOREDOO.
 */
package com.bit.mintheinkha.util;

public enum MobileOperator {
    OOREDOO("Ooredoo",  "^((09|\\+?959)9(8|7|6|5)\\d{7})$"),
    TELENOR("Telenor",  "^((09|\\+?959)7(9|8|7|6|5)\\d{7})$"),
    MPT("MPT", "^((09|\\+?959)(2(0|1|2|3|4)\\d{5}|2(5|6)\\d{7}|4(0|2|4|5|8)\\d{7}|4(1|3|7|9)\\d{6}|5(0|1|2|3|4|5|6)\\d{5}|73\\d{6}|8(3|5|6|7)\\d{5}|89\\d{7}|91\\d{6}))$"),
    MEC("MEC",   "^((09|\\+?959)3((0|1|2|3|6)\\d{6}|(4|5)\\d{7}))$"),
    MYTEL("MyTel",  "^((09|\\+?959)6(9|8|7|6)\\d{7})$");

    private final String name;
    private final String regEx;

    MobileOperator(String name, String regEx) {
        this.name = name;
        this.regEx = regEx;
    }

    public String getName() {
        return name;
    }

    public String getRegEx() {
        return regEx;
    }
}
