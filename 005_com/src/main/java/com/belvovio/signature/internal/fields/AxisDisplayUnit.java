/*
 * Holds the display-unit setting of a chart axis: a unit code, a custom divisor, an optional title
 * style and optional format options. The unit code drives three things: getUnitValue turns it into
 * a divisor, createTextBody turns it into a label, and hasSettings reports it when it is not 0.
 * setUnit checks the code against the chart id of the owning axis, so setAxis must run first for
 * the check to apply. deepCopy clones the object and then copies the title and options so the copy
 * does not share them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.StringHelper;

public class AxisDisplayUnit implements FormatHolder2, ChartTitleAccessor, Cloneable
{
	/**
	 * Code 0 is the default; getUnitValue maps it to 1 and hasSettings treats it as unset.
	 */
	private int unitType = 0;
	private double customUnitValue = 1;
	private CopyableStyle chartTitle;
	private Axis axis;
	private Options properties;


	public int getUnit()
	{
		return unitType;
	}
	public void setUnit(int value)
	{
		// Without an attached axis and chart, no check runs and any code is stored.
		if (axis != null && axis.getChart() != null)
		{
			int chartId = axis.getChart().getChartId();
			if (value == 1 && chartId == 16)
				throw new IllegalArgumentException("The AxisBuiltInUnit.Custom value is not allowed in MS Office 2016 new charts.");
			if (value == 11 && chartId != 16)
				throw new IllegalArgumentException(StringHelper.format("The AxisBuiltInUnit.Percentage value is not supported by the {0} chart type.", chartId));
		}
		unitType = value;
	}

	public double getCustomUnit()
	{
		return customUnitValue;
	}
	public void setCustomUnit(double value)
	{
		// Code 1 makes getUnitValue return customUnitValue. This setter does not run the chart
		// checks in setUnit.
		unitType = 1;
		customUnitValue = value;
	}

	final ShapeElement getChartTitle()
	{
		return chartTitle;
	}

	final boolean hasSettings()
	{
		// Returns true if any one of these is present: a non-default unit code, a title, or at
		// least one format option.
		return unitType != 0
			|| chartTitle != null
			|| properties != null && properties.getCount() > 0;
	}
	@Override
	@Deprecated
	public Options getFormat()
	{
		return properties;
	}
	@Override
	@Deprecated
	public void setFormat(Options value)
	{
		properties = value;
	}

	final void setAxis(Axis value)
	{
		axis = value;
	}
	final void setChartTitle(CopyableStyle value)
	{
		chartTitle = value;
	}
	@Override
	@Deprecated
	public TextSource createTextBody(RenderContext5 context)
	{
		// With no title there is no label at all. Text the title already holds wins over the
		// generated wording.
		if (chartTitle == null)
			return null;
		if (chartTitle.getTextSource() != null)
			return chartTitle.getTextSource();
		String text;
		switch (unitType)
		{
			case 9:
				text = "Thousands";
				break;
			case 6:
				text = "Millions";
				break;
			case 2:
				text = "Billions";
				break;
			case 10:
				text = "Trillions";
				break;
			case 4:
				text = "Hundreds";
				break;
			default:
			{
				// For example, code 3 gives 100000000, which is inside the range, so plain
				// formatting is used. A custom value of 1e-10 is below 0.000000001, so scientific
				// notation is used.
				double unitValue = getUnitValue();
				text = StringHelper.format("x {0}", unitValue < 0.000000001 || unitValue > 99999999999.0
					? NumberFormatter.formatScientific(unitValue)
					: NumberFormatter.format(unitValue));
				break;
			}
		}
		return LayoutHelper.parseTextLines(text);
	}
	@Override
	@Deprecated
	public ShapeElement getTitleFormat()
	{
		return chartTitle;
	}

	@Override
	@Deprecated
	public void setTitleFormat(ShapeElement value)
	{
		// The title format cannot be replaced here.
	}

	@Override
	@Deprecated
	public int getTitlePosition()
	{
		// Reads axis directly, so an axis must already be set. Positions 0 to 3 map to 5, 6, 7 and
		// 4; any other position maps to 4.
		switch (axis.getPosition())
		{
			case 0:
				return 5;
			case 1:
				return 6;
			case 2:
				return 7;
			case 3:
				return 4;
			default:
				return 4;
		}
	}
	@Override
	@Deprecated
	public boolean getTitleDeleted()
	{
		return false;
	}
	@Override
	@Deprecated
	public boolean isChartTitle() { return false; }

	final AxisDisplayUnit deepCopy()
	{
		// The clone is shallow, so the copy keeps the same axis reference as the original.
		AxisDisplayUnit copy = (AxisDisplayUnit)memberwiseClone();
		if (chartTitle != null)
		{
			copy.chartTitle = (CopyableStyle)chartTitle.deepCopy();
			// The copied title is reattached to the copy so it does not point back at the
			// original.
			copy.chartTitle.attach(copy);
		}
		if (properties != null)
			copy.properties = ExtensionListHolder.copyExtensions(properties);
		return copy;
	}

	final double getUnitValue()
	{
		switch (unitType)
		{
			case 1:
				return customUnitValue;
			case 2:
				return 1000000000;
			case 3:
				return 100000000;
			case 4:
				return 100;
			case 5:
				return 100000;
			case 6:
				return 1000000;
			case 7:
				return 10000000;
			case 8:
				return 10000;
			case 9:
				return 1000;
			case 10:
				return 1000000000000.0;
			default:
				return 1;
		}
	}

	protected Object memberwiseClone()
	{
		try
		{
			// The class implements Cloneable, so the catch only wraps the checked exception into
			// an unchecked one.
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
