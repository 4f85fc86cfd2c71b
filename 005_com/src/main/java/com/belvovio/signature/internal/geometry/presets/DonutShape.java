/*
 * Builds a ring from two closed loops. The outer loop starts at the left edge's midpoint and makes
 * four quadTo calls on the half height and half width. The inner loop makes the same calls on T
 * and L, which are those halves reduced by dr. dr comes from the clamped adjust value and the
 * shorter side. A Bounds built from an inner rectangle around the centre is set on the path.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class DonutShape extends GeometryBuilderBase {

    public DonutShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
        setter.defineAdjustValue("adj", 25000d);
    }

    @Override
    public GraphicsPath2 buildPath() {
        // adj is clamped to 0..50000, and its default of 25000 lies inside that range. dr passes
        // the smaller of height and width through mulDiv with adj over 100000, so the ring's
        // thickness follows the shorter side.
        double adj = clamp(0, getAdjustValues().getAdjustValue("adj"), 50000d);
        double dr = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), adj, 100000d);
        double L = addSubtract(getContext().getSize().getWidth() / 2.0, 0, dr);
        double T = addSubtract(getContext().getSize().getHeight() / 2.0, 0, dr);
        // iwd2 and ihd2 apply the same value, 2700000, to half width and half height. il/ir and
        // it/ib then take each result in the subtracted and added slot of addSubtract around the
        // centre, giving the inner rectangle used for the Bounds.
        double iwd2 = scaleByCosAngle(getContext().getSize().getWidth() / 2.0, 2700000);
        double ihd2 = scaleBySinAngle(getContext().getSize().getHeight() / 2.0, 2700000);
        double il = addSubtract(getContext().getSize().getWidth() / 2.0, 0, iwd2);
        double ir = addSubtract(getContext().getSize().getWidth() / 2.0, iwd2, 0);
        double it = addSubtract(getContext().getSize().getHeight() / 2.0, 0, ihd2);
        double ib = addSubtract(getContext().getSize().getHeight() / 2.0, ihd2, 0);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);

        path.moveTo(0, getContext().getSize().getHeight() / 2.0);
        // Every call passes the half height before the half width. The inner loop keeps this order
        // with T before L, so both loops must be changed together.
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 10800000.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 16200000.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 0.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 5400000.0, 5400000.0);

        path.closeFigure();

        // inner ellipse, drawn in the opposite direction
        path.moveTo(dr, getContext().getSize().getHeight() / 2.0);
        // The inner loop's start values run 10800000, 5400000, 0, 16200000. This is the reverse of
        // the outer loop's sequence, and it pairs with the negative sweep.
        path.quadTo(T, L,10800000, -5400000);
        path.quadTo(T, L,5400000, -5400000);
        path.quadTo(T, L,0, -5400000);
        path.quadTo(T, L,16200000, -5400000);

        path.closeFigure();

        Bounds bounds = new Bounds(il, it, ir, ib);
        path.setTransform(bounds);

        return path;
    }
}
