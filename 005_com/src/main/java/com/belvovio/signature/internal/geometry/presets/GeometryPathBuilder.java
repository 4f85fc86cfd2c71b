/*
 * Builds a two-figure outline from the context's size alone, since defineAdjustDefaults registers
 * nothing. buildPath derives val1 from the smaller of top() and left() over 20. It derives the
 * angles val2 and dummy1 to dummy3 from half of left() and a quarter of top(). The first figure is
 * a start point, a quadTo, a line and a second quadTo built on quarters of those halves. The
 * second figure is a single quadTo started at dummy10. Both figures are closed, and the bounds run
 * from zero to the full size.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;

/**
 * Builds the outline path of a preset shape that has no adjust values.
 */
public class GeometryPathBuilder extends GeometryBuilderBase {

    public GeometryPathBuilder(ShapeContext b1) {
        super(b1);
    }

    /**
     * Left empty because buildPath never reads getAdjustValues.
     */
    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustmentMap b1) {

    }


    @Override
    public GraphicsPath2 buildPath() {
        double val1 = mulDiv(MathUtils.minDouble(getContext().getSize().top(), getContext().getSize().left()), 1.0, 20.0);
        double left = addSubtract(getContext().getSize().left() / 2.0, 0.0, val1);
        double top = addSubtract(getContext().getSize().top() / 4.0, 0.0, val1);
        double val2 = angleFromAtan2(scaleByCosAngle(getContext().getSize().left() / 2.0, 480000.0), scaleBySinAngle(getContext().getSize().top() / 4.0, 480000.0));
        // val3 is twice val2. dummy2 and dummy3 add it to and subtract it from 10800000 to form
        // the last quadTo argument of each part of the first figure.
        double val3 = mulDiv(val2, 2.0, 1.0);
        double dummy1 = addSubtract(10800000.0, 0.0, val2);
        double dummy2 = addSubtract(10800000.0, val3, 0.0);
        double dummy3 = addSubtract(10800000.0, 0.0, val3);
        double dummy4 = mulDiv(getContext().getSize().left() / 2.0, 1.0, 4.0);
        double dummy5 = mulDiv(getContext().getSize().top() / 4.0, 1.0, 4.0);
        // dummy1 is turned into the start point (dummy6, dummy7), offset from (left()/2, top()/4)
        // by the mulDiv-over-magnitude3 construction.
        double val6 = magnitude3(scaleByCosAngle(getContext().getSize().top() / 4.0, dummy1), scaleBySinAngle(getContext().getSize().left() / 2.0, dummy1), 0.0);
        double val7 = mulDiv(getContext().getSize().left() / 2.0, getContext().getSize().top() / 4.0, val6);
        double val8 = scaleByCosAngle(val7, dummy1);
        double val9 = scaleBySinAngle(val7, dummy1);
        double dummy6 = addSubtract(getContext().getSize().left() / 2.0, val8, 0.0);
        double dummy7 = addSubtract(getContext().getSize().top() / 4.0, val9, 0.0);
        // The same construction with dummy4 and dummy5 gives (dummy8, dummy9). Its y is offset
        // from top() minus dummy5 rather than from top()/4.
        double val11 = mulDiv(dummy4, dummy5, magnitude3(scaleByCosAngle(dummy5, val2), scaleBySinAngle(dummy4, val2), 0.0));
        double val12 = scaleByCosAngle(val11, val2);
        double val13 = scaleBySinAngle(val11, val2);
        double dummy8 = addSubtract(getContext().getSize().left() / 2.0, val12, 0.0);
        double dummy9 = addSubtract(addSubtract(getContext().getSize().top(), 0.0, dummy5), val13, 0.0);
        double dummy10 = addSubtract(getContext().getSize().left() / 2.0, 0.0, left);
        mulDiv(10800000.0, 2.0, 1.0);
        GraphicsPath2 b1 = new GraphicsPath2(getContext());
        b1.addSegment(getContext().getSize().left(), getContext().getSize().top(), 0, false, true);
        b1.moveTo(dummy6, dummy7);
        b1.quadTo(getContext().getSize().top() / 4.0, getContext().getSize().left() / 2.0, dummy1, dummy2);
        b1.lineTo(dummy8, dummy9);
        b1.quadTo(dummy5, dummy4, val2, dummy3);
        b1.closeFigure();
        // The second figure starts at dummy10 on the top()/4 line. Its quadTo uses top and left,
        // each being the corresponding half or quarter reduced by val1.
        b1.moveTo(dummy10, getContext().getSize().top() / 4.0);
        b1.quadTo(top, left, 10800000.0, -2.16E7);
        b1.closeFigure();
        b1.setTransform(new Bounds(0.0, 0.0, getContext().getSize().left(), getContext().getSize().top()));
        return b1;
    }
}
