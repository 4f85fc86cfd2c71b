/*
 * Builds a three-segment path over the full width and height. The first segment is a closed loop
 * of four quadTo calls on half height and half width. The second draws both diagonals of an inner
 * rectangle. The third repeats the loop. The inner rectangle il..ir by it..ib comes from the half
 * sizes and the value 2700000, and it also serves as the path's Bounds.
 */
package com.belvovio.signature.internal.geometry.presets;

public class FrameShape extends GeometryBuilderBase {

    public FrameShape(ShapeContext context) {
        super(context);
    }

    @Override
    protected void defineAdjustDefaults(PropertyHost.AdjustValueSetter setter) {    }

    @Override
    public GraphicsPath2 buildPath() {
        // iwd2 and ihd2 apply the same value, 2700000, to the half sizes. addSubtract then offsets
        // each result both ways from the centre, giving the corners used by the diagonals and by
        // the Bounds.
        double iwd2 = scaleByCosAngle(getContext().getSize().getWidth() / 2.0, 2700000);
        double ihd2 = scaleBySinAngle(getContext().getSize().getHeight() / 2.0, 2700000);
        double il = addSubtract(getContext().getSize().getWidth() / 2.0, 0, iwd2);
        double ir = addSubtract(getContext().getSize().getWidth() / 2.0, iwd2, 0);
        double it = addSubtract(getContext().getSize().getHeight() / 2.0, 0, ihd2);
        double ib = addSubtract(getContext().getSize().getHeight() / 2.0, ihd2, 0);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        // The first segment passes 0, false, false. The two later segments pass 5, false, true.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);

        path.moveTo(0, getContext().getSize().getHeight() / 2.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 10800000.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 16200000.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 0.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 5400000.0, 5400000.0);

        path.closeFigure();

        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        // the two diagonals of the inner rectangle
        path.moveTo(il, it);
        // Each diagonal is its own moveTo/lineTo pair and stays open. They cross at the centre
        // because the corners are symmetric about it.
        path.lineTo(ir, ib);
        path.moveTo(ir, it);
        path.lineTo(il, ib);

        // This segment repeats the first loop call for call, so any edit to one loop must be
        // copied to the other.
        path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);

        path.moveTo(0, getContext().getSize().getHeight() / 2.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 10800000.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 16200000.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 0.0, 5400000.0);
        path.quadTo(getContext().getSize().getHeight() / 2.0, getContext().getSize().getWidth() / 2.0, 5400000.0, 5400000.0);
        path.closeFigure();

        // The Bounds reuses the same inner rectangle whose diagonals were drawn above.
        Bounds bounds = new Bounds(il, it, ir, ib);
        path.setTransform(bounds);
        
        return path;
    }
}
