package com.u1city.androidframe.common.b;

/**
 * Stand-in for the u1city framework's number helper (not served).
 */
public class b {

    /** The string as an int, 0 when it is not a number. */
    public static int a(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
