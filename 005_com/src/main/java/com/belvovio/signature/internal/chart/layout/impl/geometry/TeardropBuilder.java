/*
 * Builds a closed outline from the shape size and one adjust value that moves a single point (t9,
 * t10) relative to the centre. The path starts at the middle of the left edge and runs through a
 * quadTo. Two cubic curves then go via that point to the middle of the right edge. Two more quadTo
 * calls lead back before the figure closes.
 */
package com.belvovio.signature.internal.chart.layout.impl.geometry;

import com.belvovio.signature.internal.chart.layout.dotnet.System.MathUtils;

public class TeardropBuilder extends GeometryBuilderBase {
     public TeardropBuilder(ShapeContext shapeContext) {
        super(shapeContext);
    }



     @Override
     protected void defineAdjustDefaults(AdjustValueList.AdjustValueSetter adjustValueSetter) {
        adjustValueSetter.defineAdjustValue("adj", (double) 100000);
    }

     @Override
     public GraphicsPath2 buildPath() {
        // adj is bounded with 0 and 200000, then passed with 100000 to mulDiv to scale t3 and t4
        // into t5 and t6.
        double t = clamp(0, getAdjustValues().getValue("adj"), (double) 200000);
        // Half-width and half-height are scaled by MathUtils.sqrt(2) before adj is applied.
        double t2 = MathUtils.sqrt(2);
        double t3 = mulDiv((double) getContext().getSize().getWidth() / 2, t2, 1);
        double t4 = mulDiv((double) getContext().getSize().getHeight() / 2, t2, 1);
        double t5 = mulDiv(t3, t, (double) 100000);
        double t6 = mulDiv(t4, t, (double) 100000);
        double t7 = scaleByCosAngle(t5, (double) 2700000);
        double t8 = scaleBySinAngle(t6, (double) 2700000);
        // (t9, t10) is the point moved by adj; t11 and t12 combine it with the centre through
        // addDivide and serve as control points of the two cubic curves.
        double t9 = addSubtract((double) getContext().getSize().getWidth() / 2, t7, 0);
        double t10 = addSubtract((double) getContext().getSize().getHeight() / 2, 0, t8);
        double t11 = addDivide((double) getContext().getSize().getWidth() / 2, t9, 2);
        double t12 = addDivide((double) getContext().getSize().getHeight() / 2, t10, 2);
        // t13 to t18 use only half the width and height, not adj, so the rectangle passed to
        // setTransform stays the same whatever adj is.
        double t13 = scaleByCosAngle((double) getContext().getSize().getWidth() / 2, (double) 2700000);
        double t14 = scaleBySinAngle((double) getContext().getSize().getHeight() / 2, (double) 2700000);
        double t15 = addSubtract((double) getContext().getSize().getWidth() / 2, 0, t13);
        double t16 = addSubtract((double) getContext().getSize().getWidth() / 2, t13, 0);
        double t17 = addSubtract((double) getContext().getSize().getHeight() / 2, 0, t14);
        double t18 = addSubtract((double) getContext().getSize().getHeight() / 2, t14, 0);
        GraphicsPath2 graphicsPath = new GraphicsPath2(getContext());
        graphicsPath.addSegment((double) getContext().getSize().getWidth(), (double) getContext().getSize().getHeight(), 0, false, true);
        graphicsPath.moveTo((double) 0, (double) getContext().getSize().getHeight() / 2);
        // Each quadTo passes half the height before half the width; only the last two arguments
        // differ between the three calls.
        graphicsPath.quadTo((double) getContext().getSize().getHeight() / 2, (double) getContext().getSize().getWidth() / 2, (double) 10800000, (double) 5400000);
        graphicsPath.cubicTo(new PointD(t11, (double) 0), new PointD(t9, t10));
        graphicsPath.cubicTo(new PointD((double) getContext().getSize().getWidth(), t12), new PointD((double) getContext().getSize().getWidth(), (double) getContext().getSize().getHeight() / 2));
        graphicsPath.quadTo((double) getContext().getSize().getHeight() / 2, (double) getContext().getSize().getWidth() / 2, (double) 0, (double) 5400000);
        graphicsPath.quadTo((double) getContext().getSize().getHeight() / 2, (double) getContext().getSize().getWidth() / 2, (double) 5400000, (double) 5400000);
        graphicsPath.closeFigure();
        graphicsPath.setTransform(new GuideValues(t15, t17, t16, t18));
        return graphicsPath;
    }
}
