/*
 * Holds one laid-out item's geometry: copies of its start and end cursors, fixed width, height and
 * extent, a shape array and a closed flag, plus a movable position (x, y) and a changeable offset
 * and span that set its left and right edges. The constructor derives offset as extent minus span
 * and records the first offset and span as startOffset and endSpan, so callers can change the live
 * values and still read the starting ones.
 */
package com.belvovio.signature.internal.chart.layout;

final class PathGuide {
    private final LineBuffer owner;
    private final BidiLevels source;
    /**
     * Owned cursors: the constructor copies into them, so later changes to the caller's cursors do
     * not move this guide.
     */
    private final TextCursor startPoint = new TextCursor();
    private final TextCursor endPoint = new TextCursor();
    private final float width;
    private final float height;
    private final float extent;
    private final float ratio;
    private final ShapeState4[] paths;
    private final boolean closed;
    private float x;
    private float y;
    private float offset = 0f;
    private float span = 0f;
    private float startOffset = 0f;
    private float endSpan = 0f;

    public PathGuide(BidiLevels source, TextCursor startPoint, TextCursor endPoint, float y, float x, float width, float height, float extent, float span, ShapeState4[] paths, boolean closed) {
        this.source = source;
        // Read from source once; the field is final and is not refreshed if the source changes.
        this.owner = source.getRuns();
        startPoint.copyTo(this.startPoint);
        endPoint.copyTo(this.endPoint);
        this.y = y;
        this.x = x;
        this.width = width;
        this.height = height;
        this.extent = extent;
        // Example: extent 10 and span 4 give offset 6 and ratio 0.6, so the left edge is x - 6 and
        // the right edge x + 4, the two edges lying extent apart.
        this.offset = extent - span;
        // Share of the extent taken by the offset; zero when there is no extent.
        if (this.extent == 0f) {
            this.ratio = 0f;
        } else {
            this.ratio = this.offset / this.extent;
        }
        this.span = span;
        this.paths = paths;
        this.closed = closed;
        // Snapshot of the starting values; setOffset and setSpan change only offset and span,
        // never these two.
        this.startOffset = this.offset;
        this.endSpan = this.span;
    }

    public final float getLeftEdge() {
        // Tracks later setX and setOffset calls, unlike getStartOffset.
        return x - offset;
    }

    public final float getRightEdge() {
        return x + span;
    }

    public final LineBuffer getOwner() {
        return owner;
    }

    public final BidiLevels getSource() {
        return source;
    }

    public final TextCursor getStartPoint() {
        return startPoint;
    }

    public final TextCursor getEndPoint() {
        return endPoint;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }

    public final float getExtent() {
        return extent;
    }

    public final float getRatio() {
        return ratio;
    }

    /**
     * Returns the same array the constructor received, so writes through it reach this guide.
     */
    public final ShapeState4[] getPaths() {
        return paths;
    }

    public final boolean isClosed() {
        return closed;
    }

    public final float getX() {
        return x;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final float getY() {
        return y;
    }

    public final void setY(float y) {
        this.y = y;
    }

    public final float getOffset() {
        return offset;
    }

    public final void setOffset(float offset) {
        this.offset = offset;
    }

    public final float getStartOffset() {
        return startOffset;
    }

    public final float getEndSpan() {
        return endSpan;
    }

    public final float getSpan() {
        return span;
    }

    public final void setSpan(float span) {
        this.span = span;
    }
}
