/*
 * Holds a padding and an integer corner radius on top of GlyphId, with 1 passed to the base
 * constructor; the defaults are 50 on all four sides and radius 3. copyShape builds a new instance
 * from a padding copy and the radius, then CopyTo carries over the base state, and cloneT
 * delegates to copyShape.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

public final class RoundedRectangleShape extends GlyphId {
    private Padding privatePadding;

    public Padding getPadding() {
        return privatePadding;
    }

    public void setPadding(Padding value) {
        // Both constructors set the padding through this check, so it is never null after
        // construction.
        if (null == value) {
            throw new ArgumentNullException2("value");
        }

        privatePadding = value;
    }

    private int privateCornerRadius;

    public int getCornerRadius() {
        return privateCornerRadius;
    }

    public void setCornerRadius(int value) {
        // Any int is accepted, including zero and negatives.
        privateCornerRadius = value;
    }

    public RoundedRectangleShape() {
        super(1);
        setPadding(new Padding(50D, 50D, 50D, 50D));
        setCornerRadius(3);
    }

    public RoundedRectangleShape(Padding padding, int cornerRadius) {
        super(1);
        setPadding(padding);
        setCornerRadius(cornerRadius);
    }

    @Override
    public ShapeTemplate copyShape() {
        RoundedRectangleShape shape;

        shape = new RoundedRectangleShape(getPadding().copy(), getCornerRadius());
        CopyTo(shape);

        return shape;
    }

    @Override
    public Object cloneT() {
        return copyShape();
    }
}
