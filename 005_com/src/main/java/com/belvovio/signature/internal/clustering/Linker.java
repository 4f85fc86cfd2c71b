package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.clustering.QuadFinder.Diagonal;
import com.belvovio.signature.internal.common.media.core.impl.collections.ObjectList;
import com.belvovio.signature.internal.common.media.core.impl.conversion.IntBits;
import com.belvovio.signature.internal.common.media.core.impl.drawing.PointF;

/**
 * Serves for grouping the match rate data for further processing
 */
public class Linker {

    /**
     * Matches within one group on the left side
     */
    public ObjectList<MatchMetrics> leftMembers = new ObjectList<>();
    /**
     * Matches within one group (on the right side)
     */
    public ObjectList<MatchMetrics> rightMembers = new ObjectList<>();

    /**
     * Bounds of the points collected on the left
     */
    public Diagonal leftBounds = null;
    /**
     * Object bounding box center coordinates on the left
     */
    public PointF leftCenter = new PointF();
    /**
     * Bounds of the points collected on the right
     */
    public Diagonal rightBounds = null;
    /**
     * Object bounding box center coordinates on the right
     */
    public PointF rightCenter = new PointF();

    /**
     * Object bounds
     */
    public PointF bounds = new PointF();
    /**
     * Tolerance used when computing the bounds
     */
    public double tolerance = 0;
    /**
     * Weight of the optical shapes/objects on the left
     */
    public float weight = 0;

    /**
     * The left side encloses the match's dstBounds, while the right side uses srcBounds instead.
     */
    protected void addToLeft(MatchMetrics metrics)
    {
        leftMembers.addItem(metrics);
        // collect all points to enclose
        ObjectList collinear;
        // After the first member, the enclosure is rebuilt from the previous extremes plus the new
        // pair of points. Each call folds in one more match rather than revisiting all members.
        if (null != leftBounds)
        {
            collinear = new ObjectList<>();
            collinear.add(leftBounds.startPoint);
            collinear.add(leftBounds.endPoint);
            collinear.add(metrics.dstBounds.startPoint);
            collinear.add(metrics.dstBounds.endPoint);
        }
        else
        {
            collinear = new ObjectList<>();
            collinear.add(metrics.dstBounds.startPoint);
            collinear.add(metrics.dstBounds.endPoint);
        }
        // tolerance is passed through to findExtremes and stays 0 unless set before members are
        // added. The center is the midpoint of the two extreme corners.
        leftBounds = QuadFinder.findExtremes(collinear, tolerance);

        // center of the bounds
        leftCenter = new PointF(
                (IntBits.convert(leftBounds.startPoint.getX(),9) +
                        IntBits.convert(leftBounds.endPoint.getX(),9)) / 2f,
                (IntBits.convert(leftBounds.startPoint.getY(),9) +
                        IntBits.convert(leftBounds.endPoint.getY(),9)) / 2f);
    }

    protected void addToRight(MatchMetrics metrics)
    {
        rightMembers.addItem(metrics);
        // collect all points to enclose
        ObjectList collinear;
        if (null != rightBounds)
        {
            collinear = new ObjectList<>();
            collinear.add(rightBounds.startPoint);
            collinear.add(rightBounds.endPoint);
            collinear.add(metrics.srcBounds.startPoint);
            collinear.add(metrics.srcBounds.endPoint);
        }
        else
        {
            collinear = new ObjectList<>();
            collinear.add(metrics.srcBounds.startPoint);
            collinear.add(metrics.srcBounds.endPoint);
        }
        rightBounds = QuadFinder.findExtremes(collinear, tolerance);

        // center of the bounds
        rightCenter = new PointF(
                (IntBits.convert(rightBounds.startPoint.getX(),9) +
                        IntBits.convert(rightBounds.endPoint.getX(),9)) / 2f,
                (IntBits.convert(rightBounds.startPoint.getY(),9) +
                        IntBits.convert(rightBounds.endPoint.getY(),9)) / 2f);
    }

    /**
     * Attach some corresponded match rate for analysis to current
     *
     * @param metrics Corresponded match to be compared to
     */
    public void attach(MatchMetrics metrics)
    {
        // Marks the match as consumed before routing it: depth 0 goes to the left side, any other
        // depth to the right.
        metrics.valid = true;

        if (metrics.depth == 0)
            addToLeft(metrics);
        else
            addToRight(metrics);
    }
}
