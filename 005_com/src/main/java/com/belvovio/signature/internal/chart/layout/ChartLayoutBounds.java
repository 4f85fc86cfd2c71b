/*
 * Holds a chart element's rectangle as start and end corner points plus a rebuilt RectangleD, next
 * to independent settable fields for visibility, reversal, edges and width.
 */
package com.belvovio.signature.internal.chart.layout;

class ChartLayoutBounds {
    private boolean visible;
    private boolean reversed;
    /**
     * The constructor never sets these edges or width from the rectangle, so they read 0.0 until
     * their setters are called, and visible and reversed start false.
     */
    private double left;
    private double top;
    private double right;
    private double bottom;
    private double width;

    /**
     * Start is the left-top corner and end the right-bottom corner of the constructor's rectangle;
     * neither has a setter.
     */
    private DoublePoint startPoint;
    private DoublePoint endPoint;

    private RectangleD bounds;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public double getLeft() {
        return left;
    }

    public void setLeft(double value) {
        left = value;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double value) {
        top = value;
    }

    public double getRight() {
        return right;
    }

    public void setRight(double value) {
        right = value;
    }

    public double getBottom() {
        return bottom;
    }

    public void setBottom(double value) {
        bottom = value;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double value) {
        width = value;
    }

    public DoublePoint getStartPoint() {
        return startPoint;
    }

    public DoublePoint getEndPoint() {
        return endPoint;
    }

    public RectangleD getBounds() {
        return bounds;
    }

    public ChartLayoutBounds(RectangleD bounds) {
        startPoint = new DoublePoint();
        endPoint = new DoublePoint();
        this.bounds = new RectangleD();
        startPoint = new DoublePoint(bounds.getLeft(), bounds.getTop());
        endPoint = new DoublePoint(bounds.getRight(), bounds.getBottom());
        // The stored rectangle is built from new points, not kept as the reference that was passed
        // in.
        this.bounds = new RectangleD(startPoint.copy(), endPoint.copy());
    }
}
