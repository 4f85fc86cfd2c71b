package com.belvovio.signature.internal.barcode2;

import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.diagnostics.Assert;
import com.belvovio.signature.internal.vendor.imaging.recognition.runtime.drawing.Point2;

/**
 * Encapsulates an array of result points.
 */
public final class ResultPointArray {
    private final Point2[] points;

    /**
     * Constructor that copies the given point array.
     *
     * @param resultPoints An array of points.
     */
    ResultPointArray(Point2[] resultPoints) {
        // A null array is rejected; a null element fails with NullPointerException on access.
        Assert.isTrue(resultPoints != null);
        points = new Point2[resultPoints.length];
        for (int i = 0; i < resultPoints.length; i++) {
            // Each point is rebuilt as a new Point2, so later changes to the caller's points do
            // not reach this array.
            points[i] = new Point2(resultPoints[i].getX(), resultPoints[i].getY());
        }
    }
}
