package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathExtensions;

import java.awt.geom.Rectangle2D;

/**
 * Only setValues writes the fields, and only the constructors call it, so a transform does not
 * change after construction. A changed transform is always a new instance.
 */
public class ShapeTransform
        implements ShapeBounds3 {
    /**
     * Position of the top-left corner along the x-axis.
     */
    private float left;
    /**
     * Position of the top-left corner along the y-axis.
     */
    private float top;

    private float width;
    private float height;
    private float rotation;
    private byte flipHorizontal;
    private byte flipVertical;

    /**
     * Initializes a new instance of the {@link ShapeTransform} structure.
     *
     * @param x        The x-coordinate of the top-left corner.
     * @param y        The y-coordinate of the top-left corner.
     * @param width    The width.
     * @param height   The height.
     * @param flipH    The horizontal flip value.
     * @param flipV    The vertical flip value.
     * @param rotation The angle of rotation.
     */
    public ShapeTransform(float x,
                          float y,
                          float width,
                          float height,
                          byte flipH,
                          byte flipV,
                          float rotation) {
        this.setValues(x, y, width, height, flipH, flipV, rotation);
    }

    /**
     * Narrows each double to float, so very large or very precise values lose precision.
     */
    ShapeTransform(double x,
                   double y,
                   double width,
                   double height,
                   byte flipH,
                   byte flipV,
                   float rotation) {
        this.setValues((float) x, (float) y, (float) width, (float) height, flipH, flipV, rotation);
    }

    /**
     * Leaves every value at zero: origin, zero size, no flips, rotation 0.
     */
    ShapeTransform() {
    }

    /**
     * Gets the x-coordinate of the top-left corner.
     */
    @Override
    public final float getX() {
        return this.left;
    }

    /**
     * Gets the y-coordinate of the top-left corner.
     */
    @Override
    public final float getY() {
        return this.top;
    }

    /**
     * Gets the width.
     */
    @Override
    public final float getWidth() {
        return this.width;
    }

    /**
     * Gets the height.
     */
    @Override
    public final float getHeight() {
        return this.height;
    }

    /**
     * Gets the angle of rotation.
     */
    @Override
    public final float getRotation() {
        return this.rotation;
    }

    @Override
    public final float getCenterX() {
        // left 10 with width 30 gives a centre of 25.
        return this.left + this.width / (float) 2;
    }

    @Override
    public final float getCenterY() {
        return this.top + this.height / (float) 2;
    }

    /**
     * Gets a value indicating whether shape is horizontally inverted.
     */
    @Override
    public final byte getFlipH() {
        return this.flipHorizontal;
    }

    /**
     * Gets a value indicating whether shape is vertically inverted.
     */
    @Override
    public final byte getFlipV() {
        return this.flipVertical;
    }

    /**
     * Gets a structure that defines a rectangle with the specified X, Y, Width, and Height values.
     */
    @Override
    public final Rectangle2D.Float getRectangle() {
        return FloatRectangle.toRectangle2D(this.toRectangle());
    }

    /**
     * Rotation and flips are not part of the rectangle.
     */
    FloatRectangle toRectangle() {
        return new FloatRectangle(this.left, this.top, this.width, this.height);
    }

    /**
     * Creates a copy of current instance.
     *
     * @return The copy of this instance.
     */
    public final ShapeBounds3 copy() {
        return new ShapeTransform(this.left, this.top, this.width, this.height, this.flipHorizontal, this.flipVertical, this.rotation);
    }

    private void setValues(float x,
                           float y,
                           float width,
                           float height,
                           byte flipH,
                           byte flipV,
                           float rotation) {
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.flipHorizontal = flipH;
        this.flipVertical = flipV;
    }

    /**
     * Creates a snapshot of the transform values.
     *
     * @return the snapshot
     */
    final ChartStyle toSnapshot() {
        return new ChartStyle(this.left, this.top, this.width, this.height, this.rotation, this.flipHorizontal, this.flipVertical);
    }

    /**
     * Normalizes the angle of rotation to the range [0, 360).
     */
    static float normalizeAngle(double rawAngle) {
        // Lifts negative angles by whole turns, then takes the remainder. -30 becomes 330. -390
        // becomes -390 + 360 + 360 = 330. -360 becomes 360, and the remainder makes it 0. 725
        // becomes 5. NaN stays NaN.
        if (rawAngle < 0)
            rawAngle += 360 + MathExtensions.floor(-rawAngle / 360) * 360;
        return (float) (rawAngle % 360);
    }

    /**
     * Determines whether the specified Object is equal to the current Object.
     *
     * @return true if the specified Object is equal to the current Object, otherwise false.
     */
    @Override
    public boolean equals(Object other) {
        // null or any non-ShapeTransform gives false.
        ShapeTransform casted = TypeHelper.castTo(other, ShapeTransform.class);
        if (casted != null) {
            return this.isEquivalentTo(casted);
        }
        return false;
    }

    /**
     * Determines whether the specified ShapeTransform is equal to the current ShapeTransform.
     *
     * @return true if the specified Object is equal to the current Object, otherwise false.
     */
    public final boolean isEquivalentTo(ShapeTransform other) {
        // Flips must match exactly before any float comparison.
        boolean areEqual = this.flipHorizontal == other.flipHorizontal;
        areEqual &= this.flipVertical == other.flipVertical;
        if (!areEqual)
            return areEqual;

        // A single combined tolerance: the four position and size differences plus the angle
        // difference must sum to under 0.001. Angles are normalized first, so 0 and 360 match, but
        // 359.9999 and 0.0001 differ by almost 360.
        float linearDifference = MathExtensions.abs(this.left - other.left) +
                MathExtensions.abs(this.top - other.top) +
                MathExtensions.abs(this.width - other.width) +
                MathExtensions.abs(this.height - other.height);

        float angleDifference = MathExtensions.abs(normalizeAngle(this.rotation) - normalizeAngle(other.rotation));
        return linearDifference + angleDifference < 0.001;
    }

    @Override
    public Object cloneT() {
        return copy();
    }

}
