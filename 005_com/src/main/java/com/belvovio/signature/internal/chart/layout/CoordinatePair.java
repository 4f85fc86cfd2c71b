/*
 * An invisible layout node that carries an x/y coordinate pair and takes up no space in layout.
 */
package com.belvovio.signature.internal.chart.layout;

class CoordinatePair extends ShapeNode {
    private double x;
    private double y;

    /**
     * Hidden from the moment it is built, so drawing passes never show it.
     */
    CoordinatePair() {
        setVisible(false);
    }

    @Override
    protected void onBeginLayout(PointF share) {
        setWidth(0);
        setHeight(0);
    }

    @Override
    protected void applyBounds(PointF share) {
    /* Do nothing */
    }

    final double getX() {
        return x;
    }

    final void setX(double value) {
        x = value;
    }

    final double getY() {
        return y;
    }

    final void setY(double value) {
        y = value;
    }
}
