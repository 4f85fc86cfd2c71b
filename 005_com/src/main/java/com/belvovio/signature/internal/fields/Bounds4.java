/*
 * Holds a mutable rectangle as four integer edges, all set by the constructor.
 */
package com.belvovio.signature.internal.fields;

final class Bounds4 {
    int left;
    int top;
    int right;
    int bottom;

    Bounds4(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
