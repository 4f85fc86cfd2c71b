package com.belvovio.signature.internal.barcode.core.finder;

import java.util.Comparator;

/**
 * A Comparator that orders Candidate objects by the size of their finder pattern.
 *
 * @see Candidate
 */

public class Sentinel implements Comparator {

    /**
     * Compares two Candidate objects according to their finder pattern sizes
     */

    public int compareBySize(Candidate b, Candidate a) {
        // Size is the mean of the width and height spans, rounded down. Returning first minus
        // second sorts smaller candidates first.
        return ((b.maxX.getX() - b.minX.getX()) + (b.maxY
                .getY() - b.minY.getY())) / 2
                - ((a.maxX.getX() - a.minX.getX()) + (a.maxY
                .getY() - a.minY.getY())) / 2;
    }

    public int compare(Object o1, Object o2) {
        return compareBySize(((Candidate) (o1)), ((Candidate) (o2)));
    }
}
