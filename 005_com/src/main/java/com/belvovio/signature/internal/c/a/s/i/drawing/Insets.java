/*
 * Primitive holding left, top and right as write-only ints. Each setter accepts any value,
 * including negatives.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class Insets extends Primitive
{
    private int left;

    public final void setLeft(int value)
    {
        this.left = value;
    }

    private int top;

    public final void setTop(int value)
    {
        this.top = value;
    }

    private int right;

    public final void setRight(int value)
    {
        this.right = value;
    }
}
