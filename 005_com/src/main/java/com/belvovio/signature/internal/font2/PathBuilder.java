/*
 * Collects glyph outline segments into a FontDescriptor. Each add method wraps the coordinates of
 * its command in a point or segment object, tags it with the current GlyphList as owner and
 * appends it to the metrics point list of the descriptor. endPath hands that GlyphList to the
 * glyph table of the descriptor. The segments go only into the metrics list; the GlyphList is
 * linked to them through the owner field alone.
 */
package com.belvovio.signature.internal.font2;

/// <summary>
/// Contains logic for building glyph paths.
/// </summary>
class PathBuilder {
    private GlyphList path;
    private FontDescriptor output;

    /// <summary>
    /// Creates a new PathBuilder instance.
    ///
    /// </summary>
    /// <param name="output">The FontDescriptor to fill with path data.</param>
    public PathBuilder(FontDescriptor output) {
        // This is the only place a GlyphList is created, so after endPath every later segment gets
        // a null owner.
        path = new GlyphList();

        this.output = output;
        // Each new builder sets the capacity of the descriptor to 1000.
        output.setCapacity(1000);
    }

    /// <summary>
    /// Sets the current position to the specified coordinates.
    ///
    /// </summary>
    /// <param name="x">X-position.</param><param name="y">Y-position.</param>
    public final void setPosition(double x, double y) {
        output.setCurrentX(x);
        output.setCurrentY(y);
    }

    /// <summary>
    /// Ends the current path segment.
    ///
    /// </summary>
    public final void endPath() {
        // A second endPath call adds nothing, since path is already null.
        if (path != null)
            output.getGlyphTable().add(path);

        path = null;
    }

    /// <summary>
    /// Adds a line to the current glyph path.
    ///
    /// </summary>
    /// <param name="g">The parameters of the line to add.</param>
    public final void addLine(LineCommand g) {
        PathPoint point = new PathPoint(g.getX(), g.getY());
        point.setOwner(path);
        output.getMetrics().getPoints().add(point);
    }

    /// <summary>
    /// Adds a move to the current glyph path.
    ///
    /// </summary>
    /// <param name="h">The parameters of the move command.</param>
    public final void addMove(MoveCommand h) {
        Point2 point = new Point2(h.getX(), h.getY());
        point.setOwner(path);
        output.getMetrics().getPoints().add(point);
    }

    /// <summary>
    /// Adds a curve to the current glyph path.
    ///
    /// </summary>
    /// <param name="e">The parameters of the bezier command to add.</param>
    public final void addCurve(CurveCommand e) {
        BezierSegment curve = new BezierSegment(e.getCtrl1X(),
                e.getCtrl1Y(), e.getCtrl2X(), e.getCtrl2Y(),
                e.getEndX(), e.getEndY());
        curve.setOwner(path);

        output.getMetrics().getPoints().add(curve);
    }

    /// <summary>
    /// Adds a quad to the current glyph path.
    ///
    /// </summary>
    /// <param name="d">The parameters of the quad.</param>
    public final void addQuad(QuadCommand d) {
        // Only getX and getY are passed, so the quad segment is built from a single coordinate
        // pair.
        QuadSegment segment = new QuadSegment(d.getX(), d.getY());
        segment.setOwner(path);

        output.getMetrics().getPoints().add(segment);
    }

    /**
     * Appends the path with the points, contained in the specified holder.
     *
     * @param otherPath PointListHolder containing points to add to the path
     */
    final void appendPath(PointListHolder otherPath) {
        // The point objects of the holder are appended themselves, not copies, so both lists then
        // share them.
        for (PointTransform q : (Iterable<PointTransform>) otherPath.getPoints()) {
            output.getMetrics().getPoints().add(q);
        }
    }

    /**
     * Appends the path with copies of the points contained in the specified holder,
     * each copy translated by the given offsets.
     *
     * @param other PointListHolder whose list will be appended.
     * @param a     Horizontal offset
     * @param d     Vertical offset
     */
    final void appendTranslated(PointListHolder other, double a, double d) {
        for (PointTransform q : (Iterable<PointTransform>) other.getPoints()) {
            // Each appended point is the object that inverse() returns, shifted by a horizontally
            // and d vertically before it is added.
            PointTransform newPoint = q.inverse();
            newPoint.translate(a, d);

            this.output.getMetrics().getPoints().add(newPoint);
        }
    }
}
