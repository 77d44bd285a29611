/*
 * A null-safe emptiness test for strings; whitespace such as " " counts as not empty.
 */
package com.zalrilin.qile.util;

public class IsEmtry {
    /** True for null or "". */
    public static boolean isEmtry(String s) {
        return s == null || s.length() == 0;
    }
}
