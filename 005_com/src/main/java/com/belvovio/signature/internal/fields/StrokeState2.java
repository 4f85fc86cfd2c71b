/*
 * Holds the mutable stroke parameters read by StrokeRenderer, with copy() returning a shallow
 * clone. The constructor creates fresh non-null center, tail, head, dash pattern and brush objects
 * and leaves every number at zero and every flag false. Because a clone shares those objects,
 * changing a Point3D or Brush2 reached through a copy also changes the original; only replacing
 * one through a setter keeps the two apart.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Point3D;

final class StrokeState2 implements Cloneable {
    private float lineWidth;
    private float height;
    private float angle;
    /**
     * originBits packs a point into a long: StrokeRenderer reads its low 32 bits as a float x and
     * passes the whole value to Metrics.bitsToUnits for y. originBitsY is packed the same way and,
     * after the pen transform, is the rotation pivot.
     */
    private long originBits = 0;
    private Point3D center;
    private float penWidth;
    private float startAngle;
    private float endAngle;
    private long originBitsY = 0;
    private Brush2 dashPattern;
    private Point3D tail;
    private Point3D head;
    private float radius;
    private float offset;
    private boolean closed;
    private boolean filled;
    private float opacity;
    private boolean dashed;
    private Brush2 brush;
    private float scale;
    private float shift;
    private boolean visible;
    private int kind;

    StrokeState2() {
        this.center = new Point3D();
        this.dashPattern = new Brush2(0);
        this.brush = new Brush2(0);
        this.tail = new Point3D();
        this.head = new Point3D();
    }

    final StrokeState2 copy() {
        return (StrokeState2) cloneShallow();
    }

    final float getLineWidth() {
        return this.lineWidth;
    }

    final void setLineWidth(float value) {
        this.lineWidth = value;
    }

    final float getHeight() {
        return this.height;
    }

    final void setHeight(float value) {
        this.height = value;
    }

    final float getAngle() {
        return this.angle;
    }

    /**
     * StrokeRenderer converts this value with MathHelper.toRadians, so it is in degrees; it drives
     * the tip direction and view transform whenever kind is not 1.
     */
    final void setAngle(float value) {
        this.angle = value;
    }

    final long getOriginBits() {
        return this.originBits;
    }

    final void setOriginBits(long value) {
        this.originBits = value;
    }

    /**
     * Returns the live object, not a copy. StrokeRenderer reads its x, y and z for the tip point,
     * the direction and the view, so it must not be null there.
     */
    final Point3D getCenter() {
        return this.center;
    }

    final void setCenter(Point3D value) {
        this.center = value;
    }

    final float getPenWidth() {
        return this.penWidth;
    }

    /**
     * StrokeRenderer passes this as the first argument to the rotation, negated when the pen
     * transform mirrors.
     */
    final void setPenWidth(float value) {
        this.penWidth = value;
    }

    final float getStartAngle() {
        return this.startAngle;
    }

    /**
     * The start and end angles are the remaining two arguments of that rotation.
     */
    final void setStartAngle(float value) {
        this.startAngle = value;
    }

    final float getEndAngle() {
        return this.endAngle;
    }

    final void setEndAngle(float value) {
        this.endAngle = value;
    }

    final long getOriginBitsY() {
        return this.originBitsY;
    }

    final void setOriginBitsY(long value) {
        this.originBitsY = value;
    }

    final Brush2 getDashPattern() {
        return this.dashPattern;
    }

    final void setDashPattern(Brush2 value) {
        this.dashPattern = value;
    }

    final Point3D getTail() {
        return this.tail;
    }

    final void setTail(Point3D value) {
        this.tail = value;
    }

    final Point3D getHead() {
        return this.head;
    }

    final void setHead(Point3D value) {
        this.head = value;
    }

    final float getRadius() {
        return this.radius;
    }

    final void setRadius(float value) {
        this.radius = value;
    }

    final float getOffset() {
        return this.offset;
    }

    final void setOffset(float value) {
        this.offset = value;
    }

    final boolean isClosed() {
        return this.closed;
    }

    final void setClosed(boolean value) {
        this.closed = value;
    }

    final boolean isFilled() {
        return this.filled;
    }

    final void setFilled(boolean value) {
        this.filled = value;
    }

    final float getOpacity() {
        return this.opacity;
    }

    final void setOpacity(float value) {
        this.opacity = value;
    }

    final boolean isDashed() {
        return this.dashed;
    }

    final void setDashed(boolean value) {
        this.dashed = value;
    }

    final Brush2 getBrush() {
        return this.brush;
    }

    final void setBrush(Brush2 value) {
        this.brush = value;
    }

    final float getScale() {
        return this.scale;
    }

    final void setScale(float value) {
        this.scale = value;
    }

    final float getShift() {
        return this.shift;
    }

    final void setShift(float value) {
        this.shift = value;
    }

    final boolean isVisible() {
        return this.visible;
    }

    final void setVisible(boolean value) {
        this.visible = value;
    }

    final int getKind() {
        return this.kind;
    }

    /**
     * Kind 1 selects the origin- and center-based tip direction and view; any other value uses the
     * angle.
     */
    final void setKind(int value) {
        this.kind = value;
    }

    private float arrowWidth;
    private float arrowHeight;
    private float clipLeft;
    private float clipTop;

    final float getArrowWidth() {
        return this.arrowWidth;
    }

    /**
     * Arrow width and height are passed unchanged to the builder's render call.
     */
    final void setArrowWidth(float value) {
        this.arrowWidth = value;
    }

    final float getArrowHeight() {
        return this.arrowHeight;
    }

    final void setArrowHeight(float value) {
        this.arrowHeight = value;
    }

    final float getClipLeft() {
        return this.clipLeft;
    }

    /**
     * Clip left and top are read only when a StrokeRenderer is constructed, to build its curve
     * translation.
     */
    final void setClipLeft(float value) {
        this.clipLeft = value;
    }

    final float getClipTop() {
        return this.clipTop;
    }

    final void setClipTop(float value) {
        this.clipTop = value;
    }

    private Object cloneShallow() {
        try {
            // Because the class implements Cloneable, clone cannot throw here; the catch only
            // satisfies the checked exception by rethrowing it unchecked.
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
