/*
 * Holds a shape's position, size, rotation and flip as doubles and turns them into matrices that
 * act about the shape's center. buildMatrix and scale both derive that center from x, y, width and
 * height, so changing those fields moves the pivot. Points cross the interface as longs packing
 * two floats, with x in the low 32 bits, so values pass through float precision.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;

class ShapeTransform3 {

    /**
     * 0 for none, 1 mirrors x, 2 mirrors y and 3 mirrors both, as read by buildMatrix.
     */
    private int flipOrientation;

    private double y;

    private double x;

    private Angle rotation = new Angle();

    private boolean flipped;

    private double height;

    private double width;

    /**
     * Kept apart from the other fields: copyTo and isSameAs ignore it.
     */
    private long cachedCenter = 0L;

    /**
     * With x 10, y 20, width 100 and height 40 the pivot is (60, 40). The shape is moved from
     * there to the origin, flipped, rotated and moved back, so it turns in place.
     */
    final Matrix buildMatrix() {
        final Matrix matrix = new Matrix();
        final long l = getCenterPoint();
        // flip and rotate around the shape center
        matrix.translate(-Float.intBitsToFloat((int) l), -Metrics.unpackY(l), 1);
        boolean flipX = flipOrientation == 1 || flipOrientation == 3;
        boolean flipY = flipOrientation == 2 || flipOrientation == 3;
        float scaleX = flipX ? -1 : 1;
        float scaleY = flipY ? -1 : 1;
        matrix.scale(scaleX, scaleY, 1);
        matrix.rotate((float) rotation.getDegrees(), 1);
        matrix.translate(Float.intBitsToFloat((int) l), Metrics.unpackY(l), 1);
        return matrix;
    }

    /**
     * Scales about the center. From x 0, y 0, width 100 and height 40 with factors 2 and 2, the
     * origin moves to (-50, -20) and the size becomes 200 by 80, keeping the center at (50, 20).
     */
    void scale(double scaleX, double scaleY) {
        Matrix matrix = new Matrix();
        long l = getCenterPoint();
        matrix.translate(-Float.intBitsToFloat((int) l), -Metrics.unpackY(l), 1);
        matrix.scale((float) scaleX, (float) scaleY, 1);
        matrix.translate(Float.intBitsToFloat((int) l), Metrics.unpackY(l), 1);
        setPoint(matrix.transformPoint(toPoint()));
        width *= scaleX;
        height *= scaleY;
    }

    void translate(float dx, float dy) {
        x += dx;
        y += dy;
    }

    ShapeTransform3 copy() {
        ShapeTransform3 item = new ShapeTransform3();
        copyTo(item);
        return item;
    }

    final boolean isSameAs(ShapeTransform3 other) {
        if (other.flipOrientation == flipOrientation &&
                other.flipped == flipped &&
                MathHelper.equals(other.height, height) &&
                MathHelper.equals(other.rotation.getValue(), rotation.getValue()) &&
                MathHelper.equals(other.width, width) &&
                MathHelper.equals(other.x, x) &&
                MathHelper.equals(other.y, y)) {
            return true;
        }
        return false;
    }

    protected final void copyTo(ShapeTransform3 target) {
        target.flipOrientation = flipOrientation;
        target.height = height;
        // The Angle is shared by reference, so a copy and its source see the same rotation object.
        target.rotation = rotation;
        target.flipped = flipped;
        target.width = width;
        target.x = x;
        target.y = y;
    }

    final int getFlipOrientation() {
        return flipOrientation;
    }

    final void setFlipOrientation(int value) {
        flipOrientation = value;
    }

    final Angle getRotation() {
        return rotation;
    }

    final void setRotation(Angle value) {
        rotation = value;
    }

    final double getWidth() {
        return width;
    }

    final void setWidth(double value) {
        width = value;
    }

    final double getHeight() {
        return height;
    }

    final void setHeight(double value) {
        height = value;
    }

    final double getX() {
        return x;
    }

    final void setX(double value) {
        x = value;
    }

    final double getY() {
        return y;
    }

    final void setY(double value) {
        y = value;
    }

    final long toPoint() {
        return Metrics.packPoint((float) x, (float) y);
    }

    final void setPoint(long value) {
        x = Float.intBitsToFloat((int) value);
        y = Metrics.unpackY(value);
    }

    final EmfPlusPoint toRect() {
        return new EmfPlusPoint((float) x, (float) y, (float) width, (float) height);
    }

    /**
     * When no center has been cached, returns half the size relative to the shape's own origin,
     * for example (50, 20) for 100 by 40.
     */
    final long getCenterOrDefault() {
        if (Metrics.isUnset(cachedCenter)) {
            return Metrics.packPoint((float) (width / 2.0), (float) (height / 2.0));
        }
        return cachedCenter;
    }

    final void setCachedCenter(long value) {
        cachedCenter = value;
    }

    /**
     * Unlike getCenterOrDefault, this center includes the x and y offset.
     */
    final long getCenterPoint() {
        return Metrics.packPoint((float) (x + width / 2.0), (float) (y + height / 2.0));
    }

    /**
     * Fixed at 1 here; the method is not final, so subclasses can report another factor.
     */
    float getScaleX() {
        return 1.0f;
    }

    float getScaleY() {
        return 1.0f;
    }

    static {
        new ShapeBounds2();
    }
}
