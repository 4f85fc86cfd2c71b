/*
 * Collects up to seven points and turns them into two curves through CurveFactory. start allocates
 * the buffers and resets the index, so it must run before addPoint or finish. Point 0 only sets an
 * origin, points 1 to 3 feed the first curve, points 4 to 6 feed the second, and later points are
 * ignored.
 */
package com.belvovio.signature.internal.font2;

class BezierBuilder {
    private boolean started = false;
    private Curve[] curves;
    private ContextProvider builder;

    private double[] xs;
    private double[] ys;
    private double[] ys2;
    private double[] xs2;

    private double originX;
    private double originY;
    private int pointIndex;

    public BezierBuilder(ContextProvider builder) {
        this.builder = builder;
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final Curve[] getCurves() {
        return this.curves;
    }

    public final void start() {
        this.started = true;
        this.pointIndex = 0;

        this.curves = new Curve[2];

        this.xs = new double[3];
        this.ys = new double[3];
        this.ys2 = new double[3];
        this.xs2 = new double[3];
    }

    public final void finish() {
        // Points 1 to 3 store x in ys and y in xs, so both curves receive each point's x before
        // its y. Slots that were never filled stay 0.0 from start.
        this.curves[0] = CurveFactory.create(this.builder, this.ys[0], this.xs[0], this.ys[1], this.xs[1], this.ys[2], this.xs[2]);
        this.curves[1] = CurveFactory.create(this.builder, this.xs2[0], this.ys2[0], this.xs2[1], this.ys2[1], this.xs2[2], this.ys2[2]);
        this.started = false;
    }

    public final void addPoint(double x, double y) {
        double newX = x;
        double newY = y;

        // The first point is the origin; the second is relative to it.
        switch (pointIndex) {
            case 0:
                originX = newX;
                originY = newY;
                break;
            case 1:
                // Only this point is offset: after origin (10,20), point (1,2) is stored as x 11
                // and y 22.
                this.ys[pointIndex - 1] = newX + this.originX;
                this.xs[pointIndex - 1] = newY + this.originY;
                break;
            case 2:
            case 3:
                this.ys[pointIndex - 1] = newX;
                this.xs[pointIndex - 1] = newY;
                break;
            case 4:
            case 5:
            case 6:
                this.xs2[pointIndex - 4] = newX;
                this.ys2[pointIndex - 4] = newY;
                break;
        }
        this.pointIndex++;
    }
}
