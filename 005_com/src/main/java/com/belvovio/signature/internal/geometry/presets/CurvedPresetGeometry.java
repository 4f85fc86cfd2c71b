/*
 * Traces one closed outline over the context size: straight edges on all four sides, a quadTo at
 * each corner using guideR, and a three-point excursion on each side placed by adj1 and adj2.
 * buildPath reads its adjustment values under the keys that defineAdjustDefaults registers, so
 * renaming a key in one method means renaming it in the other. The finished path gets a Bounds
 * transform built from guideSqrt2 and the two values derived from it.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.platform.shared.dotnet.System.MathUtils;

public class CurvedPresetGeometry extends GeometryBuilderBase
{
	public CurvedPresetGeometry(ShapeContext context)
	{
    	super(context);
    }

    @Override
    protected void defineAdjustDefaults(ShapeAdjustments.AdjustmentMap tuning)
	{
        tuning.defineAdjustValue("adj1", -2.0833E4);
        tuning.defineAdjustValue("adj2", 6.25E4);
        tuning.defineAdjustValue("adj3", 1.6667E4);
	}

    @Override
    public GraphicsPath2 buildPath()
    {
        // Calculate values for adjust variables
        double var3 = mulDiv2(getContext().getSize().posX(), getAdjustValues().getAdjustValue("adj1"), 100000);
        double varM7 = mulDiv2(getContext().getSize().posY(), getAdjustValues().getAdjustValue("adj2"), 100000);
        
		double var4 = addSubtract2(getContext().getSize().posX() / 2.0, var3, 0.0);
        double var5 = addSubtract2(getContext().getSize().posY() / 2.0, varM7, 0.0);
		
        double temp8 = mulDiv2(var3, getContext().getSize().posY(), getContext().getSize().posX());
        // var6 is built from the absolute values of varM7 and temp8, where temp8 combines var3
        // with height and width. Its sign is the outer selector for the excursion points computed
        // below.
        double var6 = addSubtract2(MathUtils.abs(varM7), 0.0, MathUtils.abs(temp8));
		
        // The sign of var3 picks one of two fixed pairs, 7 or 2 and 10 or 5. Each result then goes
        // to mulDiv2 with the width and 12.0, giving tempM17 and tempM22, the x positions used on
        // the top and bottom edges.
        double tempM15 = selectBySign2(var3, 7.0, 2.0);
        double tempM10 = selectBySign2(var3, 10.0, 5.0);
        double tempM17 = mulDiv2(getContext().getSize().posX(), tempM15, 12.0);
        double tempM22 = mulDiv2(getContext().getSize().posX(), tempM10, 12.0);
		
        // The same choice made on varM7 gives tempM19 and tempM24, the y positions used on the
        // right and left edges.
        double tempM16 = selectBySign2(varM7, 7.0, 2.0);
        double tempM21 = selectBySign2(varM7, 10.0, 5.0);
		double tempM19 = mulDiv2(getContext().getSize().posY(), tempM16, 12.0);
        double tempM24 = mulDiv2(getContext().getSize().posY(), tempM21, 12.0);		
		
        // firstPointY with gdD2 is the top-edge excursion point, and firstPointX with gdE5 is the
        // left-edge one. Nested selectBySign2 calls choose among var4, tempM17 and 0.0.
        double firstPointX = selectBySign2(var6, 0.0, selectBySign2(var3, 0.0, var4));
        double firstPointY = selectBySign2(var6, selectBySign2(varM7, tempM17, var4), tempM17);
		
        // gdE0 with gdD0 is the right-edge excursion point, and gdE3 with gdD3 is the bottom one.
        // gdE2 is only an intermediate for gdE0.
        final double gdE2 = selectBySign2(var3, var4, getContext().getSize().posX());
        final double gdE0 = selectBySign2(var6, getContext().getSize().posX(), gdE2);
        final double gdE3 = selectBySign2(var6, selectBySign2(varM7, var4, tempM17), tempM17);
        final double gdE5 = selectBySign2(var6, tempM19, selectBySign2(var3, tempM19, var5));
		
        final double gdD2 = selectBySign2(var6, selectBySign2(varM7, 0.0, var5), 0.0);
        final double gdD0 = selectBySign2(var6, tempM19, selectBySign2(var3, var5, tempM19));
        final double gdD3 = selectBySign2(var6, selectBySign2(varM7, var5, getContext().getSize().posY()), getContext().getSize().posY());

        // guideR uses the smaller of width and height with adj3, so every corner gets the same
        // radius. guideM2 and guideM3 mark where the top and right edges stop before their corner
        // quadTo.
        final double guideR = mulDiv2(MathUtils.minDouble(getContext().getSize().posY(), getContext().getSize().posX()), getAdjustValues().getAdjustValue("adj3"), 100000);
        final double guideM2 = addSubtract2(getContext().getSize().posX(), 0.0, guideR);
        final double guideM3 = addSubtract2(getContext().getSize().posY(), 0.0, guideR);
        final double guideSqrt2 = mulDiv2(guideR, 29289.0, 100000.0);
        final double guideM22 = addSubtract2(getContext().getSize().posX(), 0.0, guideSqrt2);
        final double guideM23 = addSubtract2(getContext().getSize().posY(), 0.0, guideSqrt2);

        GraphicsPath2 path = new GraphicsPath2(getContext());
        path.addSegment(getContext().getSize().posX(), getContext().getSize().posY(), 0, false, true);
        // The figure starts on the left edge at (0, guideR), so closeFigure joins the last
        // left-edge point back to the first corner.
        path.moveTo(0.0,guideR);
        path.quadTo(guideR, guideR, 1.08E07, 5.4E06);
        path.lineTo(tempM17,0.0);
        path.lineTo(firstPointY,gdD2);
        path.lineTo(tempM22,0.0);
        path.lineTo(guideM2,0.0);
        path.quadTo(guideR, guideR, 1.62E07, 5.4E06);
        path.lineTo(getContext().getSize().posX(),tempM19);
        path.lineTo(gdE0,gdD0);
        path.lineTo(getContext().getSize().posX(),tempM24);
        path.lineTo(getContext().getSize().posX(),guideM3);
        path.quadTo(guideR, guideR, 0.0, 5.4E06);
        path.lineTo(tempM22,getContext().getSize().posY());
        path.lineTo(gdE3,gdD3);
        path.lineTo(tempM17,getContext().getSize().posY());
        path.lineTo(guideR,getContext().getSize().posY());
        path.quadTo(guideR, guideR, 5.4E06, 5.4E06);
        path.lineTo(0.0,tempM24);
        path.lineTo(firstPointX,gdE5);
        path.lineTo(0.0,tempM19);
        path.closeFigure();
        path.setTransform(new Bounds(guideSqrt2,guideSqrt2, guideM22, guideM23));

        return path;
    }
}
