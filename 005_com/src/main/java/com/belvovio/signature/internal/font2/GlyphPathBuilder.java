package com.belvovio.signature.internal.font2;

/**
 * Builds path data for the target glyph descriptor. currentSegments is the open path, and endPath
 * sets it to null, so addOffsetPath, addRelativeLine and addVerticalLine need an open path.
 */
class GlyphPathBuilder {
    private GlyphList currentSegments;
    private EmptyHolder pathContext;
    private FontDescriptor target;

    /**
     * Initializes a new instance of the GlyphPathBuilder class.
     *
     * @param target glyph descriptor the path is built for.
     */
    public GlyphPathBuilder(FontDescriptor target) {
        currentSegments = new GlyphList();
        pathContext = new EmptyHolder();
        this.target = target;
        // The target's capacity is preset to 1000 when the builder is created.
        target.setCapacity(1000);
    }

    /**
     * Gets target glyph descriptor for which path is being built.
     *
     * @return FontDescriptor.
     */
    public final FontDescriptor getTarget() {
        return target;
    }

    /**
     * Starts the new path by setting current point to specified location.
     *
     * @param x X-coordinate of the path start point.
     * @param y Y-coordinate of the path start point.
     */
    public final void moveTo(double x, double y) {
        getTarget().setX(x);
        getTarget().setY(y);
    }

    /**
     * Sets the cursor to the specified location.
     *
     * @param x X-coordinate of the line end point.
     * @param y Y-coordinate of the line end point.
     */
    public final void lineTo(double x, double y) {
        getTarget().setCursorX(x);
        getTarget().setCursorY(y);
    }

    /**
     * End processing of current path without closing it.
     */
    public final void endPath() {
        if (currentSegments != null) {
            // Adds the open path, if there is one, and closes it. A second call adds nothing.
            getTarget().getGlyphTable().add(currentSegments);
        }

        currentSegments = null;
    }

    /**
     * Adds a point set shifted by the target offsets to the current path.
     */
    public final void addOffsetPath(double[][] xPoints, double[][] yPoints) {
        // The caller's arrays are changed in place. Only even indices shift: x by getMaxX and y by
        // getGlyphCount. For example, [[1,2,3]] with maxX 10 becomes [[11,2,13]].
        for (int i = 0; i < xPoints.length; i++)
            for (int j = 0; j < xPoints[i].length; j++)
                if (j % 2 == 0)
                    xPoints[i][j] += getTarget().getMaxX();

        for (int i = 0; i < yPoints.length; i++)
            for (int j = 0; j < yPoints[i].length; j++)
                if (j % 2 == 0)
                    yPoints[i][j] += getTarget().getGlyphCount();

        PathSet points = new PathSet(xPoints, yPoints);
        currentSegments.addGlyph(points);
    }

    /**
     * Appends straight line path segment to the current path.
     *
     * @param x Offset from current point.
     * @param y Offset from current point.
     */
    public final void addRelativeLine(double x, double y) {
        // Only x is shifted, by getMaxX; y is used as given.
        currentSegments.addGlyph(new CoordinatePair(x + getTarget().getMaxX(), y));
    }

    public final void addVerticalLine(double x, double y) {
        // x is shifted by getGlyphCount; y is used as given.
        currentSegments.addGlyph(new LineSegment(x + getTarget().getGlyphCount(), y));
    }

    /**
     * Ends processing of current path and starts a new one.
     */
    public final void commitPath() {
        // Adds whatever currentSegments holds, then opens a fresh list for the next path.
        getTarget().getGlyphTable().add(currentSegments);
        currentSegments = new GlyphList();
    }

    /**
     * Records arc segment owned by the current path into the target metrics points.
     */
    public final void addEllipseSegment(ArcCommand segment) {
        // These segment records go into the target metrics points, not into the current path.
        // setOwner links each one to the open path.
        ArcSegment ellipseSegment = new ArcSegment(segment.getX(), segment.getY());
        ellipseSegment.setOwner(currentSegments);
        getTarget().getMetrics().getPoints().add(ellipseSegment);
    }

    /**
     * Records ellipse segment owned by the current path into the target metrics points.
     */
    public final void addArcSegment(EllipseCommand segment) {
        EllipseSegment ellipseSegment = new EllipseSegment(segment.getX(), segment.getY());
        ellipseSegment.setOwner(currentSegments);
        getTarget().getMetrics().getPoints().add(ellipseSegment);
    }

    /**
     * Records bezier segment owned by the current path into the target metrics points.
     */
    public final void addCubicSegment(CubicCommand segment) {
        BezierSegment currentMarker = new BezierSegment(segment.getX1(), segment.getY1(), segment.getX2(), segment.getY2(), segment.getX3(), segment.getY3());
        currentMarker.setOwner(currentSegments);
        getTarget().getMetrics().getPoints().add(currentMarker);
    }

    /**
     * Records spline point owned by the current path into the target metrics points.
     */
    public final void addSplineSegment(SplineCommand segment) {
        Point2 currentMarker = new Point2(segment.getX(), segment.getY());
        currentMarker.setOwner(currentSegments);
        getTarget().getMetrics().getPoints().add(currentMarker);
    }

    final void appendPaths(PointListHolder parsedGlyph) {
        for (PointTransform point : (Iterable<PointTransform>) parsedGlyph.getPoints()) {
            // Points are added without any transformation.
            getTarget().getMetrics().getPoints().add(point);
        }
    }

    final void appendOffsetPaths(PointListHolder glyph, double dx, double dy) {
        for (PointTransform point : (Iterable<PointTransform>) glyph.getPoints()) {
            // Each point is inverted first and then moved by dx, dy.
            PointTransform invertedPoint = point.inverse();
            invertedPoint.translate(dx, dy);
            getTarget().getMetrics().getPoints().add(invertedPoint);
        }
    }
}
