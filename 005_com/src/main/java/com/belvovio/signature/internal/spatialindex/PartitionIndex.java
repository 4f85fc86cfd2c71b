/*
 * Base for the spatial indexes: build wraps items into entries with copied bounds and hands them
 * to the subclass's rebuild, and search widens the area, asks the subclass's query for candidates
 * and filters them again by intersection. centroid and nearestToCentroid serve subclasses choosing
 * split points.
 */
package com.belvovio.signature.internal.spatialindex;

import com.belvovio.signature.internal.core.engine.base.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.base.impl.conversion.IntBits;
import com.belvovio.signature.internal.core.engine.base.impl.geometry.Point2;
import com.belvovio.signature.internal.core.engine.base.impl.geometry.Rect;

/**
 * Abstract base for partitioning index
 */

public abstract class PartitionIndex<T extends SpatialObject> {
    protected abstract ObjectList<SpatialEntry<T>> query(Rect area);

    protected abstract void rebuild(ObjectList<SpatialEntry<T>> entries);

    protected Rect expand(Rect area, int margin)
    {
        Rect r = area.copy();
        r.inflate(margin, margin);
        return r;
    }

    /**
     * Averages the integer centres (left + width/2, top + height/2) of the entries; callers pass a
     * non-empty list. Example: centres (10,10) and (21,30) average to 15.5 and 20, and 16.0 and
     * 20.5 are handed to IntBits.convert.
     */
    protected Point2 centroid(ObjectList<SpatialEntry<T>> entries)
    {
        int sx = 0;
        int sy = 0;
        for (int i = 0; i < entries.size(); i++) {
            Rect r = entries.getItem(i).bounds.copy();
            sx += (r.getLeft() + (r.getWidth() / 2));
            sy += (r.getTop() + (r.getHeight() / 2));
        }

        double fx = (double)sx / (double)entries.size();
        double fy = (double)sy / (double)entries.size();
        return new Point2(IntBits.convert(Double.valueOf(fx + 0.5), 14), IntBits.convert(Double.valueOf(fy + 0.5), 14));
    }

    /**
     * Compares each entry's top-left corner, not its centre, by squared distance to the centroid;
     * on a tie the earlier entry wins. Needs at least one entry.
     */
    protected Point2 nearestToCentroid(ObjectList<SpatialEntry<T>> entries)
    {
        Point2 origin = (centroid(entries)).copy();
        Point2 nearest = entries.getItem(0).bounds.getLocation().copy();
        int minDist = (origin.getX() - nearest.getX()) * (origin.getX() - nearest.getX()) + (origin.getY() - nearest.getY()) * (origin.getY() - nearest.getY());
        for (int i = 0; i < entries.size(); i++) {
            Point2 pos = entries.getItem(i).bounds.getLocation().copy();
            int dx = origin.getX() - pos.getX();
            int dy = origin.getY() - pos.getY();
            int dist = dx * dx + dy * dy;
            if (dist < minDist) {
                minDist = dist;
                pos.copyTo(nearest);
            }
        }
        return nearest;
    }

    public ObjectList<T> search(Rect area, int margin)
    {
        // The area grows by margin on every side before querying, and candidates are checked
        // against that grown area again before their items are returned.
        area = expand(area.copy(), margin).copy();
        ObjectList<SpatialEntry<T>> boundsIntersections = query(area.copy());
        ObjectList<T> finalIntersections = new ObjectList<T>(boundsIntersections.size());
        for (int i = 0; i < boundsIntersections.size(); i++) {
            if (area.intersectsWith(boundsIntersections.getItem(i).bounds.copy())) {
                finalIntersections.addItem(boundsIntersections.getItem(i).item);
            }
        }

        return finalIntersections;
    }

    /**
     * Each SpatialEntry copies the item's bounds at this moment, so later changes to an item are
     * not seen by stored entries.
     */
    public void build(ObjectList<T> items)
    {
        ObjectList<SpatialEntry<T>> entries = new ObjectList<SpatialEntry<T>>();
        for (int i=0; i < items.size(); i++) {
            entries.addItem(new SpatialEntry<T>(items.getItem(i)));
        }

        rebuild(entries);
    }
}
