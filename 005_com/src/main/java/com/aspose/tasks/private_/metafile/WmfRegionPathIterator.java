/*
 * Walks the outlines of a region's rectangles one after another, passing each call to the current
 * rectangle's own path iterator with the given transform. index names the current rectangle and
 * segment holds its iterator. A finished iterator is replaced by the next rectangle's as soon as
 * it runs out, so currentSegment is meaningful only while isDone is false. A region with no
 * rectangles is done at once.
 */
package com.aspose.tasks.private_.metafile;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

public final class WmfRegionPathIterator implements PathIterator {
    private WmfRegion region;
    private AffineTransform transform;
    private int index;

    private PathIterator segment;

    public WmfRegionPathIterator(WmfRegion r, AffineTransform at) {
        region = r;
        transform = at;
        if (index < region.rects.length) {
            segment = region.rects[index].getPathIterator(transform);
            skipEmpty();
        }
    }

    private void skipEmpty() {
        while (segment.isDone() && index + 1 < region.rects.length) {
            index++;
            segment = region.rects[index].getPathIterator(transform);
        }
    }

    @Override
    public int getWindingRule() {
        return WIND_NON_ZERO;
    }

    @Override
    public boolean isDone() {
        if (index >= region.rects.length) {
            return true;
        }
        if (!segment.isDone()) {
            return false;
        }
        // Iteration is finished once the outline of the last rectangle is finished.
        if (index + 1 >= region.rects.length) {
            return true;
        }
        return false;
    }

    @Override
    public void next() {
        if (index >= region.rects.length) {
            return;
        }
        segment.next();
        if (segment.isDone()) {
            index++;
            if (index < region.rects.length) {
                segment = region.rects[index].getPathIterator(transform);
                skipEmpty();
            }
        }
    }

    @Override
    public int currentSegment(float[] coords) {
        return segment.currentSegment(coords);
    }

    @Override
    public int currentSegment(double[] coords) {
        return segment.currentSegment(coords);
    }
}
