/*
 * Pairs an adjust number and a flag with the GlyphId base; copyShape produces a new instance
 * carrying both values and whatever copyTo transfers from the base.
 */
package com.belvovio.signature.internal.geometry.presets;

public final class GlyphShape extends GlyphId {
    private double adjust;
    private boolean flag;

    public final double getAdjust() {
        return adjust;
    }

    public final boolean isFlag() {
        return flag;
    }

    public GlyphShape() {
        super(0);
        adjust = 0.0;
        flag = false;
    }

    public GlyphShape(double adjust, boolean flag) {
        super(0);
        this.adjust = adjust;
        this.flag = flag;
    }

    @Override
    public ShapeTemplate copyShape() {
        // The new instance receives the two fields through its constructor, and copyTo is applied
        // to it afterwards for the inherited state.
        GlyphShape copy = new GlyphShape(getAdjust(), isFlag());
        this.copyTo(copy);
        return copy;
    }

    @Override
    public Object cloneT() {
        return copyShape();
    }
}
