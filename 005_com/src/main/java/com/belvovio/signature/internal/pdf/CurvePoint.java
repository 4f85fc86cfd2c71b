/*
 * One point of a glyph outline. It holds the point's absolute position, its step from the previous
 * point, whether it lies on the curve and whether it ends a contour. OutlinePathConverter sets the
 * skipped flag on a point it has taken as a contour start.
 */
package com.belvovio.signature.internal.pdf;

public final class CurvePoint {
    private int x;
    private int y;
    private int deltaX;
    private int deltaY;
    private boolean onCurve;
    private boolean closing;
    private boolean skipped;

    /**
     * The deltas come before the absolute coordinates in the parameter order.
     */
    CurvePoint(int deltaX, int deltaY, int x, int y, boolean onCurve, boolean closing) {
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.x = x;
        this.y = y;
        this.onCurve = onCurve;
        this.closing = closing;
    }

    /**
     * Shifts only the absolute position; the stored deltas keep their recorded values.
     */
    final void translate(int dx, int dy) {
        this.x += dx;
        this.y += dy;
    }

    public final int getDeltaX() {
        return this.deltaX;
    }

    public final int getDeltaY() {
        return this.deltaY;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final boolean isOnCurve() {
        return this.onCurve;
    }

    public final boolean isClosing() {
        return this.closing;
    }

    public final boolean isSkipped() {
        return this.skipped;
    }

    public final void setSkipped(boolean skipped) {
        this.skipped = true;
    }
}
