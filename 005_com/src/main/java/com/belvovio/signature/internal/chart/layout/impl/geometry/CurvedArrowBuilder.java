/*
 * Computes a closed outline sized to the shape context from two adjust values, adj1 and adj2. Each
 * value is bounded and scaled against the height or the smaller side. A chain of guide helpers
 * turns the results into the points and control points that buildPath feeds to GraphicsPath2. The
 * figure curves from the bottom-left corner to (t7, t8). It then runs through four straight
 * segments, passing a point on the top edge and a point on the right edge, and curves back to the
 * corner.
 */
package com.belvovio.signature.internal.chart.layout.impl.geometry;

import com.belvovio.signature.internal.chart.layout.dotnet.System.MathUtils;

public class CurvedArrowBuilder extends GeometryBuilderBase {
     public CurvedArrowBuilder(ShapeContext shapeContext) {
        super(shapeContext);
    }



     @Override
     protected void defineAdjustDefaults(AdjustValueList.AdjustValueSetter adjustValueSetter) {
        // These defaults are read back under the same keys in buildPath, so a key renamed here
        // must also be renamed there.
        adjustValueSetter.defineAdjustValue("adj1", (double) 25000);
        adjustValueSetter.defineAdjustValue("adj2", (double) 16667);
    }

     @Override
     public GraphicsPath2 buildPath() {
        // adj1 is bounded with 1 and 75000, and through t4 it later scales only the height.
        double t = clamp(1, getAdjustValues().getValue("adj1"), (double) 75000);
        // The upper bound t2 for adj2 is derived from 70000, the width and the smaller of height
        // and width, so the range adj2 may take depends on the aspect ratio.
        double t2 = mulDiv((double) 70000, (double) getContext().getSize().getWidth(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()));
        double t3 = clamp(0, getAdjustValues().getValue("adj2"), t2);
        double t4 = mulDiv((double) getContext().getSize().getHeight(), t, (double) 100000);
        // adj2 is scaled against the smaller side, and t7 combines the width with t6 to give the x
        // coordinate where the first curve ends.
        double t6 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), t3, (double) 100000);
        double t7 = addSubtract((double) getContext().getSize().getWidth(), 0, t6);
        double t8 = addSubtract(0, MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 8, 0);
        // t9 depends only on literals, so it is the same on every call; t10 and t12 pass an eighth
        // of the smaller side and t4 through scaleByTanAngle with it.
        double t9 = mulDiv((double) 5400000, 1, 14);
        double t10 = scaleByTanAngle(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 8, t9);
        double t11 = addSubtract(t7, 0, t10);
        double t12 = scaleByTanAngle(t4, t9);
        double t13 = addSubtract(t8, t4, 0);
        double t14 = addSubtract(t7, t12, 0);
        double t15 = addSubtract(t14, t10, 0);
        double t16 = addSubtract(t13, MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()) / 8, 0);
        // t18 is the y coordinate of the point on the right edge, derived from half of t16 and a
        // twentieth of the height.
        double t18 = addSubtract(0, mulDiv(addSubtract(t16, 0, 0), 1, 2), mulDiv((double) getContext().getSize().getHeight(), 1, 20));
        double t19 = mulDiv((double) getContext().getSize().getHeight() / 6, 1, 1);
        double t20 = addSubtract((double) getContext().getSize().getHeight() / 6, t19, 0);
        double t21 = (double) getContext().getSize().getWidth() / 6;
        double t22 = addSubtract(t13, mulDiv((double) getContext().getSize().getHeight() / 6, 1, 2), 0);
        double t23 = (double) getContext().getSize().getWidth() / 4;
        GraphicsPath2 graphicsPath = new GraphicsPath2(getContext());
        graphicsPath.addSegment((double) getContext().getSize().getWidth(), (double) getContext().getSize().getHeight(), 0, false, true);
        // The outline starts and ends at the bottom-left corner; the second cubicTo names that
        // corner again as its end point before closeFigure.
        graphicsPath.moveTo((double) 0, (double) getContext().getSize().getHeight());
        graphicsPath.cubicTo(new PointD(t21, t20), new PointD(t7, t8));
        graphicsPath.lineTo(t11, (double) 0);
        graphicsPath.lineTo((double) getContext().getSize().getWidth(), t18);
        graphicsPath.lineTo(t15, t16);
        graphicsPath.lineTo(t14, t13);
        graphicsPath.cubicTo(new PointD(t23, t22), new PointD((double) 0, (double) getContext().getSize().getHeight()));
        graphicsPath.closeFigure();
        // The transform rectangle spans the whole shape, from (0, 0) to width and height.
        graphicsPath.setTransform(new GuideValues((double) 0, (double) 0, (double) getContext().getSize().getWidth(), (double) getContext().getSize().getHeight()));
        return graphicsPath;
    }
}
