/*
 * Picks the greater or the lesser of two values through the first one's compareTo; when they
 * compare equal, both methods return the second argument.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class Comparables {
    public static <T> T max(Comparable<T> c1, Comparable<T> c2) {
        return c1.compareTo((T) c2) > 0 ? (T) c1 : (T) c2;
    }

    public static <T> T min(Comparable<T> c1, Comparable<T> c2) {
        return c1.compareTo((T) c2) < 0 ? (T) c1 : (T) c2;
    }
}
