/*
 * Turns the start and end points of an elliptical arc into path data. The constructor converts
 * both points to angles in the ellipse's own frame through computeSweepAngles and sorts them
 * ascending. It records whether sorting needed a swap. It then flattens an origin-centred
 * ArcShape, built with the ArcParameters radii and rotation, into a PathData through a PathSink.
 */
package com.belvovio.signature.internal.imaging.drawing.vector.shapes.arc;

import com.belvovio.signature.internal.arcgeometry.ArcShape;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.imaging.drawing.vector.shapes.path.PathData;
import com.belvovio.signature.internal.imaging.drawing.vector.shapes.path.PathItem;
import com.belvovio.signature.internal.stroke.PathEmitter;
import com.belvovio.signature.internal.stroke.PathSink;

import java.awt.geom.PathIterator;

public class FillFormat {

    private PathData pathData;
    /**
     * True when the sweep angles were swapped, so the path is built from the end point's angle to
     * the start point's angle.
     */
    private final boolean reversed;

    public FillFormat(ArcParameters arcParameters, float startX, float startY, float endX, float endY, boolean isClockwise) {
        double angleX;
        double angleY;
        {
            double[] sweepAngles = (computeSweepAngles(arcParameters, startX, startY, endX, endY, isClockwise));
                angleX = sweepAngles[0];
                angleY = sweepAngles[1];
        }
        // Only the clockwise branch of computeSweepAngles leaves angleX above angleY, so reversed
        // ends up equal to isClockwise and ArcShape always receives an ascending pair.
        reversed = angleX > angleY;
        if (reversed) {
            double buffer = angleX;
            angleX = angleY;
            angleY = buffer;
        }
        pathData = toPathData(new ArcShape(0, 0, arcParameters.radiusX, arcParameters.radiusY, arcParameters.rotation, angleX, angleY, false));
    }

    public PathData getPathData() {
        return pathData;
    }

    public boolean isReversed() {
        return reversed;
    }

    public double[] computeSweepAngles(ArcParameters arcParameters, float startX, float startY, float endX, float endY, boolean isClockwise) {
        // find start and end angles
        double angleX = arcParameters.mirrorAngle(GeometryUtil.angleBetween(startX, startY, 1, 0));
        double angleY = arcParameters.mirrorAngle(GeometryUtil.angleBetween(endX, endY, 1, 0));
        // find sweep angles
        angleX -= arcParameters.rotation;
        angleY -= arcParameters.rotation;
        // Counterclockwise needs angleX below angleY and clockwise the reverse; equal angles
        // become a full turn. Example: counterclockwise with angleX 1 and angleY 0.5 moves angleX
        // to about -5.28.
        if (!isClockwise) {
            if (angleX >= angleY) {
                angleX -= Math.PI*2;
            }
        }
        else {
            if (angleY >= angleX) {
                angleY -= Math.PI*2;
            }
        }
        return new double[] {angleX, angleY};
    }

    /**
     * Replays the flattened arc through PathEmitter into a new PathData; close and finish events
     * add nothing.
     */
    private PathData toPathData(ArcShape arc) {
        PathIterator pathIter = arc.getPathIterator(null);
        final PathData path = new PathData();
        PathEmitter.emitPath(pathIter, new PathSink() {
            @Override 
            public void moveTo(float x, float y) {
                path.addLast(PathItem.moveTo(x, y));
            }

            @Override 
            public void lineTo2(float x, float y) {
                path.addLast(PathItem.moveTo(x, y));
            }

            @Override 
            public void quadTo2(float x1, float y1, float x2, float y2) {
                path.addLast(PathItem.quadTo(x1, y1, x2, y2));
            }

            @Override 
            public void curveTo2(float x1, float y1, float x2, float y2, float x3, float y3) {
                path.addLast(PathItem.cubicTo(x1, y1, x2, y2, x3, y3));
            }

            @Override 
            public void closePath2() {
            }

            @Override 
            public void finish() {
            }

        });
        return path;
    }

}
