package com.belvovio.signature.internal.c.a.s.i.metafileregion;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

/**
 * The CompositePathIterator allows iteration over a sequence of Shapes.
 *
 * @see WmfRegion
 */
public final class CompositePathIterator implements PathIterator
{
    private WmfRegion shapes;
    private AffineTransform transform;
    private int index;
    private PathIterator currentIterator;

    public CompositePathIterator(WmfRegion shapes, AffineTransform transform)
    {
        this.shapes = shapes;
        this.transform = transform;
        // index is still 0 here, so this loads the first region and moves past empty ones; with no
        // regions currentIterator stays null and isDone() returns true before it is read.
        if (index < this.shapes.regions.length)
        {
            currentIterator = this.shapes.regions[index].getPathIterator(this.transform);
            skipEmpty();
        }
    }

    private void skipEmpty()
    {
        while (currentIterator.isDone() && index + 1 < shapes.regions.length)
        {
            index++;
            currentIterator = shapes.regions[index].getPathIterator(transform);
        }
    }

    public int getWindingRule()
    {
        return PathIterator.WIND_NON_ZERO;
    }

    public boolean isDone()
    {
        if (index >= shapes.regions.length)
            return true;
        if (!(currentIterator.isDone()))
            return false;
        // A finished iterator that is not the last one is never seen here, because the constructor
        // and next() move past finished and empty regions.
        if (index + 1 >= shapes.regions.length)
            return true;
        return false;
    }

    public void next()
    {
        if (index >= shapes.regions.length)
            return;
        currentIterator.next();
        if (currentIterator.isDone())
        {
            index++;
            if (index < shapes.regions.length)
            {
                currentIterator = shapes.regions[index].getPathIterator(transform);
                skipEmpty();
            }

        }
    }

    public int currentSegment(float[] coords)
    {
        return currentIterator.currentSegment(coords);
    }

    public int currentSegment(double[] coords)
    {
        return currentIterator.currentSegment(coords);
    }
}
