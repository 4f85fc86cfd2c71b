/*
 * Mutable record of a layer's edges, size, opacity, blend mode key and per-row lengths. The
 * two-argument constructor copies edges, opacity and blend mode key from the layer, but width and
 * height from the separate bounds rectangle. The stored size therefore need not equal right minus
 * left or bottom minus top. The no-argument constructor leaves every value at zero or null, to be
 * filled in through the setters.
 */
package com.belvovio.signature.internal.c.a.i.internal.psdlayer;

import com.belvovio.signature.internal.drawing.Rectangle2;

public class LayerBounds {
    private int left;
    private int right;
    private int top;
    private int bottom;
    private int width;
    private int height;
    private byte opacity;
    private long blendModeKey;
    /**
     * The setter stores the caller's array itself and the getter returns that same array, so
     * changes made through either are shared. It stays null after either constructor until set.
     */
    private int[] rowLengths;

    public int getLeft() {
        return left;
    }

    public void setLeft(int value) {
        left = value;
    }

    public void setRight(int value) {
        right = value;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int value) {
        top = value;
    }

    public void setBottom(int value) {
        bottom = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int value) {
        height = value;
    }

    public byte getOpacity() {
        return opacity;
    }

    public void setOpacity(byte value) {
        opacity = value;
    }

    public void setBlendModeKey(long value) {
        blendModeKey = value;
    }

    public int[] getRowLengths() {
        return rowLengths;
    }

    public void setRowLengths(int[] value) {
        rowLengths = value;
    }

    public LayerBounds() {
    }

    public LayerBounds(com.belvovio.signature.internal.fileformats.psd.layers.PsdLayer layer, Rectangle2 bounds) {
        left = layer.getLeft();
        top = layer.getTop();
        bottom = layer.getBottom();
        right = layer.getRight();
        // Size comes from the bounds rectangle, not from the layer edges read above.
        width = bounds.getWidth();
        height = bounds.getHeight();
        opacity = layer.getOpacity();
        blendModeKey = layer.getBlendModeKey();
    }
}
