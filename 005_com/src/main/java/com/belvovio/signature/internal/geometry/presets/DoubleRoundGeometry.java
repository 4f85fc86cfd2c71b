/*
 * A preset outline with two pairs of cut corners. adj1 sizes the top-left and bottom-right cuts,
 * and adj2 sizes the top-right and bottom-left cuts. buildPath clamps both adjust values and
 * scales each by the shorter frame side. It then emits one closed eight-point figure and stores an
 * inset text rectangle on the path.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public class DoubleRoundGeometry extends PresetGeometry
{
    public DoubleRoundGeometry(ShapeFrame creatingParams)
    {
        super(creatingParams);
    }

    @Override
    public GraphicsPath2 buildPath() 
    {
        double a1, a2, x1, x2, y1, y2, dx1, dy1, w11, y3, x8;
        // Both adjust values go through clamp with 0 and 50000. adj1 defaults to 0 and adj2 to
        // 16667.
        a1 = clamp(0, this.getAdjustValues().getValue("adj1"), 50000);
        a2 = clamp(0, this.getAdjustValues().getValue("adj2"), 50000);
        x1 = mulDiv((double)MathUtils.min(getFrame().getSize().posY(), getFrame().getSize().posX()), a1, (double)100000);
        x2 = addSubtract(getFrame().getSize().posX(), (double)0, x1);
        y1 = addSubtract(getFrame().getSize().posY(), (double)0, x1);
        y2 = mulDiv((double)MathUtils.min(getFrame().getSize().posY(), getFrame().getSize().posX()), a2, (double)100000);
        dx1 = addSubtract((double)getFrame().getSize().posX(), (double)0, y2);
        dy1 = addSubtract((double)getFrame().getSize().posY(), (double)0, y2);

        // w11 comes from whichever of x1 and y2 selectBySign returns for the sign of x1 minus y2.
        // It insets the text rectangle by the same amount on all four sides.
        w11 = mulDiv(selectBySign(addSubtract(x1, (double)0, y2), x1, y2), (double)1, (double)2);
        y3 = addSubtract((double)getFrame().getSize().posX(), (double)0, w11);
        x8 = addSubtract((double)getFrame().getSize().posY(), (double)0, w11);

        GraphicsPath2 path = new GraphicsPath2(getFrame());
        path.addSegment(getFrame().getSize().posX(), getFrame().getSize().posY(), 0, false, true);
        // The points run along the top edge, down the right side, back along the bottom and up the
        // left side. The y2 cuts sit at the top-right and bottom-left, and the x1 cuts at the
        // bottom-right and top-left.
        path.moveTo((double)x1, (double)0);
        path.lineTo((double)dx1, (double)0);
        path.lineTo((double)getFrame().getSize().posX(), (double)y2);
        path.lineTo(getFrame().getSize().posX(), (double)y1);
        path.lineTo((double)x2, (double)getFrame().getSize().posY());
        path.lineTo((double)y2, (double)getFrame().getSize().posY());
        path.lineTo((double)0, (double)dy1);
        path.lineTo((double)0, (double)x1);
        path.closeFigure();
        path.setTransform(new Bounds(w11, w11, y3, x8));
        return path;
    }

    @Override
    protected void defineAdjustDefaults(AdjustValues.AdjustValueSetter valueSetter)
    {
        valueSetter.defineAdjustValue("adj1", (double)0);
        valueSetter.defineAdjustValue("adj2", (double)16667);
    }
}
