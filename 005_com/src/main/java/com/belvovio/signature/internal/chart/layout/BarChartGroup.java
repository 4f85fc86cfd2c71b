/*
 * Stores the up/down bar settings of a chart group: the formats for up bars and for down bars, an
 * on/off flag and a gap width. The two formats are made as StyleContext objects bound to this
 * group in the constructor. getParent hands back the ChartGroup passed to the constructor.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Interface that allows to work with up down bars
 *
 * @see UpDownBarsOptions
 */
public class BarChartGroup implements IChartElement, UpDownBarsOptions {

	private TextFormat upBars;
	@Override
	public TextFormat getSeriesLinesUp() {
		return upBars;
	}
	private TextFormat downBars;
	@Override
	public TextFormat getSeriesLinesDown() {
		return downBars;
	}

	/**
	 * Starts false, so a new group has no up/down bars until setUpDownBars(true) is called.
	 */
	private boolean upDownBars = false;
	@Override
	public boolean hasUpDownBars() {
		return upDownBars;
	}

	@Override
	public void setUpDownBars(boolean value) {
		upDownBars = value;
	}

	/**
	 * Defaults to 150, and setGapWidth stores any int without a range check.
	 */
	private int gapWidth = 150;
	@Override
	public int getGapWidth() {
		return gapWidth;
	}
	@Override
	public void setGapWidth(int value) {
		gapWidth = value;
	}

	private ChartGroup parent;

	/**
	 * These are the only assignments of upBars and downBars, so both getters return the same
	 * non-null objects for the group's whole life.
	 */
	BarChartGroup(ChartGroup parent) {
		this.parent = parent;
		upBars = new StyleContext(this);
		downBars = new StyleContext(this);
	}


	private UpDownBarsFormat shapeProperties = new UpDownBarsFormat();
	UpDownBarsFormat getShapeProperties() {
		return shapeProperties;
	}


	@Override
	public IChartElement getParent() {
		return parent;
	}
}
