/*
 * Measures and draws an axis's display-unit label, such as "Thousands", beside the plot.
 * createUnitShape measures the label and stores the size in the text layout's outlineColor
 * rectangle, and draw later places the text in that rectangle, so measuring must run first. The
 * label shows only when the axis has a non-zero display unit and an applied text format. The unit
 * value is used as the text angle, and setting it clears the needs-update flag that the
 * constructor sets.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

class DisplayUnitFormatter
{
	public final boolean isNeedsUpdate()
	{
		return privateNeedsUpdate;
	}

	private boolean privateNeedsUpdate;

	private ChartColorizer privateTextLayout;
	public final ChartColorizer getTextLayout()
	{
		return privateTextLayout;
	}

	private int privateUnit;
	public final int getUnit()
	{
		return privateUnit;
	}

	public final void setUnit(int value)
	{
		privateUnit = value;
		// Setting the unit marks the formatter as up to date; the constructor starts it as needing
		// an update.
		privateNeedsUpdate = false;
	}

	public DisplayUnitFormatter(AxisLayout axisLayout)
	{
		this.axisLayout = axisLayout;
		privateTextLayout = new ChartColorizer(null, axisLayout.getChartContext(), this);
		privateNeedsUpdate = true;
	}

	private final AxisLayout axisLayout;

	public final void draw(ChartPlotLayout plotLayout)
	{
		if (isUnitVisible())
		{
			final Chart chart = plotLayout.getChart();
			// Styles whose number plus one exceeds 40 use theme color 1 and all others theme color
			// 0, the same rule as buildTextProperties; the text format's fill is then applied over
			// it.
			final int ind = chart.getStyle() + 1 > 40 ? (byte)1 : 0;
			ArgbColor themeColor = chart.getThemeColor((byte)ind).copyOf();
			ArgbColor color = chart.applyFill(axisLayout.getAxis().getTextFormat().getShadowFormat(), themeColor.copyOf()).copyOf();

			// vertical text for a 90 degree unit
			int rotation = MathUtils.abs(getUnit()) == 90 ? 2 : 1;
			TextMeasurer2.placeTextInRect(FloatRectangle.fromSize(getTextLayout().outlineColor).copy(), getUnitLabel(), getUnit(), getTextFormat(), color.copyOf(), rotation, 2, plotLayout);
		}
	}

	final Size createUnitShape(SizeF relationId, ChartPlotLayout xFactor)
	{
		// An invisible label measures 0 by 0, and the stored rectangle is reset either way, so
		// draw never uses an old size.
		Size size = new Size(0, 0);
		if (isUnitVisible())
		{
			TextMeasurer2.measureTextInBounds(getUnitLabel(), getUnit(), getTextFormat(), relationId.copy(), 1, 1).copyTo(size);
		}

		getTextLayout().outlineColor.setSize(size.copy());
		return size;
	}

	public final String getUnitLabel()
	{
		// Any unknown value falls back to "None".
		switch (getDisplayUnit())
		{
			case 0:
				return "None";
			case 1:
				return "Hundrends";
			case 2:
				return "Thousands";
			case 3:
				return "Ten Thousands";
			case 4:
				return "Hundred Thousands";
			case 5:
				return "Millions";
			case 6:
				return "Ten Millions";
			case 7:
				return "Hundred Millions";
			case 8:
				return "Billions";
			case 9:
				return "Trillions";
			default:
				return "None";
		}
	}

	private boolean isUnitVisible()
	{
		// Both conditions must hold; display unit 0 means "None".
		return getDisplayUnit() != 0 && axisLayout.getAxis().getTextFormat().isApplied();
	}

	private int getDisplayUnit()
	{
		return axisLayout.getAxis().getDisplayUnit();
	}

	final com.belvovio.signature.internal.c.a.s.i.codec.FontSpec getTextFormat()
	{
		return axisLayout.getChartContext().getChart().getFont(axisLayout.getAxis().getTextFormat().getShadowFormat());
	}

	/**
	 * Returns the label color without drawing: theme color 1 for styles above 40, otherwise 0,
	 * then overlaid with the text format's fill.
	 */
	public final ArgbColor buildTextProperties()
	{
		Chart chart = axisLayout.getChartContext().getChart();
		ArgbColor textColor = new ArgbColor();
		if (chart.getStyle() + 1 > 40)
		{
			chart.getThemeColor((byte)1).copyTo(textColor);
		}
		else
		{
			chart.getThemeColor((byte)0).copyTo(textColor);
		}

		chart.applyFill(axisLayout.getAxis().getTextFormat().getShadowFormat(), textColor.copyOf()).copyTo(textColor);
		return textColor;
	}
}
