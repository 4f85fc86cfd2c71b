/*
 * Holds the settings of one chart axis: scale limits with their automatic flags, major and minor
 * units, tick marks and labels, crossing, number format, logarithmic scale and visibility, mostly
 * as plain fields behind ChartAxisFormat accessors. The constructor gives the line, scale and text
 * formats and the two gridline objects this axis as their owner, while the shadow format is built
 * on first request. The owning ChartAxisGroups links the axis upward: the chart model is found by
 * an ancestor search starting from the group and then cached, and the fill format and presentation
 * are read from that model. The crossing axis is the group's other major-lines entry, and its
 * style width decides whether this axis sits between categories.
 */
package com.belvovio.signature.internal.chart.layout;

public class Axis implements IChartElement, ChartAxisFormat
{
	/**
	 * Each child format object receives this axis when it is created, and major and minor
	 * gridlines get separate WorksheetState instances. Because these objects exist before any
	 * setter runs, their getters never return null.
	 */
	Axis(ChartAxisGroups parent)
	{
		chartGroup = parent;
		lineFormat = new DrawingContext(this);
		scaleFormat = new ShapeFrame(this);
		textFormat = new ShapeAdapter(this);
		majorGridLines = new WorksheetState(this);
		minorGridLines = new WorksheetState(this);
	}

	/**
	 * Style data that the crossing axis reads in getAxisBetweenCategories. It is created together
	 * with the axis and is not reassigned anywhere in this class.
	 */
	private ParagraphFormat3 styleHolder = new ParagraphFormat3();

	final ParagraphFormat3 getStyleHolder()
	{
		return styleHolder;
	}

	@Override
	public final IChartElement getParent()
	{
		return chartGroup;
	}

	/**
	 * Owning group, set once in the constructor. It is the starting point of the chart lookup and
	 * the source of the crossing axis.
	 */
	private ChartAxisGroups chartGroup;

	@Override
	public final ChartModel getChartModel()
	{
		// Looks up the nearest Chart ancestor lazily and caches it. The finder writes its result
		// into the one-element array, which serves as an out parameter. If the finder leaves it
		// null, the next call searches again.
		if (crossAxisFormat == null)
		{
			Chart[] tempVar = new Chart[] {crossAxisFormat};
			OdpAncestorFinder.findAncestorOfType(Chart.class, chartGroup, tempVar);
			crossAxisFormat = tempVar[0];
		}
		return crossAxisFormat;
	}

	/**
	 * Cached Chart ancestor filled in by getChartModel; it stays null until a lookup succeeds.
	 */
	private Chart crossAxisFormat;

	/**
	 * Returns true when there is no crossing axis. Otherwise it returns true unless the crossing
	 * axis's style holder has width 1. Example: a crossing width of 1 gives false, while 0 or 2
	 * gives true.
	 */
	public final boolean getAxisBetweenCategories()
	{
		Axis otherAxis = getCrossingAxis();
		if (otherAxis != null)
		{
			return otherAxis.getStyleHolder().getWidth() != 1;
		}
		return true;
	}

	private int categoryAxisType;

	public final int getCategoryAxisType()
	{
		return categoryAxisType;
	}

	@Override
	public final void setCategoryAxisType(int value)
	{
		categoryAxisType = value;
	}

	private float crossAt;

	@Override
	public final float getCrossAt()
	{
		return crossAt;
	}

	@Override
	public final void setCrossAt(float value)
	{
		crossAt = value;
	}

	private int displayUnit;

	@Override
	public final int getDisplayUnit()
	{
		return displayUnit;
	}

	@Override
	public final void setDisplayUnit(int value)
	{
		displayUnit = value;
	}

	private ShapeAdapter textFormat;

	final ShapeAdapter getTextFormat()
	{
		return textFormat;
	}

	// not part of the interface.
	private double scaledMin;

	final void setScaledMin(double value)
	{
		scaledMin = value;
	}
	private double scaledMax;

	final void setScaledMax(double value)
	{
		scaledMax = value;
	}
	private double scaledMajor;

	final void setScaledMajor(double value)
	{
		scaledMajor = value;
	}
	private double scaledMinor;

	final void setScaledMinor(double value)
	{
		scaledMinor = value;
	}
	private int tickMarkOffset;

	final void setTickMarkOffset(int value)
	{
		tickMarkOffset = value;
	}
	private int labelRotation;

	final void setLabelRotation(int value)
	{
		labelRotation = value;
	}

	/**
	 * The four automatic flags start true while their explicit values (max, min, major and minor
	 * unit) start at 0. No setter links a flag to its value, so callers must set both.
	 */
	private boolean automaticMaxValue = true;

	@Override
	public final boolean isAutomaticMaxValue()
	{
		return automaticMaxValue;
	}

	@Override
	public final void setAutomaticMaxValue(boolean value)
	{
		automaticMaxValue = value;
	}

	private double maxValue;

	@Override
	public final double getMaxValue()
	{
		return maxValue;
	}

	@Override
	public final void setMaxValue(double value)
	{
		maxValue = value;
	}

	private double minorUnit;

	@Override
	public final double getMinorUnit()
	{
		return minorUnit;
	}

	@Override
	public final void setMinorUnit(double value)
	{
		minorUnit = value;
	}

	private boolean automaticMinorUnit = true;

	@Override
	public final boolean isAutomaticMinorUnit()
	{
		return automaticMinorUnit;
	}

	@Override
	public final void setAutomaticMinorUnit(boolean value)
	{
		automaticMinorUnit = value;
	}

	private double majorUnit;

	@Override
	public final double getMajorUnit()
	{
		return majorUnit;
	}

	@Override
	public final void setMajorUnit(double value)
	{
		majorUnit = value;
	}

	private boolean automaticMajorUnit = true;

	@Override
	public final boolean isAutomaticMajorUnit()
	{
		return automaticMajorUnit;
	}

	@Override
	public final void setAutomaticMajorUnit(boolean value)
	{
		automaticMajorUnit = value;
	}

	private boolean automaticMinValue = true;

	@Override
	public final boolean isAutomaticMinValue()
	{
		return automaticMinValue;
	}

	@Override
	public final void setAutomaticMinValue(boolean value)
	{
		automaticMinValue = value;
	}

	private double minValue;

	@Override
	public final double getMinValue()
	{
		return minValue;
	}

	@Override
	public final void setMinValue(double value)
	{
		minValue = value;
	}

	private boolean logarithmic = false;

	@Override
	public final boolean isLogarithmic()
	{
		return logarithmic;
	}

	@Override
	public final void setLogarithmic(boolean value)
	{
		logarithmic = value;
	}

	/**
	 * The base defaults to 10 and is stored whether or not the axis is logarithmic. No range check
	 * is made on it.
	 */
	private double logBase = 10;

	@Override
	public final double getLogBase()
	{
		return logBase;
	}

	@Override
	public final void setLogBase(double value)
	{
		logBase = value;
	}

	private boolean plotOrderReversed = false;

	@Override
	public final boolean isPlotOrderReversed()
	{
		return plotOrderReversed;
	}

	@Override
	public final void setPlotOrderReversed(boolean value)
	{
		plotOrderReversed = value;
	}

	private boolean visible = true;

	@Override
	public final boolean isVisible()
	{
		return visible;
	}

	@Override
	public final void setVisible(boolean value)
	{
		visible = value;
	}

	private int majorTickMark = 3;

	@Override
	public final int getMajorTickMark()
	{
		return majorTickMark;
	}

	@Override
	public final void setMajorTickMark(int value)
	{
		majorTickMark = value;
	}

	private int minorTickMark = 2;

	@Override
	public final int getMinorTickMark()
	{
		return minorTickMark;
	}

	@Override
	public final void setMinorTickMark(int value)
	{
		minorTickMark = value;
	}

	private int tickLabelPosition = 2;

	@Override
	public final int getTickLabelPosition()
	{
		return tickLabelPosition;
	}

	@Override
	public final void setTickLabelPosition(int value)
	{
		tickLabelPosition = value;
	}

	private WorksheetState majorGridLines;

	private WorksheetState minorGridLines;

	@Override
	public final ChartAxisPair getMajorGridLines()
	{
		return majorGridLines;
	}

	@Override
	public final ChartAxisPair getMinorGridLines()
	{
		return minorGridLines;
	}

	@Override
	public final boolean getShowMinorGridLines()
	{
		return majorGridLines.getValueAxis().getFill().getFillType() != 0;
	}

	@Override
	public final boolean getShowMajorGridLines()
	{
		return minorGridLines.getValueAxis().getFill().getFillType() != 0;
	}

	private final DrawingContext lineFormat;

	@Override
	public final AxisTextFormats getLineFormat()
	{
		return lineFormat;
	}

	private EffectContainer titleSettings;
	@Override
	public final TextFormatHolder getShadowFormat()
	{
		// The container is created on first request and kept, so repeated calls return the same
		// object.
		if (titleSettings == null)
		{
			titleSettings = new EffectContainer(this);
		}
		return titleSettings;
	}

	private final ShapeFrame scaleFormat;

	@Override
	public final ChartOverlay getScaleFormat()
	{
		return scaleFormat;
	}

	private int crossType;
	@Override
	public final int getCrossType()
	{
		return crossType;
	}
	@Override
	public final void setCrossType(int value)
	{
		crossType = value;
	}

	private int position;
	@Override
	public final int getPosition()
	{
		return position;
	}
	@Override
	public final void setPosition(int value)
	{
		position = value;
	}

	private boolean title = false;
	@Override
	public final boolean hasTitle()
	{
		return title;
	}
	@Override
	public final void setTitle(boolean value)
	{
		title = value;
	}

	private String numberFormat = "";
	@Override
	public final String getNumberFormat()
	{
		return numberFormat;
	}
	@Override
	public final void setNumberFormat(String value)
	{
		numberFormat = value;
	}

	private boolean numberFormatLinkedToSource = true;
	@Override
	public final boolean isNumberFormatLinkedToSource()
	{
		return numberFormatLinkedToSource;
	}
	@Override
	public final void setNumberFormatLinkedToSource(boolean value)
	{
		numberFormatLinkedToSource = value;
	}

	private long tickLabelSpacing = 1;
	@Override
	public final long getTickLabelSpacing()
	{
		return tickLabelSpacing;
	}
	@Override
	public final void setTickLabelSpacing(long value)
	{
		// Only the low 32 bits are tested, as an unsigned number. 0 is rejected; -1 masks to
		// 0xFFFFFFFF and passes; 0x100000000 has zero low bits and is rejected. The unmasked value
		// is what gets stored.
		if ((value & 0xFFFFFFFFL) <= 0)
		{
			throw new DocumentRuntimeException("Invalid value: must be greater than 0");
		}
		tickLabelSpacing = value;
	}

	private boolean automaticTickLabelSpacing = true;
	@Override
	public final boolean isAutomaticTickLabelSpacing()
	{
		return automaticTickLabelSpacing;
	}
	@Override
	public final void setAutomaticTickLabelSpacing(boolean value)
	{
		automaticTickLabelSpacing = value;
	}

	private long tickMarksSpacing = 1;
	@Override
	public final long getTickMarksSpacing()
	{
		return tickMarksSpacing;
	}
	@Override
	public final void setTickMarksSpacing(long value)
	{
		// Uses the same low-32-bit check as setTickLabelSpacing, so the same values are accepted
		// and rejected.
		if ((value & 0xFFFFFFFFL) <= 0)
		{
			throw new DocumentRuntimeException("Invalid value: must be greater than 0");
		}
		tickMarksSpacing = value;
	}

	private boolean automaticTickMarksSpacing = true;
	@Override
	public final boolean isAutomaticTickMarksSpacing()
	{
		return automaticTickMarksSpacing;
	}
	@Override
	public final void setAutomaticTickMarksSpacing(boolean value)
	{
		automaticTickMarksSpacing = value;
	}

	private int labelOffset = 100;
	@Override
	public final int getLabelOffset()
	{
		return labelOffset;
	}
	@Override
	public final void setLabelOffset(int value)
	{
		labelOffset = value;
	}

	private int majorUnitScale;

	@Override
	public final int getMajorUnitScale()
	{
		return majorUnitScale;
	}
	@Override
	public final void setMajorUnitScale(int value)
	{
		majorUnitScale = value;
	}

	private int minorUnitScale;

	@Override
	public final int getMinorUnitScale()
	{
		return minorUnitScale;
	}
	@Override
	public final void setMinorUnitScale(int value)
	{
		minorUnitScale = value;
	}

	private int baseUnitScale;

	@Override
	public final int getBaseUnitScale()
	{
		return baseUnitScale;
	}
	@Override
	public final void setBaseUnitScale(int value)
	{
		baseUnitScale = value;
	}

	/**
	 * If this axis is one of the group's two major-lines entries, the method returns the other one
	 * cast to Axis. Entries are compared by identity. It returns null when this axis is neither
	 * entry.
	 */
	private Axis getCrossingAxis()
	{
		if (chartGroup.getPrimaryMajorLines() == this)
		{
			return (Axis)chartGroup.getSecondaryMajorLines();
		}
		else if (chartGroup.getSecondaryMajorLines() == this)
		{
			return (Axis)chartGroup.getPrimaryMajorLines();
		}
		return null;
	}

	@Override
	public final ISlide getFillFormat()
	{
		// Both methods return null when no Chart ancestor is found. When one is found, the second
		// getChartModel call is served from the cache.
		return getChartModel() != null ? getChartModel().getFillFormat() : null;
	}

	@Override
	public final Presentation getPresentation()
	{
		return getChartModel() != null ? getChartModel().getPresentation() : null;
	}
}
