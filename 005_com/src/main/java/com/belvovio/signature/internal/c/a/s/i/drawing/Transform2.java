/*
 * Primitive that keeps a settable int matrix by reference, with no checks.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Transform2 extends Primitive {
    private int[][] matrix;

    public final void setMatrix(int[][] value) {
        this.matrix = value;
    }
}
