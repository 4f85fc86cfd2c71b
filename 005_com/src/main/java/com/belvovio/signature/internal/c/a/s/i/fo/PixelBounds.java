/*
 * Holds an int pixel width and height plus four short edge coordinates, all set once through the
 * constructor and read back through getters with no method that changes them.
 */
package com.belvovio.signature.internal.c.a.s.i.fo;

public class PixelBounds
{
    private int pixelWidth;
    private int pixelHeight;
    private short left;
    private short top;
    private short right;
    private short bottom;
    
    /**
     * Arguments are stored as given, and nothing ties left and right or top and bottom to the
     * pixel width or height.
     */
    public PixelBounds(final int pixelWidth, final int pixelHeight, final short left, final short top, final short right, final short bottom) {
        this.pixelWidth = pixelWidth;
        this.pixelHeight = pixelHeight;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    public int getPixelWidth() {
        return this.pixelWidth;
    }
    
    public int getPixelHeight() {
        return this.pixelHeight;
    }
    
    public short getLeft() {
        return this.left;
    }
    
    public short getTop() {
        return this.top;
    }
    
    public short getRight() {
        return this.right;
    }
    
    public short getBottom() {
        return this.bottom;
    }
}
