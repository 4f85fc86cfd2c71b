/*
 * Holds three ints (width, height and depth) that are set once by the constructor; the class has
 * getters but no method that changes them.
 */
package com.belvovio.signature.internal.c.a.s.i.fo;

public class Dimensions
{
    private int width;
    private int height;
    private int depth;
    
    public Dimensions(final int width, final int height, final int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }
    
    public int getWidth() {
        return this.width;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public int getDepth() {
        return this.depth;
    }
}
