/*
 * Finds the extreme points of a FeatureSet's box list. The constructor scans result.boxes once and
 * keeps copies of the points with the least and greatest x and the least and greatest y in the
 * four public fields.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.engine.vision.processing.analysis.collections.ObjectList;
import com.belvovio.signature.internal.engine.vision.processing.analysis.geometry.Point2;

public class BoundsTracker
{
    public Point2 minX = new Point2();
    public Point2 maxX = new Point2();
    public Point2 minY = new Point2();
    public Point2 maxY = new Point2();

    protected void expandBounds(ObjectList<Point2> coord)
    {
        // empty set?:
        if (coord.size() < 1)
        {
            return;
        }

        // Seeding all four fields from the first point means every comparison is against a real
        // point. On an empty list the early return leaves the fields as the Point2 objects created
        // with the tracker.
        coord.get(0).copyTo(minX);
        coord.get(0).copyTo(maxX);
        coord.get(0).copyTo(minY);
        coord.get(0).copyTo(maxY);

        for (Point2 p : coord)
        {
            // Strict comparisons keep the earliest point on ties. With x values 3, 1, 1, minX gets
            // the second point.
            if (p.x() < minX.x())
            {
                p.copyTo(minX);
            }

            if (maxX.x() < p.x())
            {
                p.copyTo(maxX);
            }

            if (p.y() < minY.y())
            {
                p.copyTo(minY);
            }

            if (maxY.y() < p.y())
            {
                p.copyTo(maxY);
            }
        }
    }

    public BoundsTracker(FeatureSet result)
    {
    	expandBounds(result.boxes);
    }
}
