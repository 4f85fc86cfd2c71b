package com.belvovio.signature.internal.c.a.s.i.triangulation;

/**
 * Base class containing a region.
 */
public abstract class Region {
    /**
     * Checks whether the x and y coordinates passed in are located inside this region.
     *
     * @param x: X coordinate of the local coordinate system
     * @param y: Y coordinate of the local coordinate system
     * @return true - If point with specified coordinates is located inside this region,  false - If point is located outside of the region.
     */
    public abstract boolean isInside(double x, double y);

    /**
     * Checks whether the x and y coordinates passed in are located on the boundary of this region.
     *
     * @param x: X coordinate of the local coordinate system
     * @param y: Y coordinate of the local coordinate system
     * @return true - If point with specified coordinates is located on the boundary of this region,  false - If point is located outside of the region.
     */
    public abstract boolean isOnBoundary(double x, double y);
}
