/*
 * Holds start and end coordinates with a direction flag, and builds them from a Quad in two
 * orientations.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid;

import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.regions.Quad;

public class Span {
    public int startX;
    public int endX;
    public int startY;
    public int endY;
    public boolean reversed;

    public Span(int startX, int endX, int startY, int endY, boolean reversed) {
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.reversed = reversed;
    }

    public Span() {
    }

    public static Span forward(Quad quad) {
        // Forward spans x from top to bottom and y from top to left, with reversed false.
        return new Span(quad.top.getX(), quad.bottom.getX(), quad.top.getY(),
                quad.left.getY(), false);
    }

    public static Span backward(Quad quad) {
        // Backward swaps the axes: the x fields receive the top and left y values, and the y
        // fields receive the top and bottom x values.
        return new Span(quad.top.getY(), quad.left.getY(), quad.top.getX(),
                quad.bottom.getX(), true);
    }
}
