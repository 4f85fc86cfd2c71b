/*
 * Holds the state StrokeTracer fills for each trace: the flattened source path, its per-subpath
 * segments and closed flags from PathBuilder, the stroke width and any circle intersection found.
 */
package com.belvovio.signature.internal.trace;

import com.belvovio.signature.internal.arcgeometry.LineSegment;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;

import java.util.List;

class PathContext extends TraceContext
{
    public DrawingPath sourcePath;
    public List<DrawingPath> flattenedPaths;
    public List<List<LineSegment>> segmentLists;
    public List<Boolean> closedFlags;
    public boolean hitFlag = false;
    public float lineWidth;
    public PointF intersectPoint = null;
}
