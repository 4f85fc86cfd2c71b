package com.belvovio.signature.internal.barcode.core.finder;

import com.belvovio.signature.internal.barcode.core.drawing.Point2;

/**
 * A candidate for a finder pattern.
 */
public class Candidate {

    /**
     * The center of the finder pattern.
     */
    public Point2 center = new Point2();

    /**
     * The point of the finder pattern with the smallest x coordinate.
     */
    public Point2 minX = new Point2();

    /**
     * The point of the finder pattern with the largest x coordinate.
     */
    public Point2 maxX = new Point2();

    /**
     * The point of the finder pattern with the smallest y coordinate.
     */
    public Point2 minY = new Point2();

    /**
     * The point of the finder pattern with the largest y coordinate.
     */
    public Point2 maxY = new Point2();

    /**
     * The number of pixels the finder pattern contains.
     */
    public int pixelCount = 0;

    /**
     * Gets the X-Center of the finder pattern
     *
     * @return the x coordinate of the center
     * @see Point2
     */
    public int centerX() {
        // Finder.toCandidate sets center to the midpoint of the extreme coordinates, not the
        // average of all pixels.
        return center.getX();
    }

    /**
     * Gets the y-Center of the finder pattern
     *
     * @return the y coordinate of the center
     * @see Point2
     */
    public int centerY() {
        // That midpoint is rounded down by integer division, so y from 3 to 8 gives 5.
        return center.getY();
    }
}
