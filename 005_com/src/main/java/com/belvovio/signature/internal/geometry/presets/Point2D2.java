/*
 * Holds an x and y pair that nothing changes after construction. copy and cloneT each return a new
 * Point2D2 with the same coordinates, so callers going through Copyable get an independent
 * instance.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

public final class Point2D2 implements Copyable {
    private double posX;
    private double posY;

    public double posX() {
        return this.posX;
    }

    public double posY() {
        return this.posY;
    }

    public Point2D2(double posX, double posY) {
        this.posX = posX;
        this.posY = posY;
    }

    /**
     * @return a copy of this point
     */
    public Point2D2 copy() {
        return new Point2D2(this.posX, this.posY);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
