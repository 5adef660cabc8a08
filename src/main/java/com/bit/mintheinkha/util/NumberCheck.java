/*
 * Returns true only for text that Long.parseLong accepts, such as "0912345678" or "+959"; "12a"
 * and null both give false.
 */
package com.bit.mintheinkha.util;

public class NumberCheck {

    public boolean checknumbercode(String number){
        try {
            Long.parseLong(number);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }

    }
}
