/*
 * Holds one bounding rectangle and maps coordinates into fractions of it, measured from its left
 * and top edges. The rectangle is either copied from a given one or merged from the bounds of
 * several path entries.
 */
package com.belvovio.signature.internal.geometry.presets;

class BoundsMapper
{
    private Rectangle2D2 bounds = new Rectangle2D2();
    public Rectangle2D2 getBounds() {
        return bounds;
    }
    public BoundsMapper(Rectangle2D2 bounds)
    {
        // The values are copied into this mapper's own rectangle, so the caller keeps its object.
        bounds.copyInto(this.bounds);
    }
    public BoundsMapper(PathEntryBounds[] measures)
    {
        // An empty array gives a default-constructed rectangle.
        if (measures.length == 0)
        {
            this.bounds = new Rectangle2D2();
        }
        else
        {
            double minX = Double.MAX_VALUE;
            double maxX = -Double.MAX_VALUE;
            double minY = Double.MAX_VALUE;
            double maxY = -Double.MAX_VALUE;
            for (int i = 0; i < measures.length; i++)
            {
                PathEntryBounds measure = measures[i];
                Rectangle2D2 rect = measure.getBounds().copy();
                if (rect.getLeft() < minX)
                {
                    minX = rect.getLeft();
                }
                if (rect.getRight() > maxX)
                {
                    maxX = rect.getRight();
                }
                // Every entry widens the horizontal extent, but only entries whose point count is
                // above zero widen the vertical one. If no entry qualifies, minY and maxY keep
                // their starting sentinels.
                if (measure.getEntry().getPoints().getValue() > 0)
                {
                    if (rect.getTop() < minY)
                    {
                        minY = rect.getTop();
                    }
                    if (rect.getBottom() > maxY)
                    {
                        maxY = rect.getBottom();
                    }
                }
            }
            this.bounds = new Rectangle2D2(minX, minY, maxX, maxY);
        }
    }
    public double toRelativeX(double x)
    {
        // Example with right 110 and width 100: x 60 gives resX 0.5 and returns 0.5. x 10 gives
        // resX 1, which is nudged, so the result is 1e-10 rather than 0. toRelativeY works the
        // same way from the bottom edge.
        double resX = (bounds.getRight() - x) / bounds.width();
        if (resX == 1)
        {
            resX = resX - 1e-10;
        }
        return 1 - resX;
    }
    public double toRelativeY(double y)
    {
        double resY = (bounds.getBottom() - y) / bounds.height();
        if (resY == 1)
        {
            resY = resY - 1e-10;
        }
        return 1 - resY;
    }
}
