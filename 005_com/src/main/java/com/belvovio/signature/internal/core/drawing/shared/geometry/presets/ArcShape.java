/*
 * Builds a closed outline with a point in the middle of the right edge and a notch in the middle
 * of the left edge, both set by the inset ai. buildPath first derives the coordinates from the
 * frame size and the "adj" value, then emits one closed figure. It then sets horizontal bounds
 * from x6 and x7, which both depend on the sign of x5. defineAdjustDefaults supplies "adj" for the
 * case where no value has been set.
 */
package com.belvovio.signature.internal.core.drawing.shared.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shared.ms.System.MathUtils;

/**
 * Six-point outline with a pointed right side and a notched left side;
 * the depth of the point and the notch is set by the "adj" adjustment.
 */
public class ArcShape extends PresetGeometry {
    public ArcShape(ShapeFrame context) { super(context); }

    @Override
    public GraphicsPath2 buildPath() {
        // maxVal is the upper limit passed to clamp for "adj". It is built from the frame width
        // set against the smaller of height and width, so the limit changes with the frame's
        // proportions.
        double maxVal = mulDiv(100000.0,
                getContext().getSize().xCoord(),
                MathUtils.minDouble(
                        getContext().getSize().yCoord(),
                        getContext().getSize().xCoord()));
        double adj = clamp(0.0, getAdjustValues().getValue("adj"), maxVal);
        // ai is the horizontal inset of the notch tip at (ai, height/2), and it also feeds x3,
        // where the right point begins. It is taken from the smaller frame side, so the inset
        // follows the short dimension.
        double ai = mulDiv(
                MathUtils.minDouble(getContext().getSize().yCoord(), getContext().getSize().xCoord()),
                adj, 100000.0);
        double x3 = addSubtract(getContext().getSize().xCoord(), 0.0, ai);
        mulDiv(x3, 1.0, 2.0);
        double x5 = addSubtract(x3, 0.0, ai);
        // x6 and x7 become the left and right edges passed to Bounds; both choices are made on the
        // sign of x5, so they switch together.
        double x6 = selectBySign(x5, ai, 0.0);
        double x7 = selectBySign(x5, x3, getContext().getSize().xCoord());

        GraphicsPath2 path = new GraphicsPath2(getContext());
        // All six points below go into this one segment, and closeFigure ends it.
        path.addSegment(getContext().getSize().xCoord(), getContext().getSize().yCoord(), 0, false, true);
        path.moveTo(0, 0);
        // The vertices run top-left, (x3, 0), right tip, (x3, height), bottom-left, then the
        // notch. For a 200 by 100 frame the tip is (200, 50) and the notch also sits at height 50.
        path.lineTo(x3, 0);
        path.lineTo(getContext().getSize().xCoord(), getContext().getSize().yCoord() / 2.0);
        path.lineTo(x3, getContext().getSize().yCoord());
        path.lineTo(0, getContext().getSize().yCoord());
        path.lineTo(ai, getContext().getSize().yCoord() / 2.0);
        path.closeFigure();
        // Only the horizontal edges are adjusted; vertically the bounds always span 0 to the full
        // height.
        path.setTransform(new Bounds(x6, 0, x7, getContext().getSize().yCoord()));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter adjustValues) {
        adjustValues.defineAdjustValue("adj", 50000.0);
    }
}
