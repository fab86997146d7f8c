/*
 * Formats a double as its integer part: 3.9 gives "3", and -3.9 gives "-3".
 */
package com.elnora.dorrerex.utils;

public class NumberUtils {

    public static String doubleToString(double num) {

        return String.valueOf((int) num);

    }
}
