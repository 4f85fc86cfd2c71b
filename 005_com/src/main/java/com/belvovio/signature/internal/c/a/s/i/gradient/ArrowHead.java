/*
 * Describes an arrow cap whose width, height, offset and tip flag define its geometry inside a
 * PathPair. The width, height and offset setters act only when the value changes, and then refresh
 * the height-to-width ratio and rebuild the path. With a tip, the result is a closed outline
 * stored as the fill path; without one, it is an open V stored as the stroke path. setHasTip only
 * stores the flag, so the path follows it on the next geometry change.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.c.a.s.ms.System.DeepCloneable;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

public class ArrowHead extends PathPair implements Disposable, DeepCloneable {
    private float width;

    private float height;
    private float offset;
    private boolean hasTip;

    /**
     * Copies the PathPair state, and copies the arrow fields only when the source is itself an
     * ArrowHead.
     */
    ArrowHead(PathPair cp) {
        PathPair.copyTo(cp, this);
        if ((cp) instanceof ArrowHead) {
            ArrowHead ah = (ArrowHead) cp;
            this.setWidth(ah.getWidth());
            this.setHeight(ah.getHeight());
            this.setHasTip(ah.getHasTip());
            this.setOffset(ah.getOffset());
        }
    }

    public ArrowHead(float width, float height, boolean hasTip) {
        super();
        // The fields are assigned directly, bypassing the setters' rebuilds, so the single rebuild
        // at the end sees all three values.
        this.initDefaults();
        this.width = width;
        this.height = height;
        this.hasTip = hasTip;
        this.updateRatio();
        this.rebuildPath();
    }

    // The tolerance holds the height-to-width ratio of the arrow.
    private void updateRatio() {
        // For example, width 10 and height 5 give 0.5. Float division by a zero width yields
        // Infinity, or NaN when both are zero, rather than an exception.
        this.tolerance = (float) (this.height / this.width);
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(float value) {
        if (value != this.height) {
            this.height = value;
            this.updateRatio();
            this.rebuildPath();
        }
    }

    public boolean getHasTip() {
        return this.hasTip;
    }

    public void setHasTip(boolean value) {
        this.hasTip = value;
    }

    public float getOffset() {
        return this.offset;
    }

    public void setOffset(float value) {
        if (value != this.offset) {
            this.offset = value;

            this.rebuildPath();
        }
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float value) {
        if (value != this.width) {
            this.width = value;
            this.updateRatio();
            this.rebuildPath();
        }
    }

    void initDefaults() {
        this.reset();

        this.mode = 3;
        this.tolerance = 1;
        this.weight = 1;
        this.hasTip = true;
        this.offset = 0;
        this.width = 0;
        this.height = 0;
    }

    /**
     * Builds a fresh arrow from the size and tip flag, then overwrites its PathPair state with
     * this one's. The offset is assigned directly, so no rebuild runs for it.
     */
    public Object deepClone() {
        ArrowHead newArrow = new ArrowHead(this.width, this.height, this.hasTip);
        PathPair.copyTo(this, newArrow);
        newArrow.offset = this.offset;
        return newArrow;
    }

    private void rebuildPath() {
        if (this.hasTip)
            this.fillPath = this.buildTipPath();
        else
            this.strokePath = this.buildBasePath();
    }

    /**
     * Runs from (-w/2, -h) to the tip at the origin and out to (w/2, -h). A non-zero offset adds a
     * line back to (0, -h + offset) before the figure closes. For example, width 10, height 6 and
     * offset 2 give (-5,-6), (0,0), (5,-6), (0,-4).
     */
    private DrawingPath buildTipPath() {
        float halfWidth = this.width * 0.5f;
        float height = this.height;
        float offset = this.offset;
        DrawingPath path = new DrawingPath();
        path.appendLine(-halfWidth, -height, 0, 0);
        path.appendLine(0, 0, halfWidth, -height);
        if (offset != 0)
            path.appendLine(halfWidth, -height, 0, -height + offset);
        path.closeOpenSubpath();
        return path;
    }

    /**
     * Draws the same two sides as the tip path but leaves them open, giving a V whose point is at
     * the origin.
     */
    private DrawingPath buildBasePath() {
        float halfWidth = this.width * 0.5f;
        float height = this.height;
        DrawingPath path = new DrawingPath();
        path.appendLine(-halfWidth, -height, 0, 0);
        path.appendLine(0, 0, halfWidth, -height);
        return path;
    }
}
