/*
 * Orders points by descending X, and by descending Y when X ties.
 */
package com.belvovio.signature.internal.c.a.b.i.sorting;

import com.belvovio.signature.internal.core.engine.barcode.recognition.geometry.Point2;

import java.util.Comparator;

public class StartDescComparator implements Comparator {
    public int compareItems(Point2 item1, Point2 item2) {
        // Example: (2,0) comes before (1,5), which comes before (1,2).
        return item1.getX() == item2.getX() ? item2.getY() - item1.getY() : item2.getX() - item1.getX();
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareItems((Point2) o1, (Point2) o2);
    }
}
