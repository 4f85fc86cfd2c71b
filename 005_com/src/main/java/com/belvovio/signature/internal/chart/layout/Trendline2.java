/*
 * Holds one trendline's settings, created by TrendlineCollection2 and parented to it. Most
 * properties are plain fields with defaults. setOrder and setPeriod reject bytes outside their
 * ranges, treating them as unsigned. The label format and child text body are made in the
 * constructor, while data labels and the shadow format are made on first request. The chart model
 * is found by an ancestor search starting at the owning collection and then cached, and
 * getFillFormat and getPresentation are read through it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

/**
 * Interface which controls a trendline of the chart series.
 */
public class Trendline2 implements IChartElement, ITrendline {

	private String trendlineName;
	@Override
	public final String getTrendlineName() {
		return trendlineName;
	}
	@Override
	public final void setTrendlineName(String value) {
		this.trendlineName = value;
	}

	/**
	 * Defaults to 1; setTrendlineType stores any int without checking it.
	 */
	private int trendlineType = 1;
	@Override
	public final int getTrendlineType() {
		return trendlineType;
	}
	@Override
	public final void setTrendlineType(int trendlineType) {
		this.trendlineType = trendlineType;
	}

    private TrendlineCollection2 trendlines;
	private Chart shapeProperties;

	private ContextKeys fillFormat = new ContextKeys();

	/**
	 * labelFormat is only assigned here, and childShape only here and in findChildShape with a new
	 * body, so neither getter returns null.
	 */
	Trendline2(TrendlineCollection2 trendlines) {
		this.trendlines = trendlines;
        labelFormat = new StyleContext(this);
        childShape = new TextBody(this);
	}

	final ContextKeys getFillFormat8() {
		return fillFormat;
	}

	private StyleContext labelFormat;
	@Override
	public final TextFormat getLabelFormat() {
		return labelFormat;
	}


	/**
	 * backward, forward and intercept start as NaN, and their setters accept any double, NaN
	 * included.
	 */
	private double backward = Double.NaN;
	@Override
	public final double getBackward() {
		return backward;
	}
	@Override
	public final void setBackward(double value) {
		backward = value;
	}

	private double forward = Double.NaN;
	@Override
	public final double getForward() {
		return forward;
	}
	@Override
	public final void setForward(double value) {
		forward = value;
	}

	private double intercept = Double.NaN;
	@Override
	public final double getIntercept() {
		return intercept;
	}
	@Override
	public final void setIntercept(double value) {
		intercept = value;
	}

	private boolean displayEquation;
	@Override
	public final boolean getDisplayEquation() {
		return displayEquation;
	}
	@Override
	public final void setDisplayEquation(boolean value) {
		displayEquation = value;
	}

	/**
	 * Defaults to 2, the lowest value setOrder accepts.
	 */
	private byte order = 2;
	@Override
	public final byte getOrder() {
		return order;
	}
	@Override
	public final void setOrder(byte value) {
		// The byte is treated as unsigned.
		if ((value & 0xff) < 2 || (value & 0xff) > 6) {
			throw new ArgumentOutOfRangeException2("Value must be between 2 and 6");
		}

		order = value;
	}

	private byte period = 2;
	@Override
	public final byte getPeriod() {
		return period;
	}
	@Override
	public final void setPeriod(byte value) {
		// Only 0 and 1 are rejected; (byte)200 is -56 as a signed byte but 200 unsigned, so it
		// passes.
		if ((value & 0xff) < 2) {
			throw new ArgumentOutOfRangeException2("Value must be between 2 and 255");
		}

		period = value;
	}

	private boolean displayRSquaredValue;
	@Override
	public final boolean getDisplayRSquaredValue() {
		return displayRSquaredValue;
	}
	@Override
	public final void setDisplayRSquaredValue(boolean value) {
		displayRSquaredValue = value;
	}


	private ShapeOutlineFormat dataLabelFormat;
	@Override
	public final HiddenShape getDataLabels() {
		// Made on the first call; later calls return the same instance.
		if (dataLabelFormat == null) {
			dataLabelFormat = new ShapeOutlineFormat(this);
		}
		return dataLabelFormat;
	}

	private TextBody childShape;
	@Override
	public final TextFrame2 findChildShape(String shapeName) {
		if (childShape == null) {
			childShape = new TextBody(this);
		}
		((TextParagraphs) childShape.getParagraphs()).setText(shapeName);
		// Each call overwrites the body's paragraph text with shapeName and returns the same body,
		// so the last name given is what remains.
		return childShape;
	}
	@Override
	public final TextFrame2 getChildShape() {
		return childShape;
	}

	private EffectContainer forecastFormat;

	@Override
	public final TextFormatHolder getShadowFormat() {
		if (forecastFormat == null) {
			forecastFormat = new EffectContainer(this);
		}
		return forecastFormat;
	}


	@Override
	public final IChartElement getParent() {
		return trendlines;
	}


	@Override
    public final ChartModel getChartModel() {
		// findAncestorOfType fills the one-element array, which acts as an out parameter. A found
		// chart is cached, but a null result leaves the field null, so the search runs again on
		// the next call.
		if (shapeProperties == null) {
			Chart[] holder = {shapeProperties};
			OdpAncestorFinder.findAncestorOfType(Chart.class, trendlines, holder);
			shapeProperties = holder[0];
		}
		return shapeProperties;
	}


	@Override
    public final ISlide getFillFormat() {
		// Returns null when no chart ancestor is found. Otherwise the second getChartModel call
		// uses the cached chart.
		return (getChartModel() != null) ? getChartModel().getFillFormat() : null;
	}

	@Override
	public final Presentation getPresentation() {
		return (getChartModel() != null) ? getChartModel().getPresentation() : null;
	}
}
