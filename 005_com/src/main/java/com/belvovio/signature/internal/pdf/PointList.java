/*
 * Collects outline points while tracking the current position and the smallest x and y stored.
 * Each point is scaled and turned into a step from the previous position. It is stored as a
 * CurvePoint holding both the step and the absolute coordinates. translate2 can then shift every
 * point so that the minimum lands on a given scaled position.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;
import java.util.Iterator;

public final class PointList {
    private int curX;
    private int curY;
    /**
     * Starting at Integer.MAX_VALUE lets the first stored point set each minimum.
     */
    private int minX = Integer.MAX_VALUE;
    private int minY = Integer.MAX_VALUE;
    private ArrayList points = new ArrayList();
    private float scale;

    public PointList() {
        this(1.0F);
    }

    public PointList(float scale) {
        this.scale = scale;
    }

    /**
     * An index out of range, including -1, returns null instead of throwing; lastPoint relies on
     * this when the list is empty.
     */
    public final CurvePoint pointAt(int index) {
        return index >= 0 && index < this.points.size() ? (CurvePoint) this.points.get(index) : null;
    }

    public final void addPoint(int x, int y, boolean onCurve, boolean closing, boolean absolute) {
        int dx;
        int dy;
        // Relative input, once scaled and rounded, is itself the step. Absolute input is scaled
        // and rounded, and the step is its difference from the current position. E.g. scale 0.5,
        // current x 10 and absolute x 40 give dx 10.
        if (!absolute) {
            dx = CmapUtils.round(x * this.scale);
            dy = CmapUtils.round(y * this.scale);
        } else {
            dx = CmapUtils.round(x * this.scale) - this.curX;
            dy = CmapUtils.round(y * this.scale) - this.curY;
        }

        // The position moves even when the point is then dropped.
        this.curX += dx;
        this.curY += dy;
        CurvePoint point = new CurvePoint(dx, dy, this.curX, this.curY, onCurve, closing);
        // A closing point right after another closing point is not stored and does not change the
        // minimums.
        if (this.lastPoint() == null || !this.lastPoint().isClosing() || !point.isClosing()) {
            this.minX = Math.min(this.curX, this.minX);
            this.minY = Math.min(this.curY, this.minY);
            CmapUtils.addItem(this.points, point);
        }
    }

    public final void translate2(int x, int y) {
        int scaledX = CmapUtils.round(x * this.scale);
        int scaledY = CmapUtils.round(y * this.scale);
        // This offset moves the stored minimum onto the scaled target, and nothing moves when it
        // is zero. E.g. at scale 1, target (0,0) with minimum (-5,3) shifts every point by (5,-3).
        int dx = scaledX - this.minX;
        int dy = scaledY - this.minY;
        if (dx != 0 || dy != 0) {
            Iterator iterator = this.points.iterator();

            while (iterator.hasNext()) {
                CurvePoint point = (CurvePoint) iterator.next();
                point.translate(dx, dy);
            }

        }
    }

    public final int getCount() {
        return this.points.size();
    }

    private CurvePoint lastPoint() {
        return this.pointAt(this.points.size() - 1);
    }
}
