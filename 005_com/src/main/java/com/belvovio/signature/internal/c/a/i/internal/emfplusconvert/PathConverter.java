/*
 * Turns an EMF+ path record into an EmfRecord path made of PixelUtils figures. toPath converts the
 * points and point types and hands them to buildPath, which walks the points once. It gathers runs
 * of one point type and flushes each run through addFigureSegments as lines or Bezier curves. A
 * point of type 0 starts a new figure and closes out the one before it.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.common.lib.imaging.fileformats.emf.emfplus.objects.EmfPlusPath;
import com.belvovio.signature.internal.common.lib.imaging.fileformats.emf.emfplus.objects.EmfPlusPathPointType;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.BezierPoint;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.drawing.bridge.PointConverter;
import com.belvovio.signature.internal.common.lib.imaging.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.common.lib.imaging.system.collections.Generic.ObjectList;

/**
 * Converter EmfPlusPath to EmfRecord
 */
public class PathConverter {
    public static EmfRecord toPath(EmfPlusPath data) {
        if ((data.getPathPointFlags() & 0x1000) == 0x1000) {
            // Paths with this point flag are not converted
            return null;
        }

        BezierPoint[] points = PointConverter.toPointFArray(data.getPathPoints());
        EmfPlusPathPointType[] types = TypeHelper.cast(data.getPathPointTypes(), EmfPlusPathPointType[].class);

        return buildPath(points, types);
    }

    public static EmfRecord buildPath(BezierPoint[] points, EmfPlusPathPointType[] types) {
        EmfRecord path = new EmfRecord();
        path.setFillMode(1);

        int previous = 0;
        int currentFlags  = 0;

        ObjectList<BezierPoint> currentPoints = new ObjectList<BezierPoint>();
        PixelUtils figure = null;

        for (int i = 0; i < points.length; i++) {
            // A run ends when the type changes, except after a type 0 point, which instead joins
            // the run of lines or curves that follows it.
            boolean newFigure = previous != 0 && previous != types[i].getType();

            if (newFigure) {
                addFigureSegments(figure, currentPoints, previous);

                currentPoints.clear();

                // Previous point
                if (types[i].getType() != 0 && i > 0) {
                    // Add previous point only for not start figure
                    currentPoints.addItem(points[i - 1].copy());
                }
            }

            // At the start of a figure, the figure built so far is added to the path only if it
            // got segments. Its closed state comes from the flags of its last point (value 8).
            if (types[i].getType() == 0) {
                currentPoints.clear();

                if (figure != null && figure.getSegmentCount() > 0) {
                    boolean isCloseFigure = ((currentFlags & 8) == 8);
                    figure.setClosed(isCloseFigure);

                    path.addFigure(figure);
                }

                figure = new PixelUtils();
            }

            currentPoints.addItem(points[i].copy());
            previous = types[i].getType();
            currentFlags = types[i].getFlags();
        }

        // For example, types 0,1,1,3,3,3 give a line run over points 0 to 2, then a Bezier run
        // over points 2 to 5, with point 2 carried over as the shared joint.
        if (currentPoints.size() > 0) {
            addFigureSegments(figure, currentPoints, previous);
        }

        // Finalize path
        if (figure != null && figure.getSegmentCount() > 0) {
            boolean isCloseFigure = ((currentFlags & 8) == 8);
            figure.setClosed(isCloseFigure);

            path.addFigure(figure);
        }

        return path;
    }

    /**
     * Lines need at least two points, so a lone point is dropped. A Bezier run is passed whole,
     * and runs of any other type add no segments.
     */
    private static void addFigureSegments(PixelUtils figure, ObjectList<BezierPoint> points, int previous) {
        switch (previous) {
            case 1:
                // We need minimum 2 points
                if (points.size() > 1) {
                        figure.addLines(points.toArray(new BezierPoint[0]));
                    }
                break;

            case 3:
                    figure.addBeziers(points.toArray(new BezierPoint[0]));
                break;
        }
    }
}
