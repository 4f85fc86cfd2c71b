package com.belvovio.signature.internal.core.recognition.barcode.engine.ordering;

import com.belvovio.signature.internal.barcode.detection.TextRun;
import com.belvovio.signature.internal.core.recognition.barcode.engine.geometry.Point2;
import com.belvovio.signature.internal.core.recognition.barcode.engine.geometry.Rect;
import com.belvovio.signature.internal.core.recognition.barcode.engine.paths.IntValue;

import java.util.Comparator;

/**
 * Comparator for ordering points.
 */
public class PointOrderComparator implements Comparator {
    /**
     * Orders two text runs by point count, then by the position of their bounds.
     *
     * @param x First text run.
     * @param y Second text run.
     * @return Negative, zero or positive as the first run orders before, with or after the second.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public int compareRuns(TextRun x, TextRun y) {
        // Fewer points sort first; bounds only decide between runs with equal point counts.
        if (x.getPoints().size() < y.getPoints().size()) {
            return -1;
        }
        if (x.getPoints().size() > y.getPoints().size()) {
            return 1;
        }
        // Two empty runs are equal here, before boundsOf could build bounds from its starting
        // extremes.
        if ((x.getPoints().size() == 0) && (x.getPoints().size() == y.getPoints().size())) {
            return 0;
        }

        Rect px_Bounds = boundsOf(x.getPoints()).normalized();
        Rect py_Bounds = boundsOf(y.getPoints()).normalized();

        // Vertical separation is checked first: a run ending at or above the other's top sorts
        // before it.
        if (px_Bounds.getBottom() <= py_Bounds.getTop()) {
            return -1;
        }
        if (py_Bounds.getBottom() <= px_Bounds.getTop()) {
            return 1;
        }

        // centers of both bounds
        Point2 py_Center =
                new Point2((py_Bounds.getLeft() + py_Bounds.getRight()) / 2, (py_Bounds.getTop() + py_Bounds.getBottom()) / 2);
        Point2 px_Center =
                new Point2((px_Bounds.getLeft() + px_Bounds.getRight()) / 2, (px_Bounds.getTop() + px_Bounds.getBottom()) / 2);

        // Side by side without vertical separation, the left run sorts first unless its top lies
        // below the right run's center. For example, a left top of 30 against a right run spanning
        // 10 to 40 (center 25) sorts the left run after.
        if (px_Bounds.getRight() <= py_Bounds.getLeft()) {
            if (px_Bounds.getTop() > py_Center.getY()) {
                return 1;
            }
            return -1;
        }
        if (py_Bounds.getRight() <= px_Bounds.getLeft()) {
            if (py_Bounds.getTop() > px_Center.getY()) {
                return -1;
            }
            return 1;
        }

        // Bounds that overlap in both directions compare equal.
        return 0;
    }

    /**
     * Gets the bounds of a list of points.
     *
     * @param text Points to get the bounds of.
     *
     * @return The bounds of the points.
     */
    private Rect boundsOf(IntValue text) {
        // Starting at the opposite extremes lets the first point set all four edges.
        int x1 = Integer.MAX_VALUE;
        int x2 = Integer.MIN_VALUE;
        int y1 = Integer.MAX_VALUE;
        int y2 = Integer.MIN_VALUE;
        for (int k = 0; k < text.size(); k++) {
            if (text.get(k).getX() < x1) {
                x1 = text.get(k).getX();
            }
            if (text.get(k).getX() > x2) {
                x2 = text.get(k).getX();
            }
            if (text.get(k).getY() < y1) {
                y1 = text.get(k).getY();
            }
            if (text.get(k).getY() > y2) {
                y2 = text.get(k).getY();
            }
        }
        return Rect.fromEdges(x1, y1, x2, y2);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(Object o, Object o1) {
        // Both arguments are cast unchecked, so only TextRun instances may be compared; anything
        // else throws ClassCastException.
        return compareRuns((TextRun) o, (TextRun) o1);
    }
}
