/*
 * Builds a closed outline with a full-width rectangle on top and a narrower stem below it that
 * ends in a point at the bottom centre, all driven by four adjust values. adj2 sets the offset t6
 * of the outer point edges either side of the centre, and adj1 sets the stem offset t7. adj3 sets
 * the distance t12 from the bottom up to the stem's base line t13, and adj4 sets the rectangle's
 * height t14. The bounds are chained: adj1's limit comes from the bounded adj2, and adj4's limit
 * from the bounded adj3, so the clamps must run in this order.
 */
package com.belvovio.signature.internal.chart.layout.impl.geometry;

import com.belvovio.signature.internal.chart.layout.dotnet.System.MathUtils;

public class DownArrowCalloutBuilder extends GeometryBuilderBase {
     public DownArrowCalloutBuilder(ShapeContext shapeContext) {
        super(shapeContext);
    }



     @Override
     protected void defineAdjustDefaults(AdjustValueList.AdjustValueSetter adjustValueSetter) {
        adjustValueSetter.defineAdjustValue("adj1", (double) 25000);
        adjustValueSetter.defineAdjustValue("adj2", (double) 25000);
        adjustValueSetter.defineAdjustValue("adj3", (double) 25000);
        adjustValueSetter.defineAdjustValue("adj4", (double) 64977);
    }

     @Override
     public GraphicsPath2 buildPath() {
        // The limit for adj2 is derived from 50000, the width and the smaller side, so it depends
        // on the ratio of width to the smaller side.
        double t = clamp(0, getAdjustValues().getValue("adj2"), mulDiv((double) 50000, (double) getContext().getSize().getWidth(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth())));
        // t2 is derived from the already bounded adj2 and caps adj1, which ties the stem offset t7
        // to the outer offset t6.
        double t2 = mulDiv(t, 2, 1);
        double t3 = clamp(0, getAdjustValues().getValue("adj1"), t2);
        double t4 = clamp(0, getAdjustValues().getValue("adj3"), mulDiv((double) 100000, (double) getContext().getSize().getHeight(), MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth())));
        // adj4's limit is derived from 100000 and the share of the height that adj3 takes, so the
        // rectangle and the part below it divide the height between them.
        double t5 = clamp(0, getAdjustValues().getValue("adj4"), addSubtract((double) 100000, 0, mulDiv(t4, MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), getContext().getSize().getHeight())));
        double t6 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), t, (double) 100000);
        double t7 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), t3, (double) 200000);
        double t8 = addSubtract((double) getContext().getSize().getWidth() / 2, 0, t6);
        double t9 = addSubtract((double) getContext().getSize().getWidth() / 2, 0, t7);
        double t10 = addSubtract((double) getContext().getSize().getWidth() / 2, t7, 0);
        double t11 = addSubtract((double) getContext().getSize().getWidth() / 2, t6, 0);
        double t12 = mulDiv(MathUtils.minDouble(getContext().getSize().getHeight(), getContext().getSize().getWidth()), t4, (double) 100000);
        double t13 = addSubtract((double) getContext().getSize().getHeight(), 0, t12);
        double t14 = mulDiv((double) getContext().getSize().getHeight(), t5, (double) 100000);
        mulDiv(t14, 1, 2);
        GraphicsPath2 graphicsPath = new GraphicsPath2(getContext());
        graphicsPath.addSegment((double) getContext().getSize().getWidth(), (double) getContext().getSize().getHeight(), 0, false, true);
        // Points run from the top-left corner across the top and down the right side to t14. They
        // go in to the stem at t10, down to t13, out to t11 and on to the bottom-centre point.
        // They then come back up the mirror side.
        graphicsPath.moveTo((double) 0, (double) 0);
        graphicsPath.lineTo((double) getContext().getSize().getWidth(), (double) 0);
        graphicsPath.lineTo((double) getContext().getSize().getWidth(), t14);
        graphicsPath.lineTo(t10, t14);
        graphicsPath.lineTo(t10, t13);
        graphicsPath.lineTo(t11, t13);
        graphicsPath.lineTo((double) getContext().getSize().getWidth() / 2, (double) getContext().getSize().getHeight());
        graphicsPath.lineTo(t8, t13);
        graphicsPath.lineTo(t9, t13);
        graphicsPath.lineTo(t9, t14);
        graphicsPath.lineTo((double) 0, t14);
        graphicsPath.closeFigure();
        // The transform rectangle covers only the top part, from y 0 to t14, and leaves out the
        // stem and point below it.
        graphicsPath.setTransform(new GuideValues((double) 0, (double) 0, (double) getContext().getSize().getWidth(), t14));
        return graphicsPath;
    }
}
