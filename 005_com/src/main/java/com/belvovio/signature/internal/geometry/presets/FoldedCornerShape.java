/*
 * Builds a three-segment path over the full width and height. The first segment is a closed loop
 * of four quadTo calls on half height and half width. The second holds a vertical and a horizontal
 * line through the centre. The third repeats the first loop. The first segment passes 0, false,
 * false, and the later two pass 5, false, true. The Bounds is an inner rectangle derived from half
 * the size and the value 2700000.
 */
package com.belvovio.signature.internal.geometry.presets;

public class FoldedCornerShape extends GeometryBuilderBase {

    public FoldedCornerShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {
    }

    @Override
    public GraphicsPath2 buildPath() {
        // This is the same inner-rectangle derivation as in DonutShape and FrameShape. Each half
        // size goes through scaleByCosAngle or scaleBySinAngle with 2700000. addSubtract then
        // places the result on both sides of the centre.
        double iwd2 = scaleByCosAngle(getContext().getSize().getWidth() / 2.0, 2700000);
        double ihd2 = scaleBySinAngle(getContext().getSize().getHeight() / 2.0, 2700000);
        double il = addSubtract(getContext().getSize().getWidth() / 2.0, 0, iwd2);
        double ir = addSubtract(getContext().getSize().getWidth() / 2.0, iwd2, 0);
        double it = addSubtract(getContext().getSize().getHeight() / 2.0, 0, ihd2);
        double ib = addSubtract(getContext().getSize().getHeight() / 2.0, ihd2, 0);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        // Only this first segment ends with false, false. Both later segments pass 5 and end with
        // true.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);

        path.moveTo(0, getContext().getSize().getHeight() / 2.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 10800000.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 16200000.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 0.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 5400000.0, 5400000.0);

        path.closeFigure();

        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        // The cross is two open lines, each running edge to edge through the centre. No
        // closeFigure follows either line.
        path.moveTo(getContext().getSize().getWidth() / 2.0, 0);
        path.lineTo(getContext().getSize().getWidth() / 2.0, getContext().getSize().getHeight());

        path.moveTo(0, getContext().getSize().getHeight() / 2.0);
        path.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2.0);

        // This segment repeats the first loop call for call, so an edit to one loop must be copied
        // to the other to keep them matching.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        path.moveTo(0, getContext().getSize().getHeight() / 2.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 10800000.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 16200000.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 0.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 5400000.0, 5400000.0);
        path.closeFigure();

        // The Bounds is the inner rectangle, not the full size given to addSegment.
        Bounds bounds = new Bounds(il, it, ir, ib);
        path.setTransform(bounds);

        return path;
    }
}
