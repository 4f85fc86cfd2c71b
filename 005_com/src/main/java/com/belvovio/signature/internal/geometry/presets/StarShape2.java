/*
 * Builds a closed five-vertex outline. Its apex is at the middle of the top edge, with two
 * vertices at y = g14 and two at y = g15, each pair mirrored about the centre. Their positions
 * come from the half-sizes scaled by the hf and vf factors and run through cosine and sine at two
 * fixed values. The bounds span the two lower vertices in x.
 */
package com.belvovio.signature.internal.geometry.presets;

public class StarShape2 extends PresetGeometry {
    public StarShape2(ShapeFrame spec) {
        super(spec);
    }

    @Override
    public GraphicsPath2 buildPath() {
        GraphicsPath2 p;

        // hf and vf are read unclamped, and their defaults of 105146 and 110557 make g3 and g4
        // slightly larger than the half-width and half-height; g5 equals g4.
        double g3 = mulDiv(getTransform().getSize().posX() / 2D, getAdjustValues().getAdjustValue("hf"), 100000D);
        double g4 = mulDiv(getTransform().getSize().posY() / 2D, getAdjustValues().getAdjustValue("vf"), 100000D);
        double g5 = mulDiv(getTransform().getSize().posY() / 2D, getAdjustValues().getAdjustValue("vf"), 100000D);
        double g6 = scaleByCosAngle(g3, 1080000);
        double g7 = scaleByCosAngle(g3, 18360000);
        double g8 = scaleBySinAngle(g4, 1080000);
        double g9 = scaleBySinAngle(g4, 18360000);
        double g10 = addSubtract(getTransform().getSize().posX() / 2D, 0, g6);
        double g11 = addSubtract(getTransform().getSize().posX() / 2D, 0, g7);
        double g12 = addSubtract(getTransform().getSize().posX() / 2D, g7, 0);
        double g13 = addSubtract(getTransform().getSize().posX() / 2D, g6, 0);
        // g14 and g15 are the y values of the upper and lower vertex pairs, and g10/g13 and
        // g11/g12 are their x values, centre minus and plus g6 or g7.
        double g14 = addSubtract(g5, 0, g8);
        double g15 = addSubtract(g5, 0, g9);
        // The top of the bounds, g16, is g14 scaled by the ratio g7/g6.
        double g16 = mulDiv(g14, g7, g6);

        p = new GraphicsPath2(getTransform());
        p.addSegment(getTransform().getSize().posX(), getTransform().getSize().posY(), 0, false, true);
        p.moveTo(g10, g14);
        p.lineTo(getTransform().getSize().posX() / 2D, 0);
        p.lineTo(g13, g14);
        p.lineTo(g12, g15);
        p.lineTo(g11, g15);
        p.closeFigure();
        p.setTransform(new Bounds(g11, g16, g12, g15));

        return p;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter setter) {
        setter.defineAdjustValue("hf", 105146D);
        setter.defineAdjustValue("vf", 110557D);
    }
}
