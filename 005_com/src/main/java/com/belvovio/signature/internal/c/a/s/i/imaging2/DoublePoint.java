/*
 * Mutable pair of double coordinates; the no-argument constructor leaves both at 0.0, and the
 * setters change a point in place, so shared instances see each change.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

public class DoublePoint {
    private double x;
    private double y;

    public DoublePoint() {
    }

    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
