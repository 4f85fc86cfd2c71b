/*
 * Fills a gradient format from the ODF gradient style named by graphic properties.
 * applyGradientFill looks the style up in the context's registry and, when found, sets shape,
 * stops, linear angle and scaling, and direction, in that order. A blank or unregistered style
 * name leaves the format untouched, while an unmapped style value throws before any stop is added.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

/**
 Internal class that applies ODP gradient styles to a gradient fill.
 */
class GradientFillConverter
{
	/**
	 Applies gradient fill from ODP graphic properties.

	 \param gradientFormat Gradient fill to write.
	 \param graphicProperties Graphic properties which draw entity with gradient.
	 \param context Rendering context.
	 */
	public static void applyGradientFill(GradientFill4 gradientFormat,
								  com.belvovio.signature.internal.odf.text.GraphicProperties graphicProperties, PresentationContext context)
	{
		if (gradientFormat == null)
			throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("gradientFormat");

		if (graphicProperties == null)
			throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("graphicProperties");

		// A blank style name, or one absent from the registry, returns silently without changing
		// the format.
		if (!CssValueParser.hasText(graphicProperties.getStyleName()))
			return;

		if (!context.getStyleRegistry().getStyles().containsKey(graphicProperties.getStyleName()))
			return;

		// The style registered under this name must be a GradientFill, or the cast throws
		// ClassCastException.
		com.belvovio.signature.internal.odf.text.GradientFill gradientFill = (com.belvovio.signature.internal.odf.text.GradientFill) context.getStyleRegistry().getStyles().get_Item(graphicProperties.getStyleName());

		applyGradientShape(gradientFill.getStyle(), gradientFormat);
		applyGradientStops(gradientFill, gradientFormat);
		// Angle 900 gives 900 / 10 - 270 = -180, stored as 180.
		gradientFormat.setLinearGradientAngle(MathUtils.abs(gradientFill.getAngle() / 10 - 270));
		gradientFormat.setLinearGradientScaled((byte)1);

		applyGradientDirection(gradientFill, gradientFormat);
	}

	private static void applyGradientShape(int style, GradientFill4 gradientFormat)
	{
		// A style value missing from the table throws, which aborts the whole apply before any
		// stop is added.
		if (!NumberMappingTables.intToByteTableD.containsKey(style))
			throw new ArgumentOutOfRangeException2();

		gradientFormat.setGradientShape(NumberMappingTables.intToByteTableD.get_Item(style).byteValue());
	}

	private static void applyGradientStops(com.belvovio.signature.internal.odf.text.GradientFill gradientFill, GradientFill4 gradientFormat)
	{
		int dot = CssValueParser.parseIntPercent(gradientFill.getBorder());

		// Each stop below is given its own copyOf() result rather than one of these two objects.
		ArgbColor internalStartColor = CssValueParser.parseColor(gradientFill.getStartColor()).copyOf();
		ArgbColor internalEndColor = CssValueParser.parseColor(gradientFill.getEndColor()).copyOf();

		// Style 2 puts the end color near both edges around a central start color; any other style
		// adds two stops, the start color at 1 - border/100 and the end color at 0, so a border of
		// 20% gives the start color at 0.8.
		if (gradientFill.getStyle() == 2)
		{
			// The border as a fraction, halved for each outer stop: a border of 20% gives stops at
			// 0.1, 0.5 and 0.9.
			float position = dot / (float)100;

			((GradientStopCollection2)gradientFormat.getGradientStops()).addStop(position / (float) 2, internalEndColor.copyOf());
			((GradientStopCollection2)gradientFormat.getGradientStops()).addStop((float) 0.5, internalStartColor.copyOf());
			((GradientStopCollection2)gradientFormat.getGradientStops()).addStop((float)1 - position / (float)2, internalEndColor.copyOf());
		}
		else
		{
			((GradientStopCollection2)gradientFormat.getGradientStops()).addStop((float)1 - dot / (float)100, internalStartColor.copyOf());
			((GradientStopCollection2)gradientFormat.getGradientStops()).addStop((float) 0, internalEndColor.copyOf());
		}
	}

	private static void applyGradientDirection(com.belvovio.signature.internal.odf.text.GradientFill gradientFill, GradientFill4 gradientFormat)
	{
		int x = CssValueParser.parseIntPercent(gradientFill.getCenterX());
		int y = CssValueParser.parseIntPercent(gradientFill.getCenterY());

		// A centre of 100%/100% keeps whatever direction the format already had.
		if (x == 100 && y == 100)
			return;

		// The tests overlap and run in sequence, so the last match wins: x=70, y=50 sets 4, then
		// 1, and ends at 3; x=50, y=50 stays 4; x=30, y=50 or x=50, y=80 matches nothing and
		// leaves the direction unchanged.
		if (x >= 40 && y <= 60)
			gradientFormat.setGradientDirection(4);

		if (x < 40 && y < 50)
			gradientFormat.setGradientDirection(0);

		if (x < 40 && y > 50)
			gradientFormat.setGradientDirection(2);

		if (x > 60 && y <= 50)
			gradientFormat.setGradientDirection(1);

		if (x > 60 && y >= 50)
			gradientFormat.setGradientDirection(3);
	}
}
