/*
 * Builds one closed outline from two adjust values and the context's size, and returns it as a
 * GraphicsPath2. defineAdjustDefaults seeds adj1 and adj2. buildPath reads both back through
 * getAdjustValues, bounds them, and scales each by the smaller of the size's top() and left() over
 * 100000. Every other coordinate is derived through inherited helpers (mulDiv, addSubtract,
 * angleFromAtan2, scaleByCosAngle, scaleBySinAngle, magnitude3). The results feed a single figure
 * of lineTo runs joined by quadTo calls, and the call order fixes the outline's shape.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;

/**
 * Builds the outline path of a preset shape driven by the adjust values "adj1" and "adj2".
 */
public class AdjustablePresetGeometry extends GeometryBuilderBase {

    public AdjustablePresetGeometry(ShapeContext b1) {
        super(b1);
    }

    /**
     * These keys must match the ones buildPath reads. The defaults 15000 and 3526 already lie
     * inside the 0..20000 and 0..5358 bounds applied there.
     */
    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustmentMap b1) {
        b1.defineAdjustValue("adj1", 15000.0);
        b1.defineAdjustValue("adj2", 3526.0);
    }



    @Override
    public GraphicsPath2 buildPath() {
        // Each value is passed to clamp with its own fixed bounds, so an out-of-range stored value
        // is bounded before it reaches any geometry.
        double adj1 = clamp(0.0, getAdjustValues().getValue("adj1"), 20000.0);
        double adj2 = clamp(0.0, getAdjustValues().getValue("adj2"), 5358.0);
        // val5 and val6 tie adj1 and adj2 to the smaller size component, so the outline keeps its
        // proportions when only one dimension grows.
        double val5 = mulDiv(MathUtils.minDouble(getContext().getSize().top(), getContext().getSize().left()), adj1, 100000.0);
        double val6 = mulDiv(MathUtils.minDouble(getContext().getSize().top(), getContext().getSize().left()), adj2, 100000.0);
        double val7 = addSubtract(mulDiv(val5, 1.0, 2.0), mulDiv(val6, 1.0, 2.0), 0.0);
        // ch and cw are half of top() and half of left(), each reduced by val5. They are the pair
        // passed first to every quadTo below.
        double ch = addSubtract(getContext().getSize().top() / 2.0, 0.0, val5);
        double cw = addSubtract(getContext().getSize().left() / 2.0, 0.0, val5);
        // selectBySign chooses between ch and cw according to cw - ch, and together with val7 this
        // gives val10. Every later angle is a fixed constant plus or minus val10.
        double val10 = angleFromAtan2(selectBySign(addSubtract(cw, 0.0, ch), ch, cw), val7);
        double val11 = addSubtract(19800000.0, 0.0, val10);
        double val12 = addSubtract(19800000.0, val10, 0.0);
        // Each repeated block (angleFromAtan2, then mulDiv over magnitude3, then cos and sin
        // scaling, then offset from half the size) turns one angle into a point. Here val11 yields
        // (val17, val18) and val12 yields (val23, val24).
        double val13 = angleFromAtan2(scaleByCosAngle(cw, val11), scaleBySinAngle(ch, val11));
        double val14 = mulDiv(cw, ch, magnitude3(scaleByCosAngle(ch, val13), scaleBySinAngle(cw, val13), 0.0));
        double val15 = scaleByCosAngle(val14, val13);
        double val16 = scaleBySinAngle(val14, val13);
        double val17 = addSubtract(getContext().getSize().left() / 2.0, val15, 0.0);
        double val18 = addSubtract(getContext().getSize().top() / 2.0, val16, 0.0);
        double val19 = angleFromAtan2(scaleByCosAngle(cw, val12), scaleBySinAngle(ch, val12));
        double val20 = mulDiv(cw, ch, magnitude3(scaleByCosAngle(ch, val19), scaleBySinAngle(cw, val19), 0.0));
        double val21 = scaleByCosAngle(val20, val19);
        double val22 = scaleBySinAngle(val20, val19);
        double val23 = addSubtract(getContext().getSize().left() / 2.0, val21, 0.0);
        double val24 = addSubtract(getContext().getSize().top() / 2.0, val22, 0.0);
        double val25 = addSubtract(val17, 0.0, val23);
        double val26 = addSubtract(val18, 0.0, val24);
        magnitude3(val25, val26, 0.0);
        // val28 is taken from the difference between those two points. Its sin and cos, scaled by
        // val6 and then val5, offset them to give the inner points (x3, y3) and (x2, y2).
        double val28 = angleFromAtan2(val26, val25);
        double val29 = scaleBySinAngle(val6, val28);
        double val30 = scaleByCosAngle(val6, val28);
        double val31 = addSubtract(val23, val29, 0.0);
        double val32 = addSubtract(val24, val30, 0.0);
        double x1 = addSubtract(val17, 0.0, val29);
        double y1 = addSubtract(val18, 0.0, val30);
        double val36 = scaleBySinAngle(val5, val28);
        double val37 = scaleByCosAngle(val5, val28);
        double y2 = addSubtract(val32, val36, 0.0);
        double x2 = addSubtract(val31, 0.0, val37);
        double y3 = addSubtract(y1, val36, 0.0);
        double x3 = addSubtract(x1, 0.0, val37);
        // The same point construction for the angle 16200000 plus val10 gives (x4, y4). x5, y5, x6
        // and y6 are then offset from it by val5 and val6 as named.
        double val42 = addSubtract(16200000.0, val10, 0.0);
        double val43 = angleFromAtan2(scaleByCosAngle(cw, val42), scaleBySinAngle(ch, val42));
        double val44 = mulDiv(cw, ch, magnitude3(scaleByCosAngle(ch, val43), scaleBySinAngle(cw, val43), 0.0));
        double val45 = scaleByCosAngle(val44, val43);
        double val46 = scaleBySinAngle(val44, val43);
        double x4 = addSubtract(getContext().getSize().left() / 2.0, val45, 0.0);
        double y4 = addSubtract(getContext().getSize().top() / 2.0, val46, 0.0);
        double x5 = addSubtract(getContext().getSize().left() / 2.0, 0.0, val45);
        double y5 = addSubtract(x4, 0.0, val6);
        double x6 = addSubtract(x5, val6, 0.0);
        double y6 = addSubtract(y4, 0.0, val5);
        double y7 = addSubtract(val13, 0.0, val43);
        double val55 = addSubtract(1800000.0, 0.0, val10);
        double val56 = addSubtract(1800000.0, val10, 0.0);
        double val57 = angleFromAtan2(scaleByCosAngle(cw, val55), scaleBySinAngle(ch, val55));
        // Values taken from top() mirror earlier y coordinates and values taken from left() mirror
        // earlier x coordinates, so later segments reuse the first points reflected.
        double val58 = addSubtract(getContext().getSize().top(), 0.0, val24);
        double val59 = angleFromAtan2(scaleByCosAngle(cw, val56), scaleBySinAngle(ch, val56));
        double y8 = addSubtract(getContext().getSize().top(), 0.0, val18);
        double y9 = addSubtract(getContext().getSize().top(), 0.0, y3);
        double y10 = addSubtract(getContext().getSize().top(), 0.0, y2);
        double x7 = x2;
        double y11 = addSubtract(val57, 0.0, val19);
        double val65 = addSubtract(5400000.0, val10, 0.0);
        double val66 = angleFromAtan2(scaleByCosAngle(cw, val65), scaleBySinAngle(ch, val65));
        double y12 = addSubtract(getContext().getSize().top(), 0.0, y4);
        double y13 = addSubtract(getContext().getSize().top(), 0.0, y6);
        double val69 = addSubtract(9000000.0, val10, 0.0);
        double val70 = angleFromAtan2(scaleByCosAngle(cw, val69), scaleBySinAngle(ch, val69));
        double y14 = addSubtract(getContext().getSize().left(), 0.0, val23);
        double y15 = addSubtract(getContext().getSize().left(), 0.0, x2);
        double y16 = addSubtract(getContext().getSize().left(), 0.0, x3);
        double val74 = addSubtract(12600000.0, val10, 0.0);
        double val75 = angleFromAtan2(scaleByCosAngle(cw, val74), scaleBySinAngle(ch, val74));
        double y17 = addSubtract(getContext().getSize().left(), 0.0, val17);
        double y18 = addSubtract(getContext().getSize().left(), 0.0, x3);
        double y19 = addSubtract(getContext().getSize().left(), 0.0, x2);
        double x8 = addDivide(x3, x2, 2.0);
        double x9 = addDivide(y3, y2, 2.0);
        addSubtract(getContext().getSize().top(), 0.0, x9);
        addDivide(getContext().getSize().left(), 0.0, x8);
        // addSegment receives the full size before the first moveTo, so the path is set up before
        // any point is added.
        GraphicsPath2 b1 = new GraphicsPath2(getContext());
        b1.addSegment(getContext().getSize().left(), getContext().getSize().top(), 0, false, true);
        // The figure starts at (val17, val18) and alternates three lineTo calls with one quadTo
        // taking ch, cw and an angle pair. It ends with the quadTo on val43, the angle behind (x4,
        // y4), before closeFigure.
        b1.moveTo(val17, val18);
        b1.lineTo(x3, y3);
        b1.lineTo(x2, y2);
        b1.lineTo(val23, val24);
        b1.quadTo(ch, cw, val19, y11);
        b1.lineTo(x2, y10);
        b1.lineTo(x3, y9);
        b1.lineTo(val17, y8);
        b1.quadTo(ch, cw, val59, y7);
        b1.lineTo(y5, y13);
        b1.lineTo(x6, y13);
        b1.lineTo(x5, y12);
        b1.quadTo(ch, cw, val66, y7);
        b1.lineTo(y16, y9);
        b1.lineTo(y15, y10);
        b1.lineTo(y14, val58);
        b1.quadTo(ch, cw, val70, y11);
        b1.lineTo(y19, y2);
        b1.lineTo(y18, y3);
        b1.lineTo(y17, val18);
        b1.quadTo(ch, cw, val75, y7);
        b1.lineTo(x6, y6);
        b1.lineTo(y5, y6);
        b1.lineTo(x4, y4);
        b1.quadTo(ch, cw, val43, y7);
        b1.closeFigure();
        // The bounds use the mirrored starting x y17 and the mirrored y y8 against the start
        // point's own coordinates.
        b1.setTransform(new Bounds(y17, val18, val17, y8));
        return b1;
    }
}
