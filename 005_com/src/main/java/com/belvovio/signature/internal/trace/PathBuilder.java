/*
 * Collects path instructions into one GeneralPath per subpath, and alongside it a list of
 * straight-edge LineSegments and a closed flag for that subpath. beginSubPath grows all three
 * lists together, so index k in each refers to the same subpath. A subpath ends on closePath or
 * when a line or curve lands exactly on its start point; the next drawing call then opens a new
 * subpath at that start.
 */
package com.belvovio.signature.internal.trace;

import com.belvovio.signature.internal.arcgeometry.LineSegment;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.stroke.PathSink;

import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility for assembling geometric paths from incremental instructions
 * while retaining access to raw path segments.
 */
class PathBuilder implements PathSink
{
    private List<GeneralPath> subPaths = new ArrayList<GeneralPath>();
    private List<List<LineSegment>> segments = new ArrayList<List<LineSegment>>();
    private List<Boolean> closedFlags = new ArrayList<Boolean>();
    private float startX;
    private float startY;
    private float currentX;
    private float currentY;
    private GeneralPath currentPath;

    /**
     * @return newly allocated collection of drawing paths representing the
     * generated geometry.
     */
    public List<DrawingPath> toPaths()
    {
        List<DrawingPath> dst = new ArrayList<DrawingPath>(subPaths.size());
        for (GeneralPath sp : subPaths)
            dst.add(DrawingPath.fromShape(sp));
        return dst;
    }

    /**
     * @return list of line segments per subpath. Only line and close
     * instructions are captured; curve instructions add no segment.
     */
    public List<List<LineSegment>> getSegments()
    {
        // Returns the builder's own list, so later instructions still change it.
        return segments;
    }

    /**
     * @return parallel list indicating which subpaths were closed.
     */
    public List<Boolean> getClosedFlags()
    {
        return closedFlags;
    }

    private GeneralPath getCurrentPath()
    {
        // Before any moveTo the start is (0,0); after a closed subpath, a new one reopens at that
        // subpath's start.
        if (currentPath == null)
            beginSubPath(startX, startY);
        return currentPath;
    }

    private void markClosed()
    {
        closedFlags.set(closedFlags.size() - 1, true);
        currentPath = null;
    }

    private void beginSubPath(float x, float y)
    {
        GeneralPath newPath = new GeneralPath();
        newPath.moveTo(x, y);
        subPaths.add(newPath);
        segments.add(new ArrayList<LineSegment>());
        closedFlags.add(false);
        currentPath = newPath;
        currentX = startX = x;
        currentY = startY = y;
    }

    @Override
    public void moveTo(float x, float y)
    {
        beginSubPath(x, y);
    }

    @Override
    public void lineTo(float x, float y)
    {
        getCurrentPath().lineTo(x, y);
        // A curve also moves the current point, so moveTo(0,0), quadTo(2,2,4,0), lineTo(4,3)
        // records one segment, from (4,0) to (4,3).
        segments.get(segments.size() - 1).add(new LineSegment(currentX, currentY, x, y));
        currentX = x;
        currentY = y;
        // Exact float equality: moveTo(0,0), lineTo(5,0), lineTo(0,0) closes with two segments,
        // whereas ending at (0,0.001) leaves the subpath open.
        if (currentX == startX && currentY == startY)
            markClosed();
    }

    @Override
    public void quadTo(float cx, float cy, float x, float y)
    {
        getCurrentPath().quadTo(cx, cy, x, y);
        currentX = x;
        currentY = y;
        if (currentX == startX && currentY == startY)
            markClosed();
    }

    @Override
    public void curveTo(float cx1, float cy1, float cx2, float cy2, float x, float y)
    {
        getCurrentPath().curveTo(cx1, cy1, cx2, cy2, x, y);
        currentX = x;
        currentY = y;
        if (currentX == startX && currentY == startY)
            markClosed();
    }

    @Override
    public void finish()
    {

    }

    @Override
    public void closePath()
    {
        // Runs after an automatic close, where the current point equals the start, so the added
        // segment has zero length and the flag is already true.
        if (currentPath == null && !subPaths.isEmpty())
        {
            subPaths.get(subPaths.size() - 1).closePath();
            segments.get(segments.size() - 1).add(new LineSegment(currentX, currentY, startX, startY));
        }
        else if (currentPath != null)
        {
            getCurrentPath().closePath();
            segments.get(segments.size() - 1).add(new LineSegment(currentX, currentY, startX, startY));
            markClosed();
        }
    }
}
