/*
 * Prepares figures one at a time for stroking. The constructor derives a stroke style from the
 * source path data, with a snapped width and rescaled dashes. buildPath walks a figure's lines and
 * curves, joins consecutive segments so their endpoints meet, and computes a flatness flag over
 * all their points. setPoints, recordSegment, applyStartPoints and applyEndPoints then keep
 * per-figure start and end state that callers read back through the getters. buildPath must run
 * first for each figure because it resets that state, and setPoints must run before the apply
 * methods because they fill the line arrays it stores.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.Page;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.pdf.PointArray;
import com.belvovio.signature.internal.pdf.PointSink;

final class PathStroker
{
    private SizeF strokeStyle;
    private EmfPlusPathData strokeShape;
    private EmfPlusFigure path;
    private Page lastSegment;
    private Object lastTarget;
    /**
     * initialized records whether setPoints or recordSegment has run for the current figure;
     * startFlag then tells which came first, true for recordSegment.
     */
    private boolean initialized, segmentAdded, startFlag;
    private PathCurve lastCurve;
    private PointArray startPoints, lastStartPoints;
    private EmfPlusCurve[] startLines, endLines;
    private boolean closed;
    private boolean flat;
    private int state;
    /**
     * Sentinel stored in lastTarget by setPoints and resetTarget, distinct both from null, which
     * buildPath sets, and from any recorded segment.
     */
    private static Object noTarget = new Object();

    PathStroker(EmfPlusPathData emfPlusPathData, SizeF sizeF)
    {
        this.strokeStyle = sizeF;
        this.strokeShape = new EmfPlusPathData();
        this.strokeShape.setInfo(emfPlusPathData.getImageInfo()
                .getStyle());
        this.strokeShape.getImageInfo()
                .setDashPattern(PathStroker2.EMPTY_FLOATS);
        // Widths from 0.9 to 1.0 inclusive snap to exactly 1, and any other width is copied
        // unchanged.
        this.strokeShape.getImageInfo()
                .setWidth(sizeF.getWidth() >= 0.9f
                                && sizeF.getWidth() <= 1.0f ? 1f
                                : sizeF.getWidth());
        if (this.strokeShape.getImageInfo().getDashStyle() != 0)
        {
            // Dashed strokes are kept at least 1 wide, which also keeps the divisor in scaleDashes
            // from being zero.
            if (this.strokeShape.getImageInfo().getWidth() < 1.0f)
            {
                this.strokeShape.getImageInfo().setWidth(1f);
            }

            this.strokeShape.getImageInfo()
                    .setScaledDashPattern(scaleDashes(emfPlusPathData
                            .getImageInfo().getDashes(),
                            emfPlusPathData
                                    .getImageInfo()
                                    .getWidth(),
                            this.strokeShape.getImageInfo()
                                    .getWidth()));
        }
    }

    final void buildPath(EmfPlusFigure emfPlusFigure)
    {
        // A fresh figure with the source's closed flag is attached to strokeShape. The per-figure
        // state is reset so that the next setPoints or recordSegment call counts as the first.
        this.path = new EmfPlusFigure();
        this.path.setClosed(emfPlusFigure.isClosed());
        this.closed = emfPlusFigure.isClosed();
        this.strokeShape.setPath(this.path);
        this.lastSegment = null;
        this.lastTarget = null;
        this.lastCurve = null;
        this.initialized = false;
        this.state = 0;
        EmfPlusFigure emfPlusFigure2 = emfPlusFigure;
        PointSink pointSink = new PointSink();
        boolean previousIsCurve = false;
        Page previous = null;
        int i = 0;
        Page segment;
        // getCount is read on every pass because joinSegments may insert bridging curves into the
        // input figure itself, and this loop then steps past them.
        while (i < emfPlusFigure2.getCount())
        {
            if ((segment = emfPlusFigure2.getSegment(i))
                    instanceof PathCurve)
            {
                boolean afterCurve = previousIsCurve;
                Page previous2 = previous;
                PathCurve curve = (PathCurve) segment;
                PointSink pointSink2 = pointSink;
                pointSink2.addAll(curve.getPoints());
                // The first segment of a closed figure with more than one segment is joined to the
                // last segment, so the figure's end meets its start.
                if (previous2 != null)
                {
                    joinSegments(curve, previous2, true, afterCurve, emfPlusFigure2, i);
                }
                else if (emfPlusFigure2.getCount() != 1
                        && emfPlusFigure2.isClosed())
                {
                    joinSegments(curve, emfPlusFigure2
                            .getSegment(emfPlusFigure2
                                    .getCount() - 1), true, emfPlusFigure2
                            .getSegment(emfPlusFigure2
                                    .getCount() - 1) instanceof PathCurve,
                            emfPlusFigure2, i);
                }

                previousIsCurve = true;
            }
            else if (segment instanceof EmfPlusCurve)
            {
                boolean afterCurve = previousIsCurve;
                Page previous3 = previous;
                EmfPlusCurve line = (EmfPlusCurve) segment;
                PointSink pointSink3 = pointSink;
                pointSink3.append(line.getStart());
                pointSink3.append(line.getEnd());
                boolean inserted = false;
                if (previous3 != null)
                {
                    inserted = joinSegments(line, previous3, false, afterCurve, emfPlusFigure2, i);
                }
                else if (emfPlusFigure2.getCount() != 1
                        && emfPlusFigure2.isClosed())
                {
                    inserted = joinSegments(line, emfPlusFigure2
                            .getSegment(emfPlusFigure2.getCount()
                                    - 1), false, emfPlusFigure2
                            .getSegment(emfPlusFigure2.getCount() - 1) instanceof PathCurve,
                            emfPlusFigure2, i);
                }

                // Skips the bridging curve inserted before this line.
                i += inserted ? 1 : 0;
                previousIsCurve = false;
            }

            previous = segment;
            i++;
        }

        // The flat flag comes from Adapters.isFlat over every point gathered from curves and line
        // endpoints.
        this.flat = Adapters.isFlat(pointSink);
    }

    final void applyStartPoints(PointArray pointArray)
    {
        PointArray pointArray2 = pointArray;
        long l = 0L;
        for (int i = 0; i < this.startLines.length; i++)
        {
            if (pointArray2.getCount() > i)
            {
                this.startLines[i].loadFrom(pointArray2, i);
                l = pointArray2.getValue(i);
            }
            else
            {
                this.startLines[i].setPoint(l, l, l);
            }
        }

        // In state 2 the points are also kept as lastStartPoints, but only for a figure that began
        // with setPoints.
        if (this.state == 2 && !this.startFlag)
        {
            this.lastStartPoints = pointArray2;
        }
    }

    /**
     * Padding works as in applyStartPoints, but endLines are filled back to front: with three
     * lines and two values, endLines[2] takes value 0, endLines[1] takes value 1 and endLines[0]
     * repeats value 1.
     */
    final void applyEndPoints(PointArray pointArray)
    {
        PointArray pointArray2 = pointArray;
        long l = 0L;
        for (int i = 0; i < this.endLines.length; i++)
        {
            if (pointArray2.getCount() > i)
            {
                this.endLines[this.endLines.length - 1 - i]
                        .loadFrom(pointArray2, i);
                l = pointArray2.getValue(i);
            }
            else
            {
                this.endLines[this.endLines.length - 1 - i]
                        .setPoint(l, l, l);
            }
        }
    }

    /**
     * Each call overwrites the last segment and target, but only the first call for a figure also
     * stores lastCurve and sets startFlag.
     */
    final void recordSegment(PathCurve segment, PathCurve pathCurve)
    {
        this.lastSegment = pathCurve;
        this.lastTarget = segment;
        this.segmentAdded = true;
        if (this.initialized)
        {
            return;
        }
        this.initialized = true;
        this.lastCurve = segment;
        this.startFlag = true;
    }

    /**
     * The first call for a figure also fixes endLines to this array and lastStartPoints to these
     * points, so later calls change only the start-side state.
     */
    final void setPoints(PointArray pointArray, EmfPlusCurve[] lineArray, EmfPlusCurve pathCurve)
    {
        this.lastTarget = noTarget;
        this.startPoints = pointArray;
        this.startLines = lineArray;
        if (!this.initialized)
        {
            this.initialized = true;
            this.startFlag = false;
            this.lastStartPoints = pointArray;
            this.endLines = lineArray;
        }

        this.lastSegment = pathCurve;
        this.segmentAdded = false;
    }

    // Connects a segment to the previous one; returns true when a bridging curve was inserted.
    private static boolean joinSegments(Page segment, Page previous,
                                        boolean isCurve, boolean previousIsCurve,
                                        EmfPlusFigure emfPlusFigure, int i)
    {
        boolean inserted;
        // A curve never causes an insertion. After a curve, its first point is appended to that
        // previous curve; after a line, its first point is moved onto the line's end when the two
        // differ by more than 0.1.
        if (isCurve)
        {
            boolean afterCurve = previousIsCurve;
            Page previousSegment = previous;
            Page currentSegment = segment;
            PathCurve curve = (PathCurve) currentSegment;
            if (afterCurve)
            {
                appendEndpoint(previousSegment, curve.getPoints().get(0));
            }
            else
            {
                EmfPlusCurve line = (EmfPlusCurve) previousSegment;
                long l = line.getEnd();
                if (!Adapters.approxEquals(l, curve
                        .getPoints().get(0), 0.1f))
                {
                    curve.getPoints().set(0, line.getEnd());
                }
            }

            inserted = false;
        }
        else
        {
            int index = i;
            EmfPlusFigure emfPlusFigure2 = emfPlusFigure;
            boolean afterCurve = previousIsCurve;
            Page previousSegment = previous;
            Page currentSegment = segment;
            EmfPlusCurve line = (EmfPlusCurve) currentSegment;
            int insertAt = index;
            // After a curve, the line's start is appended to that curve. After a line whose end is
            // off by more than 0.1, a two-point curve from that end to this start is inserted at
            // the current index.
            if (afterCurve)
            {
                appendEndpoint(previousSegment, line.getStart());
                inserted = false;
            }
            else
            {
                EmfPlusCurve previousLine = (EmfPlusCurve) previousSegment;
                long l2 = previousLine.getEnd();
                if (Adapters.approxEquals(l2, line
                        .getStart(), 0.1f))
                {
                    inserted = false;
                }
                else
                {
                    PathCurve bridge = new PathCurve(new long[] {previousLine
                            .getEnd(), line
                            .getStart() }, false);
                    emfPlusFigure2.insert(insertAt, bridge);
                    inserted = true;
                }
            }
        }

        return inserted;
    }

    /**
     * Appends a point to a curve unless its last point is already within 0.1 of it, so the curve
     * must hold at least one point.
     */
    private static void appendEndpoint(Page pathCurve, long l)
    {
        PathCurve curve = (PathCurve) pathCurve;
        if (Adapters.approxEquals(curve.getPoints()
                .get(curve.getPoints().getCount() - 1), l, 0.1f))
        {
            return;
        }

        curve.getPoints().append(l);
    }

    /**
     * Each dash is scaled by source width over stroke width; for example, dashes {3, 1} at width 2
     * restroked at width 4 become {1.5, 0.5}.
     */
    private static float[] scaleDashes(float[] fArray, float f, float f2)
    {
        float[] fArray2 = new float[fArray.length];
        for (int i = 0; i < fArray.length; i++)
        {
            fArray2[i] = (fArray[i] * f / f2);
        }

        return fArray2;
    }

    final void resetTarget()
    {
        this.lastTarget = noTarget;
    }

    final EmfPlusFigure getPath()
    {
        return this.path;
    }

    final SizeF getStrokeStyle()
    {
        return this.strokeStyle;
    }

    final EmfPlusPathData getStrokeShape()
    {
        return this.strokeShape;
    }

    final Page getLastSegment()
    {
        return this.lastSegment;
    }

    final Object getLastTarget()
    {
        return this.lastTarget;
    }

    final boolean isSegmentAdded()
    {
        return this.segmentAdded;
    }

    final boolean isStartFlag()
    {
        return this.startFlag;
    }

    final PathCurve getLastCurve()
    {
        return this.lastCurve;
    }

    final PointArray getStartPoints()
    {
        return this.startPoints;
    }

    final PointArray getLastStartPoints()
    {
        return this.lastStartPoints;
    }

    final boolean isClosed()
    {
        return this.closed;
    }

    final void setClosed(boolean b)
    {
        // Changes only this flag, not the closed flag of the figure built by buildPath.
        this.closed = b;
    }

    final boolean isFlat()
    {
        return this.flat;
    }

    final int getState()
    {
        return this.state;
    }

    final void setState(int i)
    {
        // buildPath resets state to 0, and applyStartPoints checks it for 2.
        this.state = i;
    }
}
