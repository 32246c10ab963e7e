package com.u1city.androidframe.common.b;

import java.util.List;

/**
 * Stand-in for the u1city framework's list helper (not served).
 */
public class c {

    /** Whether the list is null or empty. */
    public static boolean b(List<?> list) {
        return list == null || list.isEmpty();
    }
}
