/*
 * Stand-in for the Alibaba UTDID device-id storage (com.ta.utdid2): g (string helper),
 * written from this app's first-commit caller com.ta.utdid2.b.a.c.
 */
package com.ta.utdid2.a.a;

public class g {

    /**
     * true when the string is null or empty
     */
    public static boolean a(String s) {
        return s == null || s.length() <= 0;
    }
}
