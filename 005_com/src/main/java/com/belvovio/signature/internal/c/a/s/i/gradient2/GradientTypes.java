/*
 * Declares the gradient cycle modes and color spaces that the gradient paint classes take as
 * parameters.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient2;

public class GradientTypes {
    public static enum CycleMethod
    {
        NO_CYCLE, 
        REFLECT, 
        REPEAT;
    }

    public static enum ColorSpace2
    {
        SRGB, 
        LINEAR_RGB;
    }
}
