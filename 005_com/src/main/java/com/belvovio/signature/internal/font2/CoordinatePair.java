package com.belvovio.signature.internal.font2;

/**
 * Bounds spanned by coordinates
 */
class CoordinatePair implements Navigable {
    private double startX;
    private double endX;
    private double startY;
    private double endY;

    /**
     * Initializes the bounds from a single point
     */
    public CoordinatePair(double x, double y) {
        // A single point gives a zero-size box, with start and end equal on both axes.
        this.startX = x;
        this.endY = y;
        this.endX = x;
        this.startY = y;
    }
}
