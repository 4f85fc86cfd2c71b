/*
 * Holds an ordered list of PointD vertices for one path figure, together with a capacity value and
 * a closed flag fixed at construction. Points are appended with addPoint or replaced with
 * setPoint. finish marks the collection finalized and trims the list's spare storage. getBounds
 * reports the axis-aligned box around the points, and all three enumerator methods hand out the
 * same underlying list enumerator.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.shared.collections.Generic.GenericSource;
import com.belvovio.signature.internal.core.engine.shared.collections.Generic.IEnumerator;
import java.util.Iterator;

public final class PathPointCollection implements GenericSource<PointD> {
    private final GenericList<PointD> points;
    /**
     * capacity is only reported by getCapacity; the list is created without it, and addPoint does
     * not check it.
     */
    private final int capacity;
    private final boolean closed;
    /**
     * Set by finish; addPoint and setPoint do not read it.
     */
    private boolean finalized;

    public PointD getPoint(int ndx) {
        return this.points.get_Item(ndx);
    }

    public void setPoint(int ndx, PointD value) {
        // setPoint stores value.copy(), while addPoint stores pt as given.
        this.points.set_Item(ndx, value.copy());
    }

    /**
     * The one-argument constructor sets closed to true.
     */
    public PathPointCollection(int capacity) {
        this.capacity = capacity;
        this.points = new GenericList<>();
        this.finalized = false;
        this.closed = true;
    }

    public PathPointCollection(int capacity, boolean close) {
        this.capacity = capacity;
        this.points = new GenericList<>();
        this.finalized = false;
        this.closed = close;
    }

    public int getCount() {
        return this.points.size();
    }

    public boolean isFinalized() {
        return this.finalized;
    }

    public int getCapacity() {
        return this.capacity;
    }

    public boolean isClosed() {
        return this.closed;
    }

    public void addPoint(PointD pt) {
        this.points.addItem(pt);
    }

    public void finish() {
        this.finalized = true;
        this.points.trimExcess();
    }

    public Rectangle2D2 getBounds() {
        // With no points, a default Rectangle2D2 is returned instead of the inverted extremes the
        // loop would leave untouched.
        if (this.points.size() == 0) {
            return new Rectangle2D2();
        } else {
            // The extremes start inverted so the first point sets all four edges. Points (2,5) and
            // (-1,3) give left -1, top 3, right 2, bottom 5.
            double left = Double.MAX_VALUE;
            double right = -1.7976931348623157E308;
            double top = Double.MAX_VALUE;
            double bottom = -1.7976931348623157E308;
            int length = this.points.size();
            int countElements = 0;

            while(countElements < length) {
                PointD point = this.points.get_Item(countElements).copy();
                if (point.getXCoord() < left) {
                    left = point.getXCoord();
                }

                if (point.getYCoord() < top) {
                    top = point.getYCoord();
                }

                if (point.getXCoord() > right) {
                    right = point.getXCoord();
                }

                if (point.getYCoord() > bottom) {
                    bottom = point.getYCoord();
                }

                ++countElements;
            }

            return new Rectangle2D2(left, top, right, bottom);
        }
    }

    @Override
    public IEnumerator<PointD> getGenericEnumerator() {
        return this.points.getEnumerator();
    }

    @Override
    public com.belvovio.signature.internal.core.engine.shared.collections.IEnumerator getEnumerator() {
        return this.getGenericEnumerator();
    }

    @Override
    public Iterator iterator() {
        return this.getGenericEnumerator();
    }
}
