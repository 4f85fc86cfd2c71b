/*
 * Mutable pair of public width and height ints, with no checks on either.
 */
package com.belvovio.signature.internal.font2;

public class IntPair {
    public int width;
    public int height;
}
