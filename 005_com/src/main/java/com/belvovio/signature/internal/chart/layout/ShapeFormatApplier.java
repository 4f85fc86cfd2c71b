/*
 * Checks that each format and property argument is non-null, throwing ArgumentNullException2 if
 * one is, then delegates to LineFormatApplier for line formats and FillFormatConverter for fill
 * formats. Graphic properties drive both line and fill formats, while slide background page
 * properties drive only fill formats. The context is passed through without a check.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.chart.layout.impl.odf.GraphicProperties;
import com.belvovio.signature.internal.odf.text.SlideBackgroundParser;

/** 
 Applies graphic and page properties to line and fill formats.
*/
class ShapeFormatApplier
{
	/**
	 * All three checks run before either delegate, so a null argument leaves both the line and the
	 * fill format untouched.
	 */
	public static void applyLineFillGraphics(LineFormatReadable lineFormat, PictureFill fillFormat, GraphicProperties graphicProperties, PresentationContext context)
	{
		if (lineFormat == null)
		{
			throw new ArgumentNullException2("lineFormat");
		}
		if (fillFormat == null)
		{
			throw new ArgumentNullException2("fillFormat");
		}
		if (graphicProperties == null)
		{
			throw new ArgumentNullException2("graphicProperties");
		}

		// The line format is applied before the fill format, both from the same graphic
		// properties.
		LineFormatApplier.applyLineFormat(lineFormat, graphicProperties, context);
		FillFormatConverter.applyGraphicProperties(fillFormat, graphicProperties, context);
	}

	public static void applyLineGraphics(LineFormatReadable lineFormat, GraphicProperties graphicProperties, PresentationContext context)
	{
		if (lineFormat == null)
		{
			throw new ArgumentNullException2("lineFormat");
		}
		if (graphicProperties == null)
		{
			throw new ArgumentNullException2("graphicProperties");
		}

		LineFormatApplier.applyLineFormat(lineFormat, graphicProperties, context);
	}

	public static void applyFillPage(PictureFill fillFormat, SlideBackgroundParser pageProperties, PresentationContext context)
	{
		if (fillFormat == null)
		{
			throw new ArgumentNullException2("fillFormat");
		}
		if (pageProperties == null)
		{
			throw new ArgumentNullException2("pagePropertiesContent");
		}
		FillFormatConverter.applyPageProperties(fillFormat, pageProperties, context);
	}

	/**
	 * Fill-only form of applyLineFillGraphics, with the same null checks on the fill format and
	 * the graphic properties.
	 */
	public static void applyFillGraphics(PictureFill fillFormat, GraphicProperties graphicProperties, PresentationContext context)
	{
		if (fillFormat == null)
		{
			throw new ArgumentNullException2("fillFormat");
		}
		if (graphicProperties == null)
		{
			throw new ArgumentNullException2("graphicProperties");
		}
		FillFormatConverter.applyGraphicProperties(fillFormat, graphicProperties, context);
	}
}
