/*
 * A preset four-point outline. Its top edge starts at a, and its bottom edge ends at x2, both
 * derived from "adj" and the shorter frame side. buildPath also derives an inset text rectangle
 * from the same value and stores it on the path.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public class RoundRectGeometry extends PresetGeometry
{
    public RoundRectGeometry(ShapeFrame frame)
    {
        super(frame);
    }

    @Override
    public GraphicsPath2 buildPath() 
    {
        double maxAdj;
        double adj; 
        double halfA;
        double a; 
        double x2; 
        double x3; 
        double xAdj; 
        double y3; 
        double yAdj; 
        double y4; 
        double angVal; 
        
        // maxAdj comes from 100000, the width and the shorter frame side. It serves as the upper
        // bound passed to clamp for "adj", with 0 as the lower bound.
        maxAdj = mulDiv(100000, getFrame().getSize().posX(), MathUtils.min(getFrame().getSize().posY(), getFrame().getSize().posX()));
        adj = clamp(0, getAdjustValues().getValue("adj"), maxAdj);
        halfA = mulDiv(MathUtils.min(getFrame().getSize().posY(), getFrame().getSize().posX()), adj, (double)200000);
        a = mulDiv(MathUtils.min(getFrame().getSize().posY(), getFrame().getSize().posX()), adj, (double)100000);
        addSubtract((double)getFrame().getSize().posX(), (double)0, halfA);
        x2 = addSubtract((double)getFrame().getSize().posX(), (double)0, a);
        x3 = mulDiv(x2, (double)1, (double)2);
        addSubtract((double)getFrame().getSize().posX(), (double)0, x3);
        mulDiv(getFrame().getSize().posX() / (double)2, adj, maxAdj);
        // y3 is built from adj relative to maxAdj. xAdj and yAdj apply y3 to the width and the
        // height and become the left and top of the text rectangle. _x1 and y4 are taken from the
        // width and the height by the same amounts.
        y3 = addDivide((double)1, mulDiv((double)5, adj, maxAdj), (double)12);
        xAdj = mulDiv(y3, (double)getFrame().getSize().posX(), (double)1);
        yAdj = mulDiv(y3, (double)getFrame().getSize().posY(), (double)1);
        double _x1 = addSubtract((double)getFrame().getSize().posX(), (double)0, xAdj);
        y4 = addSubtract((double)getFrame().getSize().posY(), (double)0, yAdj);
        angVal = clamp(0, mulDiv((double)getFrame().getSize().posY(), getFrame().getSize().posX() / (double)2, a), (double)getFrame().getSize().posY());
        addSubtract((double)getFrame().getSize().posY(), (double)0, angVal);

        GraphicsPath2 path = new GraphicsPath2(getFrame());
        path.addSegment(getFrame().getSize().posX(), getFrame().getSize().posY(), 0, false, true);
        // The figure goes from the bottom-left corner to (a, 0), on to the top-right corner, then
        // to (x2, bottom), and closes back to the start.
        path.moveTo((double)0, (double)getFrame().getSize().posY());
        path.lineTo((double)a, (double)0);
        path.lineTo((double)getFrame().getSize().posX(), (double)0);
        path.lineTo((double)x2, (double)getFrame().getSize().posY());
        path.closeFigure();
        path.setTransform(new Bounds((double)xAdj, (double)yAdj, (double)_x1, (double)y4));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter valueSetter)
    {
        valueSetter.defineAdjustValue("adj", 25000);
    }
}
