package com.belvovio.signature.internal.c.a.b.i.sorting;

import com.belvovio.signature.internal.detection.regions.BoundingRegion;

import java.util.Comparator;

/**
 * Orders regions by ascending area. Areas are compared exactly, so only equal areas compare as
 * equal.
 */
public class ValueComparator implements Comparator {
    public int compareValues(BoundingRegion item1, BoundingRegion item2) {
        return Double.compare(item1.getArea(), item2.getArea());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareValues((BoundingRegion) o1, (BoundingRegion) o2);
    }
}
