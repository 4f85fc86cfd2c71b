package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.helpers.NameTable;
import com.belvovio.signature.internal.dotnet.System.Int32Helper;
import com.belvovio.signature.internal.odf.text.AlgorithmElement;
import com.belvovio.signature.internal.odf.text.Attribute;

/// <summary>
/// Layout options read from algorithm parameters.
/// </summary>
class ShapeOptions2 extends ShapeAnchor
{
	/**
	 * Case 2 maps through parseUnit, so an unrecognised value stores 0, not this default of 1.
	 */
	private int count = 1;

	/// <summary>
	/// Gets the count.
	/// </summary>
	public final int getCount()
	{
		return count;
	}

	private double innerRadius = 15;

	/// <summary>
	/// Gets the inner radius.
	/// </summary>
	public final double getInnerRadius()
	{
		return innerRadius;
	}

	private double outerRadius = 25 + 10;

	/// <summary>
	/// Gets the outer radius.
	/// </summary>
	public final double getOuterRadius()
	{
		return outerRadius;
	}

	private double startAngle = 25 + 65;

	/// <summary>
	/// Gets the start angle.
	/// </summary>
	public final double getStartAngle()
	{
		return startAngle;
	}

	private double endAngle = 25 + 65;

	/// <summary>
	/// Gets the end angle.
	/// </summary>
	public final double getEndAngle()
	{
		return endAngle;
	}

	private int shapeKind;

	/// <summary>
	/// Get the shape kind.
	/// </summary>
	public final int getShapeKind()
	{
		return shapeKind;
	}

	private int startLevel = 2;

	/// <summary>
	/// Gets the starting level.
	/// </summary>
	public final int getStartLevel()
	{
		return startLevel;
	}

	private int endLevel = 2;

	private int minLevel = 0;

	/// <summary>
	/// Gets the minimum level.
	/// </summary>
	public final int getMinLevel()
	{
		return minLevel;
	}

	private int maxLevel = 0;

	private int startCap;

	/// <summary>
	/// Gets the extension off the starting node.
	/// </summary>
	public final int getStartCap()
	{
		return startCap;
	}

	private int endCap;

	/// <summary>
	/// Gets the extension off the ending leaves.
	/// </summary>
	public final int getEndCap()
	{
		return endCap;
	}

	private boolean vertical;

	/// <summary>
	/// Gets a value indicating whether the layout is vertical.
	/// </summary>
	public final boolean isVertical()
	{
		return vertical;
	}

	private boolean centeredX;

	/// <summary>
	/// Gets a value indicating whether the layout is centered horizontally.
	/// </summary>
	public final boolean isCenteredX()
	{
		return centeredX;
	}

	private boolean centeredY;

	/// <summary>
	/// Gets a value indicating whether the layout is centered vertically.
	/// </summary>
	public final boolean isCenteredY()
	{
		return centeredY;
	}

    private final static NameTable presetLookup = new NameTable
            (
                    "upr", "grav"
            );


	/// <summary>
	/// Initializes a new instance of the <see cref="ShapeOptions2"/> class.
	/// </summary>
	/// <param name="properties">The properties.</param>
	public ShapeOptions2(AlgorithmElement properties)
	{
		// Defaults are set before the parameters are read, so any parameter in the list overrides
		// them.
		shapeKind = 2;
		startCap = 2;
		endCap = 1;
		vertical = false;
		centeredX = false;
		centeredY = false;
		// Parameters apply in list order, and a repeated type keeps its last value. Case 30 also
		// sets minLevel, so it overwrites an earlier case 41 while a later 41 overwrites it; cases
		// 31 and 42 interact the same way.
		for (Attribute param : properties.getParams())
		{
			switch (param.getType())
			{

				case 2:
					count = parseUnit(param.getValue());
					break;

				case 46:
					shapeKind = Int32Helper.parseInt(param.getValue());
					break;

				case 23:
					innerRadius = parseDoubleOrDefault(param.getValue(), 15);
					break;

				case 24:
					outerRadius = parseDoubleOrDefault(param.getValue(), 25 + 10);
					break;

				case 25:
					startAngle = parseDoubleOrDefault(param.getValue(), 25 + 65);
					break;

				case 26:
					endAngle = parseDoubleOrDefault(param.getValue(), 25 + 65);
					break;

				case 30:
					startLevel = parseHAlign(param.getValue());
					minLevel = startLevel;
					break;

				case 31:
					endLevel = parseHAlign(param.getValue());
					maxLevel = endLevel;
					break;

				case 41:
					minLevel = parseHAlign(param.getValue());
					break;

				case 42:
					maxLevel = parseHAlign(param.getValue());
					break;

				case 48:
					// Only the exact string "ctr" turns centering on. Any other value, including
					// null, turns it off.
					centeredX = "ctr".equals(param.getValue());
					break;

				case 49:
					centeredY = "ctr".equals(param.getValue());
					break;

				case 54:
					setYOffset(parseVAlign(param.getValue()));
					break;

				case 21:
					setXOffset(parseHAlign(param.getValue()));
					break;

				case 50:
					startCap = parseVAlign(param.getValue());
					break;

				case 51:
					endCap = parseVAlign(param.getValue());
					break;

				case 52:
					vertical = "vert".equals(param.getValue());
					break;

			}
		}

		// Zero means not set, so an explicit level that parses to 0 also becomes 1 here; the
		// maximum likewise becomes 3.
		if (minLevel == 0)
		{
			minLevel = 1;
		}
		if (maxLevel == 0)
		{
			maxLevel = 3;
		}
	}

	/**
	 * Maps "upr" to 1 and "grav" to 2. Every other value gives 0.
	 */
	private int parseUnit(String value)
	{
        switch(presetLookup.indexOf(value))
        {
            case 0: return 1;
            case 1: return 2;
        }
		return 0;
	}
}
