/*
 * Builds a rectangular cap that straddles a line end. computeCorners places four corners around a
 * start point, offset along and across the line toward an end point. createSegment intersects the
 * corners' cross edge with a path. Subclasses call computeCorners first, then createSegment once
 * per side path, and keep the hits in segmentOne and segmentTwo. applyEndpoints and drawBody read
 * those fields, so computeShape must run first or the fields are still null.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import java.util.Iterator;
import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathNode;
import com.belvovio.signature.internal.core.vendor.cad.internal.imaging.drawing.paths.PathStyle;
import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;

public abstract class AngledCap extends LineEnd {
    /**
     * cornerOne and cornerTwo lie on one side of the line and cornerThree and cornerFour on the
     * other; cornerOne and cornerThree sit at the end moved toward the end point.
     */
    protected FloatPoint cornerOne;
    protected FloatPoint cornerTwo;
    protected FloatPoint cornerThree;
    protected FloatPoint cornerFour;
    /**
     * Intersection results for the first and second side paths, set by subclasses from
     * createSegment.
     */
    protected Hit segmentOne;
    protected Hit segmentTwo;

    protected AngledCap(float dimension, PathStyle pathStyle, FloatPoint base, FloatPoint tip, FloatPoint side, FloatPoint center) {
        super(dimension, pathStyle, base, tip, side, center);
    }

    protected void computeCorners(FloatPoint end, FloatPoint start) {
        // Equals 0.75 times size, so size 4 gives 3. It is the distance moved along the line and
        // also the argument handed to normalize for the sideways offset.
        float halfDimension = 1.5f * size / 2;
        float differenceY = Math.abs(end.getY() - start.getY());
        float differenceX = Math.abs(end.getX() - start.getX());
        // slope is the distance between the points, so sine and cosine are absolute direction
        // components; the comparisons below put the signs back.
        float slope = (float) Math.sqrt(differenceX * differenceX + differenceY * differenceY);
        float sine = differenceY / slope;
        float cosine = differenceX / slope;
        float offsetY = halfDimension * sine;
        float offsetX = halfDimension * cosine;
        float startX = start.getX();
        float startY = start.getY();
        // cornerStart is start moved halfDimension toward end, and cornerEnd is start moved the
        // same distance away. For example, start (0,0), end (10,0) and size 4 give (3,0) and
        // (-3,0).
        float cornerStartX = end.getX() < start.getX() ? startX - offsetX : startX + offsetX;
        float cornerStartY = end.getY() < start.getY() ? startY - offsetY : startY + offsetY;
        float cornerEndX = end.getX() < start.getX() ? startX + offsetX : startX - offsetX;
        float cornerEndY = end.getY() < start.getY() ? startY + offsetY : startY - offsetY;
        // seed points from cornerStart back to start. (1, -x/y) is perpendicular to it because x*1
        // + y*(-x/y) is zero, and a seed with a zero y takes the other form so nothing is divided
        // by that zero.
        FloatPoint seed = new FloatPoint(startX - cornerStartX, startY - cornerStartY);
        FloatPoint offset;
        if (seed.getY() == 0) {
            offset = new FloatPoint(-seed.getY() / seed.getX(), 1);
        } else {
            offset = new FloatPoint(1, -seed.getX() / seed.getY());
        }
        offset = normalize(offset, halfDimension);
        float absoluteOffsetX = Math.abs(offset.getX());
        float absoluteOffsetY = Math.abs(offset.getY());
        // The four sign cases put cornerOne and cornerTwo on one side of the seed direction and
        // cornerThree and cornerFour on the other, using absolute offsets so each quadrant chooses
        // its own signs. The example seed (-3,0) falls in the last case, which gives cornerOne the
        // lower y and cornerThree the higher y.
        if (seed.getX() > 0) {
            if (seed.getY() > 0) {
                cornerOne = new FloatPoint(cornerStartX - absoluteOffsetX, cornerStartY + absoluteOffsetY);
                cornerTwo = new FloatPoint(cornerEndX - absoluteOffsetX, cornerEndY + absoluteOffsetY);
                cornerThree = new FloatPoint(cornerStartX + absoluteOffsetX, cornerStartY - absoluteOffsetY);
                cornerFour = new FloatPoint(cornerEndX + absoluteOffsetX, cornerEndY - absoluteOffsetY);
            } else {
                cornerOne = new FloatPoint(cornerStartX + absoluteOffsetX, cornerStartY + absoluteOffsetY);
                cornerTwo = new FloatPoint(cornerEndX + absoluteOffsetX, cornerEndY + absoluteOffsetY);
                cornerThree = new FloatPoint(cornerStartX - absoluteOffsetX, cornerStartY - absoluteOffsetY);
                cornerFour = new FloatPoint(cornerEndX - absoluteOffsetX, cornerEndY - absoluteOffsetY);
            }
        } else {
            if (seed.getY() > 0) {
                cornerOne = new FloatPoint(cornerStartX - absoluteOffsetX, cornerStartY - absoluteOffsetY);
                cornerTwo = new FloatPoint(cornerEndX - absoluteOffsetX, cornerEndY - absoluteOffsetY);
                cornerThree = new FloatPoint(cornerStartX + absoluteOffsetX, cornerStartY + absoluteOffsetY);
                cornerFour = new FloatPoint(cornerEndX + absoluteOffsetX, cornerEndY + absoluteOffsetY);
            } else {
                cornerOne = new FloatPoint(cornerStartX + absoluteOffsetX, cornerStartY - absoluteOffsetY);
                cornerTwo = new FloatPoint(cornerEndX + absoluteOffsetX, cornerEndY - absoluteOffsetY);
                cornerThree = new FloatPoint(cornerStartX - absoluteOffsetX, cornerStartY + absoluteOffsetY);
                cornerFour = new FloatPoint(cornerEndX - absoluteOffsetX, cornerEndY + absoluteOffsetY);
            }
        }
    }

    /**
     * Intersects the cross edge from cornerOne to cornerThree with the nodes from the iterator;
     * the caller's choice of forward or reverse iterator sets the walking direction.
     */
    protected Hit createSegment(Iterator<PathNode> node) {
        return findFirstIntersection(cornerOne, cornerThree, node);
    }
}
