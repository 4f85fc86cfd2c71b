/*
 * Stores eight int geometry fields and a float opacity. Right, height, rotation and opacity have
 * setters but no getters in this class, so their values cannot be read back through it.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

public class GraphicsCanvas {
    private int left;
    private int top;
    private int right;
    private int width;
    private int height;
    private int depth;
    private int rotation;
    private int scale;
    private float opacity;

    /**
     * No setter checks ranges or ties fields together. For example, right is not derived from left
     * plus width, so each value holds only what was last set.
     */
    public int getLeft() {
        return left;
    }

    public void setLeft(int value) {
        left = value;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int value) {
        top = value;
    }

    public void setRight(int value) {
        right = value;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        width = value;
    }

    public void setHeight(int value) {
        height = value;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int value) {
        depth = value;
    }

    public void setRotation(int value) {
        rotation = value;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int value) {
        scale = value;
    }

    /**
     * The value is stored as given, with no clamping to a range.
     */
    public void setOpacity(float value) {
        opacity = value;
    }
}
