/*
 * Holds three final references with no equality or hashing of its own, and prints them in
 * parentheses separated by commas.
 */
package com.belvovio.signature.internal.util.tuple;

import com.belvovio.signature.internal.core.api.barcode.impl.arrays.StringUtils;

/**
 * Simple triple class
 */
public class Triple<T1, T2, T3> {
    public final T1 first;
    public final T2 second;
    public final T3 third;

    public Triple(T1 first, T2 second, T3 third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public String toString()
    {
        // The placeholders {0} to {2} take first, second and third in that order.
        return StringUtils.format("({0}, {1}, {2})", new Object[] { first, second, third });
    }
}
