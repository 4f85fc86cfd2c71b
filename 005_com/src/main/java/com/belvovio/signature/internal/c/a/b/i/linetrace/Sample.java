/*
 * Plain holder of an integer x, y position with a float weight per axis.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

class Sample
{
    public int x;
    public int y;
    public float weightX;
    public float weightY;
}
