/*
 * Turns a glyph outline from a PathSource into EmfPlusPathData figures, optionally negating y. The
 * points are walked in order. An on-curve point becomes a plain path point. An off-curve point
 * followed by an on-curve one becomes a three-point curve. A point flagged closing ends the
 * current figure. lastPoint holds the start of the current contour: swapStart hands it back when
 * the walk reaches a contour end or runs past the list, and it records the following point as the
 * new start.
 */
package com.belvovio.signature.internal.pdf;

public final class OutlinePathConverter {
    private CurvePoint lastPoint;
    private PathSource source;

    private OutlinePathConverter(PathSource source) {
        this.source = source;
    }

    public static EmfPlusPathData convert(PathSource source) {
        return convertPath(source, true);
    }

    public static EmfPlusPathData convertScaled(PathSource source, float size) {
        EmfPlusPathData path = convertPath(source, true);
        applyScale(path, size);
        return path;
    }

    public static void applyScale(EmfPlusPathData path, float size) {
        Matrix matrix = new Matrix();
        // Coordinates are divided by 20480 before scaling by size; e.g. size 10 turns a coordinate
        // of 2048 into 1, and size 20480 leaves the path unchanged.
        matrix.scale(size / 20480.0F);
        path.transform(matrix);
    }

    public static EmfPlusPathData convertPath(PathSource source, boolean flipY) {
        OutlinePathConverter converter = new OutlinePathConverter(source);
        // With flipY, every y is multiplied by -1 when it is emitted.
        int ySign = flipY ? -1 : 1;
        EmfPlusPathData path = new EmfPlusPathData();
        EmfPlusFigure figure = new EmfPlusFigure();
        // The outline needs at least one point; with none, pointAt(0) returns null and the next
        // call throws.
        converter.lastPoint = converter.source.getOutline().pointAt(0);
        // Flagging the start as skipped makes the loop emit it as a plain point when it comes back
        // as the contour end, even if it is off-curve.
        converter.lastPoint.setSkipped(true);
        CurvePoint previous = converter.lastPoint;
        figure.addSegment(new PathCurve(new float[] { converter.lastPoint.getX(), ySign * converter.lastPoint.getY() }));

        // The loop runs one index past the last point, so the final contour is led back to its
        // start through swapStart.
        for (int index = 1; index <= converter.source.getOutline().getCount(); ++index) {
            // After a closing point, or past the end, the contour start takes the place of the
            // point at this index, and that point becomes the next start.
            CurvePoint current = index < converter.source.getOutline().getCount() && !previous.isClosing()
                    ? converter.source.getOutline().pointAt(index)
                    : converter.swapStart(converter.source.getOutline().pointAt(index));
            if (!current.isOnCurve() && !current.isSkipped()) {
                // The lookahead uses the same swap, so a control point just before a contour end
                // curves back to the contour start.
                CurvePoint next = index + 1 < converter.source.getOutline().getCount() && !current.isClosing()
                        ? converter.source.getOutline().pointAt(index + 1)
                        : converter.swapStart(converter.source.getOutline().pointAt(index + 1));

                // The curve runs from previous through current to next, and index moves past next
                // because next has been used up.
                if (next.isOnCurve()) {
                    figure.addSegment(new EmfPlusCurve(Metrics.createPoint(previous.getX(), ySign * previous.getY()),
                            Metrics.createPoint(current.getX(), ySign * current.getY()),
                            Metrics.createPoint(next.getX(), ySign * next.getY())));
                    previous = current;
                    current = next;
                    ++index;
                } else {
                    // two off-curve points in a row: insert the implied on-curve midpoint
                    int midDx = MathHelper.toInt((next.getX() - current.getX()) / 2.0F);
                    int midDy = MathHelper.toInt((next.getY() - current.getY()) / 2.0F);
                    CurvePoint midPoint = new CurvePoint(midDx, midDy, current.getX() + midDx, current.getY() + midDy, true, false);
                    figure.addSegment(new EmfPlusCurve(Metrics.createPoint(previous.getX(), ySign * previous.getY()),
                            Metrics.createPoint(current.getX(), ySign * current.getY()),
                            Metrics.createPoint(midPoint.getX(), ySign * midPoint.getY())));
                    previous = current;
                    // index is not advanced, so the next pass starts a curve at the midpoint and
                    // runs it through the second off-curve point.
                    current = midPoint;
                }
            } else {
                figure.addSegment(new PathCurve(new float[] { current.getX(), ySign * current.getY() }));
            }

            // When the point just used closes a contour, the figure is flushed. current is then
            // re-read from the outline, so the next pass starts from the stored point at this
            // index rather than the swapped-in start.
            if (previous.isClosing()) {
                figure = flushSegment(figure, path);
                if (index < converter.source.getOutline().getCount()) {
                    current = converter.source.getOutline().pointAt(index);
                }
            }

            previous = current;
        }

        // A non-empty open figure is ended at the current contour start.
        if (converter.lastPoint != null && figure.getCount() > 0) {
            figure.addSegment(new PathCurve(new float[] { converter.lastPoint.getX(), ySign * converter.lastPoint.getY() }));
        }

        if (figure.getCount() > 0) {
            flushSegment(figure, path);
        }

        return path;
    }

    /**
     * Returns the stored start. When point is not null, that point is stored as the new start and
     * flagged skipped. A null point, past the end, leaves the start as it is.
     */
    private CurvePoint swapStart(CurvePoint point) {
        CurvePoint previousStart = this.lastPoint;
        if (point != null) {
            this.lastPoint = point;
            this.lastPoint.setSkipped(true);
        }

        return previousStart;
    }

    /**
     * Marks the figure closed, adds it to path and returns an empty figure for the next contour.
     */
    private static EmfPlusFigure flushSegment(EmfPlusFigure figure, EmfPlusPathData path) {
        figure.setClosed(true);
        path.addFigure(figure);
        return new EmfPlusFigure();
    }

}
