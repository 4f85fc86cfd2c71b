/*
 * Plain mutable holder that adds a Matrix, integer sizes and positions, two float factors, vertex
 * data, a StrokeStyle and a Border to what PropertyValue carries. Each field has a final getter
 * and setter that store and return the value with no checks, so callers own any range rules.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Matrix;

public class Attributes2 extends PropertyValue {
    /**
     * Kept as the exact reference passed to setTarget, so later changes to that Matrix are visible
     * through getTarget.
     */
    private Matrix target;
    /**
     * Until set, the int fields read 0, the float fields 0.0 and the reference fields null, as
     * Java defaults give.
     */
    private int width;
    private int height;
    private int depth;
    private float scale;

    private int offset;
    private int length;
    private float ratio;

    /**
     * brush and pen hold different vertex types, and count is kept apart from both and is never
     * checked against either.
     */
    private VertexArray brush;
    private int count;
    private VertexBuffer pen;

    private StrokeStyle font;

    private Border image;

    public final Matrix getTarget() {
        return target;
    }

    public final void setTarget(Matrix value) {
        target = value;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final int getDepth() {
        return depth;
    }

    public final void setDepth(int value) {
        depth = value;
    }

    public final int getOffset() {
        return offset;
    }

    public final void setOffset(int value) {
        offset = value;
    }

    public final int getLength() {
        return length;
    }

    public final void setLength(int value) {
        length = value;
    }

    public final float getScale() {
        return scale;
    }

    public final void setScale(float value) {
        scale = value;
    }

    public final float getRatio() {
        return ratio;
    }

    public final void setRatio(float value) {
        ratio = value;
    }

    public final VertexArray getBrush() {
        return brush;
    }

    public final void setBrush(VertexArray value) {
        brush = value;
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final VertexBuffer getPen() {
        return pen;
    }

    public final void setPen(VertexBuffer value) {
        pen = value;
    }

    public final StrokeStyle getFont() {
        return font;
    }

    public final void setFont(StrokeStyle value) {
        font = value;
    }

    public final Border getImage() {
        return image;
    }

    public final void setImage(Border value) {
        image = value;
    }
}
