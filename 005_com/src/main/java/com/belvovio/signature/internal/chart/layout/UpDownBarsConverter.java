/*
 * Copies up/down bar settings between the chart options and the document element, in both
 * directions. applyUpDownBars reads a parsed element into the options, and captureUpDownBars
 * writes the options into a new element made by the factory. Both methods cast the options to
 * BarChartGroup to reach the extension list, so options of any other class throw
 * ClassCastException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.UpDownBars;

class UpDownBarsConverter 
{
    public static void applyUpDownBars(UpDownBarsOptions format, UpDownBars doc, ResourceCache cache) 
	{
        // A missing element only turns the bars off; every other setting is left untouched.
        if (doc == null) 
		{
            format.setUpDownBars(false);
            return;
        }
        // The gap width and each bar style are copied only when present, so any absent part keeps
        // its current value.
        if (doc.getGapWidth() != null) 
		{
            format.setGapWidth(doc.getGapWidth().getValue());
        }
        if (doc.getUpBars() != null) 
		{
            ShapeApplier.applyShape(format.getSeriesLinesUp(), doc.getUpBars().readShapeProperties(), cache);
        }
        if (doc.getDownBars() != null) 
		{
            ShapeApplier.applyShape(format.getSeriesLinesDown(), doc.getDownBars().readShapeProperties(), cache);
        }
        format.setUpDownBars(true);
        ((BarChartGroup) format).getShapeProperties().setFormat(doc.getExtLst());
    }

    public static void captureUpDownBars(UpDownBarsOptions format, UpDownBars.ElementFactory factory, PresentationExportContext context)
	{
        // When the bars are off, nothing is written and the factory is never called.
        if (!format.hasUpDownBars()) 
		{
            return;
        }
        UpDownBars upDownBars = factory.create();
        upDownBars.getGapWidthAdder().getValueElement().assignValue(TypeHelper.castFromInt(format.getGapWidth(), 9));
        // Each bar shape is written only when it is styled, so unstyled bars add no shape
        // properties.
        if (ShapeApplier.isStyled(format.getSeriesLinesUp(), null)) 
		{
            ShapeApplier.applyShapeWithStyle(format.getSeriesLinesUp(), upDownBars.getUpBarsAdder().getBarsElement().getShapePropertiesElement(), context, null, false);
        }
        if (ShapeApplier.isStyled(format.getSeriesLinesDown(), null)) 
		{
            ShapeApplier.applyShapeWithStyle(format.getSeriesLinesDown(), upDownBars.getDownBarsAdder().getBarsElement().getShapePropertiesElement(), context, null, false);
        }
        UpDownBarsFormat shapePrs = ((BarChartGroup) format).getShapeProperties();
        upDownBars.getExtLstSetter().setFormat(shapePrs.getFormat());
    }
}
