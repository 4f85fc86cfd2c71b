/*
 * Holds a width, a height and a mode that starts at 2; copy duplicates all three through the
 * private constructor, and cloneT returns that copy.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

public final class ShapeStyle implements Copyable {
    private double width;
    private double height;
    private int mode = 2;

    public ShapeStyle() {
    }

    public ShapeStyle copy() {
        return new ShapeStyle(this);
    }

    private ShapeStyle(ShapeStyle style) {
        this.width = style.width;
        this.height = style.height;
        this.mode = style.mode;
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
