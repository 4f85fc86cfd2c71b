/*
 * Fits trendlines to chart series, draws them inside the plot area, and lays out their equation
 * and R squared labels. calculateTrendlines runs first: it gathers each series' non-missing
 * points, fits coefficients by trendline type, and stores the coefficients and the R squared value
 * on each TrendlineContext. The draw methods turn those coefficients into pixel points through
 * evaluateTrendline and stroke them. There is an upright set and a rotated set for charts whose
 * category axis runs vertically. The linear and sampled draws leave their last point in the
 * context's defaultValue, and addTrendlineLabels anchors each label on that point, so labels must
 * be laid out after drawing.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.rendering.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.rendering.layout.graphics.globalization.NodeContainer;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.rendering.layout.graphics.support.ArrayEnumeratorBase;
import com.belvovio.signature.internal.chart.rendering.layout.graphics.support.TypeHelper;
import com.belvovio.signature.internal.chart.rendering.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.rendering.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.rendering.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.rendering.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.rendering.layout.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.rendering.layout.ms.System.StringUtils;

/**
 * Carries no instance state; all trendline work is done by the static methods, and the instance
 * members only support copying and comparison.
 */
class TrendlineRenderer extends ArrayEnumeratorBase
{

	public TrendlineRenderer()
	{
	}

	// Returns new object is equal to this object.
	public TrendlineRenderer createCopy()
	{
		TrendlineRenderer obj = new TrendlineRenderer();
		// copyFields has no fields to copy, so the copy is simply a fresh instance.
		copyFields(obj);
		return obj;
	}

	// Copies fields to the new object.
	public void copyFields(TrendlineRenderer obj)
	{
	}

	// Same as clone().
	@Override
	public Object Clone()
	{
		return createCopy();
	}

	@Override
	public Object clone()
	{
		// Both clone spellings delegate to createCopy, so each returns a new instance that
		// compares equal to this one.
		return createCopy();
	}

	// Compares objects to find out if they are the same.
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof TrendlineRenderer))
		{
			return false;
		}
		// isEqualTo returns true unconditionally, so any two TrendlineRenderer instances compare
		// equal.
		return isEqualTo((TrendlineRenderer) obj);
	}

	private boolean isEqualTo(TrendlineRenderer another)
	{
		return true;
	}

	/**
	 * For each series that has labels, fits every trendline label and stores its coefficients
	 * through setFittedValues and its R squared through setOffset, which addTrendlineLabels later
	 * reads for display. Labels with fill type 0 or fewer than two valid points are left
	 * unchanged. Type 3 has no case here, so no coefficients are fitted for it.
	 */
	static void calculateTrendlines(ChartContext chart)
	{
		GenericList<ChartSeries> list = chart.getAllSeries();
		for (int i = 0; i < list.size(); i++)
		{
			ChartSeries s = (ChartSeries) chart.getAllSeries().get_Item(i);
			ChartSeries secondary = list.get_Item(i);
			// A series without a label list carries no trendlines and is skipped.
			if (s.getSeriesLabels() == null)
			{
				continue;
			}
			for (int j = 0; j < s.getSeriesLabels().size(); j++)
			{
				double r2 = 0.0;
				double[][] outRef = new double[1][];
				double[][] outRef2 = new double[1][];
				// The point arrays are rebuilt for every label because the fit methods overwrite y
				// and x in place with logarithms or intercept-shifted values; reusing them would
				// feed one fit's transformed data into the next.
				collectValidPoints(secondary, outRef, outRef2);
				double[] y = outRef[0];
				double[] x = outRef2[0];
				TrendlineContext seriesLabel = (TrendlineContext) s.getSeriesLabels().get_Item(j);
				Trendline2 trendline2 = seriesLabel.getTrendlineModel();
				// A non-NaN intercept means the trendline holds a fixed intercept; the fits for
				// types 0, 1 and 4 then keep that constant instead of solving for it.
				boolean flag = !DoubleUtil.isNaN(trendline2.getIntercept());
				if (seriesLabel.getTrendlineModel().getLabelFormat().getFill().getFormatState()
						.getFillType() != 0)
				{
					// Fitting needs at least two valid points; with fewer, the label keeps
					// whatever fitted values and offset it already had.
					if (x.length >= 2 && y.length >= 2)
					{
						switch (trendline2.getTrendlineType())
						{
							// Type 5 fits log y against log x, which evaluateTrendline reads as y
							// = b * x^a.
							case 5:
							{
								double[] outRef3 = new double[] { r2 };
								seriesLabel.setFittedValues(fitLogarithmic(y, x, outRef3));
								r2 = outRef3[0];
								break;
							}
							// Type 0 fits log y against x, which evaluateTrendline reads as y = b
							// * e^(a * x).
							case 0:
							{
								double[] outRef3 = new double[] { r2 };
								seriesLabel.setFittedValues(fitRegression(y, x, flag, trendline2.getIntercept(), outRef3));
								r2 = outRef3[0];
								break;
							}
							// Type 2 fits y against log x, which evaluateTrendline reads as y = a
							// * ln(x) + b.
							case 2:
							{
								double[] outRef3 = new double[] { r2 };
								seriesLabel.setFittedValues(fitExponential(y, x, outRef3));
								r2 = outRef3[0];
								break;
							}
							// The order is read as an unsigned byte, so a stored -2 becomes 254
							// before fitPolynomial caps it at one less than the point count.
							case 4:
							{
								double[] outRef3 = new double[] { r2 };
								seriesLabel.setFittedValues(fitPolynomial(y, x, trendline2.getOrder() & 0xff, flag,
										trendline2.getIntercept(), outRef3));
								r2 = outRef3[0];
								break;
							}
							// Type 1 is a straight line y = a * x + b.
							case 1:
							{
								double[] outRef3 = new double[] { r2 };
								seriesLabel.setFittedValues(
										fitRegressionWithIntercept(y, x, flag, trendline2.getIntercept(), outRef3));
								r2 = outRef3[0];
								break;
							}
						}
						// The R squared from the fit is stored as the label's offset; it stays 0.0
						// if the type matched no case.
						seriesLabel.setOffset(r2);
					}
				}
			}
		}
	}

	/**
	 * Draws every fitted trendline of a series on an upright chart, where startY is the pixel row
	 * that the value zeroLine maps to. Labels with fill type 0, or with null or NaN coefficients,
	 * are skipped. Types 0, 2, 4 and 5 are sampled as curves, type 1 is drawn as a single segment,
	 * and type 3 as a moving average of the sorted points.
	 */
	static void drawTrendlines(ChartSeries s, IntRectangle plotArea, float startY, double zeroLine, ChartContext chart)
	{
		// An empty plot area leaves nothing to draw into, so the method returns before looking at
		// any label.
		if (ChartDataSet.isEmpty(plotArea.copy()))
		{
			return;
		}
		for (int i = 0; i < s.getSeriesLabels().size(); i++)
		{
			TrendlineContext seriesLabel = (TrendlineContext) s.getSeriesLabels().get_Item(i);
			if (seriesLabel.getTrendlineModel().getLabelFormat().getFill().getFormatState()
					.getFillType() != 0 && allFinite(seriesLabel.getFittedValues()))
			{
				switch (seriesLabel.getTrendlineModel().getTrendlineType())
				{
					case 0:
					case 4:
					case 5:
					case 2:
						drawSampledTrendline(s, plotArea.copy(), startY, zeroLine, seriesLabel, chart);
						break;
					case 1:
						drawLinearTrendline(s, plotArea.copy(), startY, zeroLine, seriesLabel, chart);
						break;
					case 3:
						drawMovingAverageTrendline(s, plotArea.copy(), startY, zeroLine, seriesLabel, chart);
						break;
				}
			}
		}
	}

	/**
	 * Draws a straight segment between the fitted values at the two ends of the widened data
	 * range, then stores the end point in defaultValue so the label can be placed next to it.
	 */
	private static void drawLinearTrendline(ChartSeries s, IntRectangle plotArea, float startY, double zeroLine,
			TrendlineContext trendline, ChartContext chart)
	{
		// if no fill type, don't draw
		if (trendline.getTrendlineModel().getLabelFormat().getFill().getFormatState()
				.getFillType() == 0)
			return;
		AxisLayout catX;
		AxisLayout valX;
		// Series plotted on the second axis are scaled against the secondary axis pair, so the
		// category span and the value range come from the same side.
		if (!s.getSeriesModel().getPlotOnSecondAxis())
		{
			catX = chart.getPrimaryCategoryAxis();
			valX = chart.getPrimaryValueAxis();
		}
		else
		{
			catX = chart.getSecondaryCategoryAxis();
			valX = chart.getSecondaryValueAxis();
		}
		double minX = 0.0d;
		double maxX = 0.0d;
		double[] outRef = new double[] { minX };
		double[] outRef2 = new double[] { maxX };
		// minX and maxX are the data's x range widened by the backward and forward amounts, so the
		// line can extend past the plotted points.
		computeDataRange(s, trendline, outRef, outRef2);
		minX = outRef[0];
		maxX = outRef2[0];
		double minY = valX.getMinValueScaled();
		double maxY = valX.getMaxValueScaled();
		// On a logarithmic value axis the scaled min and max are in log units, so the baseline
		// value is converted as well before differences are taken.
		if (valX.getAxis().isLogarithmic())
		{
			zeroLine = valX.toLogScale(zeroLine);
		}
		// On a logarithmic category axis the major unit is converted the same way, keeping it in
		// the axis's scaled units.
		double majorUnit = catX.getAxis().isLogarithmic() ? catX.toLogScale(catX.getMajorUnit()) : catX.getMajorUnit();
		double maxValueScaled = catX.getMaxValueScaled();
		double minValueScaled = catX.getMinValueScaled();
		// For category axis type 1 the unit width is recomputed by AxisRenderer from the major
		// unit and its scale instead of being taken as is.
		if (catX.getAxis().getCategoryAxisType() == 1)
		{
			majorUnit = (double) AxisRenderer.computeUnitWidth(0, catX.getMajorUnitScale(),
						TypeHelper.castToInt(catX.getMajorUnit(), 14), 0, false);
		}
		double calculatedScaleWidth, calculatedScaleX, calculatedScaleWidth1;
		// When points sit between tick marks, or a data table is shown, the axis gets one extra
		// major unit of width and each x is shifted by half a unit so values land at category
		// centres. Example: an axis from 1 to 5 with unit 1 spans 5 units, and x = 1 lands 0.5
		// units in, a tenth of the plot width.
		if (catX.isAxisBetweenCategories() || chart.getChart().hasDataTable())
		{
			calculatedScaleWidth = maxValueScaled - minValueScaled + majorUnit;
			calculatedScaleX = (minX - minValueScaled + majorUnit / 2.0d);
			calculatedScaleWidth1 = (maxX - minValueScaled + majorUnit - majorUnit / 2.0d);
		}
		else
		{
			calculatedScaleWidth = maxValueScaled - minValueScaled;
			calculatedScaleX = minX - minValueScaled;
			calculatedScaleWidth1 = maxX - minValueScaled;
		}

		// Pixels per category unit; both end points are scaled by it.
		double scaleToPoints = plotArea.getWidth() / calculatedScaleWidth;
		double x1 = startY;
		if (chart.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed())
			x1 = plotArea.getRight() - (calculatedScaleX * scaleToPoints);
		else
			x1 = plotArea.getLeft() + (calculatedScaleX * scaleToPoints);
		double y1 = startY;
		// The fitted value's distance from the baseline as a fraction of the value range, times
		// the plot height. Example: fitted 30, baseline 0, range 0 to 100 and height 200 give 60
		// pixels, so y1 sits 60 pixels above startY because screen y grows downward.
		double scaleToPoints2 = (evaluateTrendline(trendline, minX) - zeroLine) / (maxY - minY) * plotArea.getHeight();
		if (!chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed())
		{
			y1 = startY - scaleToPoints2;
		}
		else
		{
			y1 = startY + scaleToPoints2;
		}
		double x2 = startY;
		if (chart.getPrimaryCategoryAxis().getAxis().isPlotOrderReversed())
			x2 = plotArea.getRight() - (calculatedScaleWidth1 * scaleToPoints);
		else
			x2 = plotArea.getLeft() + (calculatedScaleWidth1 * scaleToPoints);
		double y2 = startY;
		scaleToPoints2 = (evaluateTrendline(trendline, maxX) - zeroLine) / (maxY - minY) * plotArea.getHeight();
		if (!chart.getPrimaryValueAxis().getAxis().isPlotOrderReversed())
		{
			y2 = startY - scaleToPoints2;
		}
		else
		{
			y2 = startY + scaleToPoints2;
		}
		// The fill of the label format is cast to LineFormat5 and used as the style of the
		// segment.
		LineFormat5 lineFormat = (LineFormat5) trendline.getTrendlineModel().getLabelFormat().getFill();

		ShapeRenderer2.fillShape(new PointF((float) x1, (float) y1), new PointF((float) x2, (float) y2),
				trendline.getLabelMetrics().copyOf(), lineFormat, chart);
		// addTrendlineLabels positions the label box relative to this end point.
		trendline.defaultValue = new PointF((float) x2, (float) y2);
	}

	/**
	 * Draws a curved trendline by evaluating the fitted equation at steps of about one pixel along
	 * the category axis and joining the samples with a spline.
	 */
	private static void drawSampledTrendline(ChartSeries s, IntRectangle plotArea, float startY, double zeroLine,
			TrendlineContext trendline, ChartContext chart)
	{
		// if no fill type, don't draw
		if (trendline.getTrendlineModel().getLabelFormat().getFill().getFormatState()
				.getFillType() == 0)
			return;
		AxisLayout catX;
		AxisLayout valX;
		if (!s.getSeriesModel().getPlotOnSecondAxis())
		{
			catX = chart.getPrimaryCategoryAxis();
			valX = chart.getPrimaryValueAxis();
		}
		else
		{
			catX = chart.getSecondaryCategoryAxis();
			valX = chart.getSecondaryValueAxis();
		}
		// Value-axis range and baseline are read before the x range, in the same units the sample
		// values are mapped with below.
		double minY = valX.getMinValueScaled();
		double maxY = valX.getMaxValueScaled();
		if (valX.getAxis().isLogarithmic())
		{
			zeroLine = valX.toLogScale(zeroLine);
		}
		double minX = 0.0d;
		double maxX = 0.0d;
		double[] outRef = new double[] { minX };
		double[] outRef2 = new double[] { maxX };
		computeDataRange(s, trendline, outRef, outRef2);
		minX = outRef[0];
		maxX = outRef2[0];
		double majorUnit = catX.getAxis().isLogarithmic() ? catX.toLogScale(catX.getMajorUnit()) : catX.getMajorUnit();
		double maxValueScaled = catX.getMaxValueScaled();
		double minValueScaled = catX.getMinValueScaled();
		if (catX.getAxis().getCategoryAxisType() == 1)
		{
			majorUnit = (double) AxisRenderer.computeUnitWidth(0, catX.getMajorUnitScale(),
						TypeHelper.castToInt(catX.getMajorUnit(), 14), 0, false);
		}

		double calculatedScaleWidth;
		if (catX.isAxisBetweenCategories() || chart.getChart().hasDataTable())
		{
			calculatedScaleWidth = maxValueScaled - minValueScaled + majorUnit;
		}
		else
		{
			calculatedScaleWidth = maxValueScaled - minValueScaled;
		}

		GenericList<PointF> points = new GenericList<PointF>();

		// One step per pixel of plot width, in axis units. Example: a 10-unit axis over 200 pixels
		// gives a step of 0.05, so x from 1 to 5 yields about 81 samples.
		double step = calculatedScaleWidth / plotArea.getWidth();
		// Sampling is clamped to the axis range, so a forecast that runs past the axis limits
		// stops at the plot edge.
		double startingPoint = minX < minValueScaled ? minValueScaled : minX;
		double endingPoint = maxX > maxValueScaled ? maxValueScaled : maxX;

		// If endingPoint is below startingPoint no sample is taken, and drawTrendlinePath then
		// draws nothing.
		for (double xValue = startingPoint; xValue <= endingPoint; xValue += step)
		{
			double calculatedScaleX;
			if (catX.isAxisBetweenCategories() || chart.getChart().hasDataTable())
			{
				calculatedScaleX = (xValue - minValueScaled + majorUnit / 2.0d) * plotArea.getWidth()
							/ calculatedScaleWidth;
			}
			else
			{
				calculatedScaleX = (xValue - minValueScaled) * plotArea.getWidth() / calculatedScaleWidth;
			}
			double x = startY;
			// A reversed category axis measures from the right edge instead of the left.
			if (catX.getAxis().isPlotOrderReversed())
				x = plotArea.getRight() - calculatedScaleX;
			else
				x = plotArea.getLeft() + calculatedScaleX;

			double y = startY;
			// Each sample's value is mapped to pixels the same way as in drawLinearTrendline,
			// relative to startY.
			double scaleToPoints = (evaluateTrendline(trendline, xValue) - zeroLine) / (maxY - minY) * plotArea.getHeight();
			if (!valX.getAxis().isPlotOrderReversed())
			{
				y = startY - scaleToPoints;
			}
			else
			{
				y = startY + scaleToPoints;
			}
			points.addItem(new PointF((float) x, (float) y).copy());
		}
		// Passing true makes drawTrendlinePath join the samples with a spline.
		drawTrendlinePath(points, trendline, true, chart);
		// copyTo writes into the existing defaultValue; with no samples it keeps its previous
		// value.
		if (points.size() > 0)
		{
			points.get_Item(points.size() - 1).copyTo(trendline.defaultValue);
		}
	}

	/**
	 * Draws the moving average of the series' sorted points as a polyline: each point from index
	 * period - 1 onward is plotted at its own x with the mean of the last period y values. Points
	 * whose whole window is missing are skipped, and defaultValue is not updated here.
	 */
	private static void drawMovingAverageTrendline(ChartSeries s, IntRectangle plotArea, float startY, double zeroLine,
			TrendlineContext trendline, ChartContext chart)
	{
		// if no fill type, don't draw
		if (trendline.getTrendlineModel().getLabelFormat().getFill().getFormatState()
				.getFillType() == 0)
			return;
		AxisLayout catX;
		AxisLayout valX;
		if (!s.getSeriesModel().getPlotOnSecondAxis())
		{
			catX = chart.getPrimaryCategoryAxis();
			valX = chart.getPrimaryValueAxis();
		}
		else
		{
			catX = chart.getSecondaryCategoryAxis();
			valX = chart.getSecondaryValueAxis();
		}
		double minY = valX.getMinValueScaled();
		double maxY = valX.getMaxValueScaled();
		if (valX.getAxis().isLogarithmic())
		{
			zeroLine = valX.toLogScale(zeroLine);
		}
		double minX = 0.0d;
		double maxX = 0.0d;
		double[] outRef = new double[] { minX };
		double[] outRef2 = new double[] { maxX };
		computeDataRange(s, trendline, outRef, outRef2);
		double majorUnit = catX.getAxis().isLogarithmic() ? catX.toLogScale(catX.getMajorUnit()) : catX.getMajorUnit();
		double maxValueScaled = catX.getMaxValueScaled();
		double minValueScaled = catX.getMinValueScaled();
		if (catX.getAxis().getCategoryAxisType() == 1)
		{
			majorUnit = (double) AxisRenderer.computeUnitWidth(0, catX.getMajorUnitScale(),
						TypeHelper.castToInt(catX.getMajorUnit(), 14), 0, false);
		}

		double calculatedScaleWidth;
		if (catX.isAxisBetweenCategories() || chart.getChart().hasDataTable())
		{
			calculatedScaleWidth = maxValueScaled - minValueScaled + majorUnit;
		}
		else
		{
			calculatedScaleWidth = maxValueScaled - minValueScaled;
		}

		double calculatedScaleWidth1 = calculatedScaleWidth;
		// Pixels per category unit, applied to each point's own x value.
		double scaleToPoints = plotArea.getWidth() / calculatedScaleWidth1;

		GenericList<PointF> points = new GenericList<PointF>();
		// Windows are formed by position in the sorted list, not by distance along x.
		GenericList<SeriesPoint> seriesPoints = s.getSortedPoints();
		// The first index whose window holds a full period of points; period is read as an
		// unsigned byte. Example: period 3 starts at index 2, averaging points 0 to 2.
		for (int i = (trendline.getTrendlineModel().getPeriod() & 255) - 1; i < seriesPoints.size(); i++)
		{
			SeriesPoint seriesPoint = seriesPoints.get_Item(i);
			double[] outRef3 = new double[] { 0.0d };
			boolean isNa = computeAverage(i, (trendline.getTrendlineModel().getPeriod() & 255), seriesPoints, outRef3);
			double m = outRef3[0];
			// A window with only missing points yields no vertex, so the polyline joins its
			// neighbours across the gap.
			if (isNa)
			{
				continue;
			}

			double calculatedScaleX;
			if (catX.isAxisBetweenCategories() || chart.getChart().hasDataTable())
			{
				calculatedScaleX = (seriesPoint.getXValue() - minValueScaled + majorUnit / 2.0d) * scaleToPoints;
			}
			else
			{
				calculatedScaleX = (seriesPoint.getXValue() - minValueScaled) * scaleToPoints;
			}
			double x = startY;
			if (catX.getAxis().isPlotOrderReversed())
				x = plotArea.getRight() - calculatedScaleX;
			else
				x = plotArea.getLeft() + calculatedScaleX;

			double y = startY;
			// The averaged y is mapped to pixels the same way as fitted values are.
			double scaleToPoints2 = (m - zeroLine) / (maxY - minY) * plotArea.getHeight();
			if (!valX.getAxis().isPlotOrderReversed())
			{
				y = startY - scaleToPoints2;
			}
			else
			{
				y = startY + scaleToPoints2;
			}
			points.addItem(new PointF((float) x, (float) y).copy());
		}
		// Passing false joins the averaged points with straight segments.
		drawTrendlinePath(points, trendline, false, chart);
	}

	// Same as drawTrendlines, but with the category axis vertical and the value axis horizontal.
	static void drawTrendlinesRotated(ChartSeries s, IntRectangle plotArea, float startX, double zeroLine,
			ChartContext chart)
	{
		// startX is the pixel column that the value zeroLine maps to, since values run
		// horizontally on these charts.
		if (ChartDataSet.isEmpty(plotArea.copy()))
		{
			return;
		}
		for (int i = 0; i < s.getSeriesLabels().size(); i++)
		{
			TrendlineContext seriesLabel = (TrendlineContext) s.getSeriesLabels().get_Item(i);
			// if no fill type, don't draw
			if (seriesLabel.getTrendlineModel().getLabelFormat().getFill().getFormatState()
					.getFillType() == 0)
				return;
			// Only labels with non-null, NaN-free coefficients are drawn.
			if (allFinite(seriesLabel.getFittedValues()))
			{
				switch (seriesLabel.getTrendlineModel().getTrendlineType())
				{
					case 0:
					case 2:
					case 4:
					case 5:
						drawSampledTrendlineRotated(s, plotArea.copy(), startX, zeroLine, seriesLabel, chart);
						break;
					case 1:
						drawLinearTrendlineRotated(s, plotArea.copy(), startX, zeroLine, seriesLabel, chart);
						break;
					case 3:
						drawMovingAverageTrendlineRotated(s, plotArea.copy(), startX, zeroLine, seriesLabel, chart);
						break;
				}
			}
		}
	}

	/**
	 * Rotated form of drawLinearTrendline: categories map to the plot height, measured up from the
	 * bottom edge, and values map to the plot width, measured right from startX.
	 */
	private static void drawLinearTrendlineRotated(ChartSeries s, IntRectangle plotArea, float startX, double zeroLine,
			TrendlineContext trendline, ChartContext chart)
	{
		// if no fill type, don't draw
		if (trendline.getTrendlineModel().getLabelFormat().getFill().getFormatState()
				.getFillType() == 0)
			return;
		AxisLayout catX;
		AxisLayout valX;
		if (!s.getSeriesModel().getPlotOnSecondAxis())
		{
			catX = chart.getPrimaryCategoryAxis();
			valX = chart.getPrimaryValueAxis();
		}
		else
		{
			catX = chart.getSecondaryCategoryAxis();
			valX = chart.getSecondaryValueAxis();
		}
		double minX = 0.0d;
		double maxX = 0.0d;
		double[] outRef = new double[] { minX };
		double[] outRef2 = new double[] { maxX };
		computeDataRange(s, trendline, outRef, outRef2);
		minX = outRef[0];
		maxX = outRef2[0];
		double minY = valX.getMinValueScaled();
		double maxY = valX.getMaxValueScaled();
		if (valX.getAxis().isLogarithmic())
		{
			zeroLine = valX.toLogScale(zeroLine);
		}
		double majorUnit = catX.getAxis().isLogarithmic() ? catX.toLogScale(catX.getMajorUnit()) : catX.getMajorUnit();
		double minValueScaled = catX.getMinValueScaled();
		double maxValueScaled = catX.getMaxValueScaled();
		if (catX.getAxis().getCategoryAxisType() == 1)
		{
			majorUnit = (double) AxisRenderer.computeUnitWidth(0, catX.getMajorUnitScale(),
						TypeHelper.castToInt(catX.getMajorUnit(), 14), 0, false);
		}
		double calculatedScaleHeight, calculatedScaleY, calculatedScaleHeight1;
		if (catX.isAxisBetweenCategories() || chart.getChart().hasDataTable())
		{
			calculatedScaleHeight = maxValueScaled - minValueScaled + majorUnit;
			calculatedScaleY = (minX - minValueScaled + majorUnit / 2.0d);
			calculatedScaleHeight1 = (maxX - minValueScaled + majorUnit - majorUnit / 2.0d);
		}
		else
		{
			calculatedScaleHeight = maxValueScaled - minValueScaled;
			calculatedScaleY = minX - minValueScaled;
			calculatedScaleHeight1 = maxX - minValueScaled;
		}

		// Pixels per category unit along the height.
		double scaleToPoints = plotArea.getHeight() / calculatedScaleHeight;
		double y1;
		// Unreversed categories grow upward from the bottom edge, so the offset is subtracted from
		// the bottom.
		if (!catX.getAxis().isPlotOrderReversed())
			y1 = plotArea.getBottom() - (calculatedScaleY * scaleToPoints);
		else
			y1 = plotArea.getTop() + (calculatedScaleY * scaleToPoints);
		double x1;
		// Values grow to the right of startX unless the value axis is reversed. Example: fitted
		// 30, baseline 0, range 0 to 100 and width 400 put x1 120 pixels right of startX.
		double scaleToPoints2 = (evaluateTrendline(trendline, minX) - zeroLine) / (maxY - minY) * plotArea.getWidth();
		if (!valX.getAxis().isPlotOrderReversed())
		{
			x1 = startX + scaleToPoints2;
		}
		else
		{
			x1 = startX - scaleToPoints2;
		}
		double y2;
		if (!catX.getAxis().isPlotOrderReversed())
			y2 = plotArea.getBottom() - (calculatedScaleHeight1 * scaleToPoints);
		else
			y2 = plotArea.getTop() + (calculatedScaleHeight1 * scaleToPoints);
		double x2;
		scaleToPoints2 = (evaluateTrendline(trendline, maxX) - zeroLine) / (maxY - minY) * plotArea.getWidth();
		if (!valX.getAxis().isPlotOrderReversed())
		{
			x2 = startX + scaleToPoints2;
		}
		else
		{
			x2 = startX - scaleToPoints2;
		}
		LineFormat5 lineFormat = (LineFormat5) trendline.getTrendlineModel().getLabelFormat().getFill();

		ShapeRenderer2.fillShape(new PointF((float) x1, (float) y1), new PointF((float) x2, (float) y2),
				trendline.getLabelMetrics().copyOf(), lineFormat, chart);
		// Stored for addTrendlineLabels, which anchors the label on this point.
		trendline.defaultValue = new PointF((float) x2, (float) y2);
	}

	/**
	 * Rotated form of drawSampledTrendline; it samples x from minX to maxX without clamping to the
	 * axis range, at steps of about one pixel of plot height.
	 */
	private static void drawSampledTrendlineRotated(ChartSeries s, IntRectangle plotArea, float startX, double zeroLine,
			TrendlineContext trendline, ChartContext chart)
	{
		// if no fill type, don't draw
		if (trendline.getTrendlineModel().getLabelFormat().getFill().getFormatState()
				.getFillType() == 0)
			return;
		AxisLayout catX;
		AxisLayout valX;
		if (!s.getSeriesModel().getPlotOnSecondAxis())
		{
			catX = chart.getPrimaryCategoryAxis();
			valX = chart.getPrimaryValueAxis();
		}
		else
		{
			catX = chart.getSecondaryCategoryAxis();
			valX = chart.getSecondaryValueAxis();
		}
		double minY = valX.getMinValueScaled();
		double maxY = valX.getMaxValueScaled();
		if (valX.getAxis().isLogarithmic())
		{
			zeroLine = valX.toLogScale(zeroLine);
		}
		double minX = 0.0d;
		double maxX = 0.0d;
		double[] outRef = new double[] { minX };
		double[] outRef2 = new double[] { maxX };
		computeDataRange(s, trendline, outRef, outRef2);
		minX = outRef[0];
		maxX = outRef2[0];
		double majorUnit = catX.getAxis().isLogarithmic() ? catX.toLogScale(catX.getMajorUnit()) : catX.getMajorUnit();
		double maxValueScaled = catX.getMaxValueScaled();
		double minValueScaled = catX.getMinValueScaled();
		if (catX.getAxis().getCategoryAxisType() == 1)
		{
			majorUnit = (double) AxisRenderer.computeUnitWidth(0, catX.getMajorUnitScale(),
						TypeHelper.castToInt(catX.getMajorUnit(), 14), 0, false);
		}

		double calculatedScaleHeight;
		if (catX.isAxisBetweenCategories() || chart.getChart().hasDataTable())
		{
			calculatedScaleHeight = maxValueScaled - minValueScaled + majorUnit;
		}
		else
		{
			calculatedScaleHeight = maxValueScaled - minValueScaled;
		}

		GenericList<PointF> points = new GenericList<PointF>();

		// One step per pixel of height, in axis units. Example: 8 units over 160 pixels gives a
		// step of 0.05.
		double step = calculatedScaleHeight / plotArea.getHeight();
		for (double xValue = minX; xValue <= maxX; xValue += step)
		{
			double calculatedScaleY;
			if (catX.isAxisBetweenCategories() || chart.getChart().hasDataTable())
			{
				calculatedScaleY = (xValue - minValueScaled + majorUnit / 2.0d) * plotArea.getHeight()
							/ calculatedScaleHeight;
			}
			else
			{
				calculatedScaleY = (xValue - minValueScaled) * plotArea.getHeight() / calculatedScaleHeight;
			}
			double y;
			// Unreversed categories run upward from the bottom edge; a reversed axis runs down
			// from the top.
			if (!catX.getAxis().isPlotOrderReversed())
				y = plotArea.getBottom() - calculatedScaleY;
			else
				y = plotArea.getTop() + calculatedScaleY;

			double x;
			double scaleToPoints = (evaluateTrendline(trendline, xValue) - zeroLine) / (maxY - minY) * plotArea.getWidth();
			// Sample values extend to the right of startX unless the value axis is reversed.
			if (!valX.getAxis().isPlotOrderReversed())
			{
				x = startX + scaleToPoints;
			}
			else
			{
				x = startX - scaleToPoints;
			}
			points.addItem(new PointF((float) x, (float) y).copy());
		}
		// Passing true joins the samples with a spline, and the last sample becomes the label
		// anchor below.
		drawTrendlinePath(points, trendline, true, chart);
		if (points.size() > 0)
		{
			points.get_Item(points.size() - 1).copyTo(trendline.defaultValue);
		}
	}

	/**
	 * Rotated form of drawMovingAverageTrendline; averages are placed horizontally from startX and
	 * categories vertically from the bottom edge.
	 */
	private static void drawMovingAverageTrendlineRotated(ChartSeries s, IntRectangle plotArea, float startX,
			double zeroLine, TrendlineContext trendline, ChartContext chart)
	{
		// if no fill type, don't draw
		if (trendline.getTrendlineModel().getLabelFormat().getFill().getFormatState()
				.getFillType() == 0)
			return;
		AxisLayout catX;
		AxisLayout valX;
		if (!s.getSeriesModel().getPlotOnSecondAxis())
		{
			catX = chart.getPrimaryCategoryAxis();
			valX = chart.getPrimaryValueAxis();
		}
		else
		{
			catX = chart.getSecondaryCategoryAxis();
			valX = chart.getSecondaryValueAxis();
		}
		double minY = valX.getMinValueScaled();
		double maxY = valX.getMaxValueScaled();
		if (valX.getAxis().isLogarithmic())
		{
			zeroLine = valX.toLogScale(zeroLine);
		}
		double minX = 0.0d;
		double maxX = 0.0d;
		double[] outRef = new double[] { minX };
		double[] outRef2 = new double[] { maxX };
		computeDataRange(s, trendline, outRef, outRef2);
		double majorUnit = catX.getAxis().isLogarithmic() ? catX.toLogScale(catX.getMajorUnit()) : catX.getMajorUnit();
		double maxValueScaled = catX.getMaxValueScaled();
		double minValueScaled = catX.getMinValueScaled();
		if (catX.getAxis().getCategoryAxisType() == 1)
		{
			majorUnit = (double) AxisRenderer.computeUnitWidth(0, catX.getMajorUnitScale(),
						TypeHelper.castToInt(catX.getMajorUnit(), 14), 0, false);
		}

		double calculatedScaleHeight;
		if (catX.isAxisBetweenCategories() || chart.getChart().hasDataTable())
		{
			calculatedScaleHeight = maxValueScaled - minValueScaled + majorUnit;
		}
		else
		{
			calculatedScaleHeight = maxValueScaled - minValueScaled;
		}

		// Pixels per category unit along the height, applied to each point's x value.
		double scaleToPoints = plotArea.getHeight() / calculatedScaleHeight;

		GenericList<PointF> points = new GenericList<PointF>();
		GenericList<SeriesPoint> seriesPoints = s.getSortedPoints();
		// The loop starts at period - 1 so every window has period points; a period above the
		// point count draws nothing.
		for (int i = (trendline.getTrendlineModel().getPeriod() & 255) - 1; i < seriesPoints.size(); i++)
		{
			SeriesPoint seriesPoint = seriesPoints.get_Item(i);
			double[] outRef3 = new double[] { 0.0d };
			boolean isNa = computeAverage(i, (trendline.getTrendlineModel().getPeriod() & 255), seriesPoints, outRef3);
			double m = outRef3[0];
			if (isNa)
			{
				continue;
			}

			double calculatedScaleY;
			if (catX.isAxisBetweenCategories() || chart.getChart().hasDataTable())
			{
				calculatedScaleY = (seriesPoint.getXValue() - minValueScaled + majorUnit / 2.0d) * scaleToPoints;
			}
			else
			{
				calculatedScaleY = (seriesPoint.getXValue() - minValueScaled) * scaleToPoints;
			}
			double y;
			if (!catX.getAxis().isPlotOrderReversed())
				y = plotArea.getBottom() - calculatedScaleY;
			else
				y = plotArea.getTop() + calculatedScaleY;

			double x;
			double scaleToPoints2 = (m - zeroLine) / (maxY - minY) * plotArea.getWidth();
			if (!valX.getAxis().isPlotOrderReversed())
			{
				x = startX + scaleToPoints2;
			}
			else
			{
				x = startX - scaleToPoints2;
			}
			points.addItem(new PointF((float) x, (float) y).copy());
		}
		drawTrendlinePath(points, trendline, false, chart);
	}

	/**
	 * Averages the period points ending at index, ignoring null or missing points, and returns
	 * true only when every point in the window is missing. Example: period 3 at index 4 with y
	 * values 2, missing, 6 averages to 4 over the two present points. index must be at least
	 * period - 1, which the callers' loop start ensures.
	 */
	private static boolean computeAverage(int index, int period, GenericList<SeriesPoint> data, double[] outAvg)
	{
		double sum = 0.0;
		int naMissing = 0;
		for (int i = index - period + 1; i <= index; i++)
		{
			SeriesPoint point = data.get_Item(i);
			if (point == null || point.hasMissingValue())
			{
				naMissing++;
			}
			else
			{
				sum += point.getYValue();
			}
		}
		// A fully missing window would divide by zero, so it reports NA with 0.0 instead.
		if (period == naMissing)
		{
			outAvg[0] = 0.0;
			return true;
		}
		else
		{
			outAvg[0] = sum / (period - naMissing);
			return false;
		}
	}

	/**
	 * Evaluates the fitted coefficients at axis value t using the formula of the trendline type;
	 * any other type, including moving average 3, returns 0.0. Example: type 1 with coefficients 2
	 * and 3 at t = 4 gives 11.
	 */
	private static double evaluateTrendline(TrendlineContext trendline, double t)
	{
		int i;
		double y = 0.0;
		double[] coeffs = trendline.getFittedValues();
		switch (trendline.getTrendlineModel().getTrendlineType())
		{
			case 0:
			{
				// Exponential form y = b * e^(a * t), matching fitRegression's output with the
				// multiplier at index 1.
				y = coeffs[1] * MathUtils.pow(2.718281828459045d, coeffs[0] * t);
				break;
			}
			case 1:
			{
				// Linear form with the slope at index 0 and the constant at index 1, the order
				// fitRegressionWithIntercept returns them in.
				y = coeffs[0] * t + coeffs[1];
				break;
			}
			case 2:
			{
				// Logarithmic form with the ln(t) factor at index 0 and the constant at index 1.
				y = coeffs[0] * MathUtils.log(t) + coeffs[1];
				break;
			}
			case 4:
			{
				// Coefficients run from the highest power down to the constant. Example: 1, -2, 3
				// at t = 2 give 4 - 4 + 3 = 3.
				for (i = 0; i < coeffs.length; i++)
					y += coeffs[i] * MathUtils.pow(t, coeffs.length - 1 - i);
				break;
			}
			case 5:
			{
				// Power form y = b * t^a. Example: a = 0.5 and b = 4 at t = 9 give 12.
				y = coeffs[1] * MathUtils.pow(t, coeffs[0]);
				break;
			}
		}
		return y;
	}

	/**
	 * Strokes the points as one path, using the trendline's label format as the line style and its
	 * label metrics as the pen settings; fewer than two points draw nothing. closed set to true
	 * builds a spline through the points, false a polyline.
	 */
	static void drawTrendlinePath(GenericList<PointF> points, TrendlineContext trendline, boolean closed,
			ChartContext chart)
	{
		PointF[] p = points.toArray(new PointF[0]);
		if (p.length > 1)
		{
			DrawingPath r = new DrawingPath();
			if (closed)
			{
				r.appendSpline(p);
			}
			else
			{
				r.appendPolyline(p);
			}
			ShapeRenderer2.strokePathWithStyle(trendline.getLabelMetrics().copyOf(), ArgbColor.empty.copyOf(), chart, r,
					(StyleContext) trendline.getTrendlineModel().getLabelFormat());
		}
	}

	/**
	 * Copies the y and x values of all non-null, non-missing points into two arrays of exactly
	 * that count, keeping point order. Example: five points with one missing give arrays of length
	 * four.
	 */
	private static void collectValidPoints(ChartSeries s, double[][] outY, double[][] outX)
	{
		double minX = 2147483647.0;
		for (int i = 0; i < s.getPoints().size(); i++)
		{
			SeriesPoint point = (SeriesPoint) s.getPoints().get_Item(i);
			if (point != null && !point.hasMissingValue() && point.getXValue() < minX)
			{
				minX = point.getXValue();
			}
		}
		// count starts at the full size and drops once per skipped point, so the arrays match the
		// writes of the final loop.
		int count = s.getPoints().size();
		for (int i = 0; i < s.getPoints().size(); i++)
		{
			SeriesPoint point2 = (SeriesPoint) s.getPoints().get_Item(i);
			if (point2 == null || point2.hasMissingValue())
			{
				count--;
			}
		}
		outY[0] = new double[count];
		outX[0] = new double[count];
		int next = 0;
		for (int j = 0; j < s.getPoints().size(); j++)
		{
			SeriesPoint point3 = (SeriesPoint) s.getPoints().get_Item(j);
			if (point3 == null || point3.hasMissingValue())
			{
				continue;
			}
			outY[0][next] = point3.getYValue();
			outX[0][next] = point3.getXValue();
			next++;
		}
	}

	/**
	 * Finds the smallest and largest x of the series' non-null points and widens them by the
	 * trendline's backward and forward amounts when those are not NaN. Example: x from 1 to 5 with
	 * backward 0.5 and forward 2 gives 0.5 to 7. Points with missing values still count here,
	 * unlike in collectValidPoints.
	 */
	private static void computeDataRange(ChartSeries s, TrendlineContext trendline, double[] outMin, double[] outMax)
	{
		outMin[0] = 2147483647.0;
		outMax[0] = -2147483648.0;
		GenericList<SeriesPoint> points = s.getPoints();
		boolean first = true;
		for (int i = 0; i < points.size(); i++)
		{
			if (points.get_Item(i) == null)
			{
				continue;
			}
			double val = points.get_Item(i).getXValue();
			// The first non-null value seeds both bounds, so the integer-range starting values do
			// not survive when there is data.
			if (first)
			{
				outMin[0] = val;
				outMax[0] = val;
				first = false;
			}
			if (val < outMin[0])
			{
				outMin[0] = val;
			}
			if (val > outMax[0])
			{
				outMax[0] = val;
			}
		}
		// With no non-null points the range collapses to 0 before any backward or forward amount
		// is added.
		if (first)
		{
			outMin[0] = 0.0;
			outMax[0] = 0.0;
		}
		if (!DoubleUtil.isNaN(trendline.getTrendlineModel().getBackward()))
		{
			outMin[0] -= trendline.getTrendlineModel().getBackward();
		}
		if (!DoubleUtil.isNaN(trendline.getTrendlineModel().getForward()))
		{
			outMax[0] += trendline.getTrendlineModel().getForward();
		}
	}

	/**
	 * Returns false for null coefficients or any NaN entry; only NaN is tested, so infinite values
	 * pass.
	 */
	private static boolean allFinite(double[] arr)
	{
		if (arr == null)
		{
			return false;
		}
		for (double v : arr)
		{
			if (DoubleUtil.isNaN(v))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Fits y against x as a one-column design through RegressionSolver and returns the first row
	 * of its result as the coefficients, writing the first value of the third row to outR2.
	 * evaluateTrendline reads index 0 as the slope and index 1 as the constant.
	 */
	private static double[] fitRegressionWithIntercept(double[] y, double[] x, boolean hasIntercept, double constant,
			double[] outR2)
	{
		double[][] xx = new double[y.length][];
		for (int i = 0; i < y.length; i++)
		{
			xx[i] = new double[] { x[i] };
		}
		double[][] X = null;
		double[][] B = null;
		// With a fixed intercept the constant is first subtracted from each y in place, so the
		// solver works on the remainder. Example: constant 3 turns y = 5 into 2.
		if (hasIntercept)
		{
			for (int i = 0; i < y.length; i++)
			{
				y[i] = y[i] - constant;
			}
			B = RegressionSolver.regressWithFixedIntercept(y, xx);
		}
		else
		{
			B = RegressionSolver.regress(y, xx);
		}
		double[] xB0B1 = new double[B[0].length];
		for (int i = 0; i < xB0B1.length; i++)
		{
			xB0B1[i] = B[0][i];
			// Overwriting the last coefficient puts the caller's constant back, so evaluation uses
			// it as the intercept.
			if (i == xB0B1.length - 1 && hasIntercept)
			{
				xB0B1[i] = constant;
			}
		}
		outR2[0] = B[2][0];
		return xB0B1;
	}

	/**
	 * Builds a design row of powers x, x squared, up to x^order for each point and fits y on it,
	 * holding a fixed intercept when hasIntercept is set.
	 */
	private static double[] fitPolynomial(double[] y, double[] x, int order, boolean hasIntercept, double constant,
			double[] outR2)
	{
		double[][] xx = new double[x.length][];
		// The order is capped at one less than the point count. Example: three points with order 4
		// give order 2.
		if (order > x.length - 1)
		{
			order = x.length - 1;
		}
		for (int i = 0; i < x.length; i++)
		{
			// Each column is the previous one times x. Example: x = 3 with order 3 gives 3, 9, 27.
			xx[i] = new double[order];
			xx[i][0] = x[i];
			for (int j = 1; j < order; j++)
			{
				xx[i][j] = x[i] * xx[i][j - 1];
			}
		}
		double[][] X = null;
		double[][] B = null;
		if (hasIntercept)
		{
			for (int i = 0; i < y.length; i++)
			{
				y[i] -= constant;
			}
			B = RegressionSolver.regressWithFixedIntercept(y, xx);
		}
		else
		{
			B = RegressionSolver.regress(y, xx);
		}
		// Coefficients are copied as in fitRegressionWithIntercept, with the last entry replaced
		// by the fixed constant when one is held.
		double[] xB0B1 = new double[B[0].length];
		for (int i = 0; i < xB0B1.length; i++)
		{
			xB0B1[i] = B[0][i];
			if (i == xB0B1.length - 1 && hasIntercept)
			{
				xB0B1[i] = constant;
			}
		}
		outR2[0] = B[2][0];
		return xB0B1;
	}

	/**
	 * Replaces both y and x in place with their logarithms, fits a line to them, and turns the
	 * fitted constant back with exp, giving the exponent at index 0 and the multiplier at index 1
	 * of the power form used for type 5. Example: points (1, 2) and (4, 4) give exponent 0.5 and
	 * multiplier 2.
	 */
	private static double[] fitLogarithmic(double[] y, double[] x, double[] outR2)
	{
		for (int i = 0; i < y.length; i++)
		{
			y[i] = MathUtils.log(y[i]);
			x[i] = MathUtils.log(x[i]);
		}
		double[] coeffs = fitRegressionWithIntercept(y, x, false, 0.0d, outR2);
		coeffs[1] = MathUtils.exp(coeffs[1]);
		return coeffs;
	}

	/**
	 * Replaces x in place with its logarithm and fits y linearly against it, giving y = a * ln(x)
	 * + b as evaluated for type 2. Example: points (1, 3) and (e, 5) give a = 2 and b = 3.
	 */
	private static double[] fitExponential(double[] y, double[] x, double[] outR2)
	{
		for (int i = 0; i < y.length; i++)
		{
			x[i] = MathUtils.log(x[i]);
		}
		double[] coeffs = fitRegressionWithIntercept(y, x, false, 0.0d, outR2);
		return coeffs;
	}

	/**
	 * Replaces y in place with its logarithm, fits it linearly against x, and turns the constant
	 * back into a multiplier, giving y = b * e^(a * x) as evaluated for type 0. Example: points
	 * (0, 1) and (1, e) give a = 1 and b = 1.
	 */
	private static double[] fitRegression(double[] y, double[] x, boolean hasIntercept, double constant, double[] outR2)
	{
		for (int i = 0; i < y.length; i++)
		{
			y[i] = MathUtils.log(y[i]);
		}
		double intercept = 0.0d;
		// A fixed intercept is given on the original scale, so its logarithm is what the fit
		// holds. Example: constant 2 is held as ln 2, about 0.693, and the returned multiplier is
		// then set back to 2.
		if (hasIntercept)
		{
			intercept = MathUtils.log(constant);
		}

		double[] coeffs = fitRegressionWithIntercept(y, x, hasIntercept, intercept, outR2);
		if (hasIntercept)
		{
			coeffs[1] = constant;
		}
		else
		{
			coeffs[1] = MathUtils.exp(coeffs[1]);
		}
		return coeffs;
	}

	/**
	 * Draws the text label of each fitted trendline of secondary, anchored on the point the draw
	 * methods left in defaultValue. Without custom text it builds an equation block and an R
	 * squared block from pieces, the second piece of each drawn smaller and raised as an exponent;
	 * with custom text it draws that text in a bordered box. Bar charts centre the box 10 pixels
	 * below the anchor; other charts put it to the left.
	 */
	static void addTrendlineLabels(ChartSeries series, ChartSeries secondary)
	{
		boolean isAxisSwitched = ChartTypes.isChartTypeBar(series.getSeriesModel().getType());
		ChartContext chart = series.getChart();
		for (int i = 0; i < secondary.getSeriesLabels().size(); i++)
		{
			TrendlineContext seriesLabel = (TrendlineContext) secondary.getSeriesLabels().get_Item(i);
			// if no fill type, don't draw
			if (seriesLabel.getTrendlineModel().getLabelFormat().getFill().getFormatState()
					.getFillType() == 0)
				return;
			if (!allFinite(seriesLabel.getFittedValues()))
			{
				continue;
			}
			GenericList<String> displayText = null;
			// Empty child shape text means no custom label, so the text is built from the equation
			// and R squared settings.
			if (StringUtils.isNullOrEmpty(seriesLabel.getTrendlineModel().getChildShape().getText()))
			{
				displayText = new GenericList<String>();
				// displayText holds the equation pieces and displayText2 the R squared pieces; the
				// layout below relies on their order: base text, small raised exponent, then an
				// optional normal-size remainder.
				GenericList<String> displayText2 = new GenericList<String>();
				if (seriesLabel.getTrendlineModel().getDisplayEquation())
				{
					double[] coeffs = seriesLabel.getFittedValues();
					// Coefficients are formatted as absolute values, so each case writes the sign
					// itself.
					String[] coeffString = formatCoefficients(seriesLabel.getFittedValues(), seriesLabel);
					switch (seriesLabel.getTrendlineModel().getTrendlineType())
					{
						// Exponential: the first piece is the multiplier followed by e, the second
						// is the exponent term drawn raised. Example: coefficients 0.5 and 2 give
						// "y = 2e" and "0.5x".
						case 0:
						{
							String formula = "y = ";
							if (coeffs[1] < 0)
							{
								formula = StringUtils.concat(formula, " -");
							}
							// A magnitude of exactly 1 is written without its digits, so a
							// multiplier of 1 shows as a bare e.
							if (MathUtils.abs(coeffs[1]) == 1.0)
								formula = StringUtils.concat(formula, "e");
							else
								formula = StringUtils.concat(formula, StringUtils.concatenate(coeffString[1], "e"));
							displayText.addItem(formula);
							formula = "";
							if (coeffs[0] < 0)
								formula = StringUtils.concat(formula, " - ");
							if (MathUtils.abs(coeffs[0]) == 1.0)
								formula = StringUtils.concat(formula, "x");
							else
								formula = StringUtils.concat(formula, StringUtils.concatenate(coeffString[0], "x"));
							displayText.addItem(formula);
							break;
						}
						// Linear: a single piece such as "y = 2x + 3"; a zero constant is left
						// out.
						case 1:
						{
							String formula = "y = ";
							if (coeffs[0] < 0)
								formula = StringUtils.concat(formula, " -");
							if (MathUtils.abs(coeffs[0]) == 1.0)
								formula = StringUtils.concat(formula, "x");
							else
								formula = StringUtils.concat(formula, StringUtils.concatenate(coeffString[0], "x"));
							if (coeffs[1] != 0)
							{
								if (coeffs[1] > 0)
								{
									formula = StringUtils.concat(formula, " + ");
								}
								else
								{
									if (coeffs[1] < 0)
										formula = StringUtils.concat(formula, " - ");
								}
								formula = StringUtils.concat(formula, coeffString[1]);
							}
							displayText.addItem(formula);
							break;
						}
						// Logarithmic: builds a piece such as "y = 2Ln(x) + 3".
						case 2:
						{
							String formula = "y = ";
							if (coeffs[0] < 0)
								formula = StringUtils.concat(formula, " -");
							if (MathUtils.abs(coeffs[0]) == 1.0)
								formula = StringUtils.concat(formula, "x");
							else
								formula = StringUtils.concat(formula, StringUtils.concatenate(coeffString[0], "Ln(x)"));
							if (coeffs[1] != 0)
							{
								if (coeffs[1] > 0)
								{
									formula = StringUtils.concat(formula, " + ");
								}
								else
								{
									if (coeffs[1] < 0)
										formula = StringUtils.concat(formula, " - ");
								}
								displayText.addItem(StringUtils.concat(formula, coeffString[1]));
							}
							break;
						}
						// Power: a base piece with the multiplier and x, then the exponent as the
						// raised piece. Example: coefficients 0.5 and 4 give "y = 4x" and "0.5".
						case 5:
						{
							String formula = "y = ";
							if (coeffs[1] < 0)
							{
								formula = StringUtils.concat(formula, " -");
							}
							if (MathUtils.abs(coeffs[1]) == 1.0)
								formula = StringUtils.concat(formula, "x");
							else
								formula = StringUtils.concat(formula, StringUtils.concatenate(coeffString[1], "x"));
							displayText.addItem(formula);

							String exponent = "";
							if (coeffs[0] < 0)
								exponent = StringUtils.concat(exponent, " - ");
							displayText.addItem(StringUtils.concat(exponent, coeffString[0]));
							break;
						}
						// Polynomial: reads three coefficients and produces "y = ax", a raised
						// "2", and the remaining terms. Example: 1, -2, 3 give "y = x", "2" and "
						// - 2x + 3".
						case 4:
						{
							String formula = "y = ";
							if (coeffs[0] != 0)
							{
								if (coeffs[0] < 0)
									formula = StringUtils.concat(formula, " -");
								if (MathUtils.abs(coeffs[0]) == 1.0)
									formula = StringUtils.concat(formula, "x");
								else
									formula = StringUtils.concat(formula, StringUtils.concatenate(coeffString[0], "x"));
								displayText.addItem(formula);
								displayText.addItem("2");
							}
							formula = "";
							if (coeffs[1] != 0)
							{
								if (coeffs[1] < 0)
								{
									formula = StringUtils.concat(formula, " - ");
								}
								else
								{
									formula = StringUtils.concat(formula, " + ");
								}
								if (MathUtils.abs(coeffs[1]) == 1.0)
									formula = StringUtils.concat(formula, "x");
								else
									formula = StringUtils.concat(formula, StringUtils.concatenate(coeffString[1], "x"));
							}
							if (coeffs[2] != 0)
							{
								if (coeffs[2] > 0)
									formula = StringUtils.concat(formula, " + ");
								else
								{
									if (coeffs[2] < 0)
										formula = StringUtils.concat(formula, " - ");
								}
								formula = StringUtils.concat(formula, coeffString[2]);
							}
							displayText.addItem(formula);
							break;
						}
					}
				}
				// The R squared block is "R", a raised "2", and " = value", the value being the
				// offset that calculateTrendlines stored.
				if (seriesLabel.getTrendlineModel().getDisplayRSquaredValue())
				{
					displayText2.addItem(StringUtils.concat("", "R"));
					displayText2.addItem("2");
					String formula = "";
					boolean useDefault = true;
					String format = "0.0000";
					// A non-empty number format code is used as is and skips the trimming below.
					if (!"".equals(seriesLabel.getTrendlineModel().getFillFormat8().getNumberFormat().getFormatCode()))
					{
						format = seriesLabel.getTrendlineModel().getFillFormat8().getNumberFormat().getFormatCode();
						useDefault = false;
					}
					formula = " = ";
					String val = DoubleUtil.format(seriesLabel.getOffset(), format);
					if (useDefault)
					{
						// With the default format, a value that rounds to zero is shown in
						// scientific form with trailing mantissa zeros removed; otherwise trailing
						// zeros are trimmed, so 0.9500 shows as 0.95.
						if (DoubleUtil.parse(val) == 0d)
						{
							val = DoubleUtil.format(seriesLabel.getOffset(), "0.00E+00");
							String[] parts = StringUtils.split(val, 'E');
							if (parts.length > 1)
							{
								val = StringUtils.concatenate(trimTrailingZeros(parts[0]), "E");
								for (int j = 1; j < parts.length; j++)
								{
									val = StringUtils.concat(val, parts[j]);
								}
							}
						}
						else
						{
							val = trimTrailingZeros(val);
						}
					}
					formula = StringUtils.concat(formula, val);
					displayText2.addItem(formula);
				}
				// The pieces are joined to test for empty output and, when there is a single
				// piece, to measure and draw it in one go.
				String leftString = "";
				for (int j = 0; j < displayText.size(); j++)
				{
					leftString = StringUtils.concat(leftString, displayText.get_Item(j));
				}
				String rightString = "";
				for (int j = 0; j < displayText2.size(); j++)
				{
					rightString = StringUtils.concat(rightString, displayText2.get_Item(j));
				}
				if (!"".equals(leftString) || !"".equals(rightString))
				{
					// Raised pieces use 70% of the label font size. Example: a 10 point font gives
					// 7.
					FontSpec smallFont = new FontSpec(seriesLabel.getFont().getFamily(),
							seriesLabel.getFont().getSize() * 0.7f);
					SizeF sizeLeft = new SizeF(0, 0);
					if (displayText.size() > 0)
					{
						// Width adds up the base piece, the small exponent and any remainder;
						// height comes from the base piece alone.
						if (displayText.size() == 1)
						{
							TextMeasurer2.measureString(leftString, seriesLabel.getFont()).copyTo(sizeLeft);
						}
						else
						{
							SizeF tmpSize = TextMeasurer2.measureString(displayText.get_Item(0), seriesLabel.getFont()).copy();
							sizeLeft.setWidth(sizeLeft.getWidth() + tmpSize.getWidth());
							sizeLeft.setHeight(sizeLeft.getHeight() + tmpSize.getHeight());
							tmpSize = TextMeasurer2.measureString(displayText.get_Item(1), smallFont).copy();
							sizeLeft.setWidth(sizeLeft.getWidth() + tmpSize.getWidth());
							if (displayText.size() > 2)
							{
								tmpSize = TextMeasurer2.measureString(displayText.get_Item(2), seriesLabel.getFont()).copy();
								sizeLeft.setWidth(sizeLeft.getWidth() + tmpSize.getWidth());
							}
						}
					}
					SizeF sizeRight = new SizeF(0, 0);
					// The R squared block always has three pieces when present, so all three are
					// measured.
					if (displayText2.size() > 0)
					{
						SizeF tmpSize = TextMeasurer2.measureString(displayText2.get_Item(0), seriesLabel.getFont()).copy();
						sizeRight.setWidth(sizeRight.getWidth() + tmpSize.getWidth());
						sizeRight.setHeight(sizeRight.getHeight() + tmpSize.getHeight());
						tmpSize = TextMeasurer2.measureString(displayText2.get_Item(1), smallFont).copy();
						sizeRight.setWidth(sizeRight.getWidth() + tmpSize.getWidth());
						tmpSize = TextMeasurer2.measureString(displayText2.get_Item(2), seriesLabel.getFont()).copy();
						sizeRight.setWidth(sizeRight.getWidth() + tmpSize.getWidth());
					}
					// A quarter of the base height is the rise used for raised pieces, and it is
					// added to the block height when the equation has an exponent.
					float heightSizeLeft = sizeLeft.getHeight() / 4f;
					if (displayText.size() > 1)
						sizeLeft.setHeight(sizeLeft.getHeight() + heightSizeLeft);
					float heightSizeRight = sizeRight.getHeight() / 4f;
					if (displayText.size() > 1)
					{
						sizeRight.setHeight(sizeRight.getHeight() + heightSizeRight);
					}
					// The box is as wide as the wider block and as tall as both blocks stacked.
					float finalWidth = (sizeLeft.getWidth() > sizeRight.getWidth()) ? sizeLeft.getWidth()
								: sizeRight.getWidth();
					float finalHeight = sizeLeft.getHeight() + sizeRight.getHeight();
					// By default the box ends 8 pixels left of the anchor and is centred on it
					// vertically.
					FloatRectangle outRect = new FloatRectangle(
								(seriesLabel.defaultValue.getX() - finalWidth - 8),
								(seriesLabel.defaultValue.getY() - finalHeight / 2), finalWidth, finalHeight);
					if (isAxisSwitched)
					{
						// position the label below the bar
						outRect = new FloatRectangle(seriesLabel.defaultValue.getX() - finalWidth / 2,
								seriesLabel.defaultValue.getY() + 10, finalWidth, finalHeight);
					}
					// A manual layout supplies fractions of the plot size that shift the box;
					// without one the shift is zero. Example: left 0.1 on a 500-pixel-wide plot
					// moves the box 50 pixels right.
					PointF offset = (seriesLabel.getTrendlineModel().getFillFormat8().getLayout().getManualLayout() != null
								? new PointF((float) seriesLabel.getTrendlineModel().getFillFormat8().getLayout()
											.getManualLayout().getLeft().getValue(),
											(float) seriesLabel.getTrendlineModel().getFillFormat8().getLayout()
														.getManualLayout().getTop().getValue())
								: new PointF(0f, 0f)).copy();
					IntRectangle strRect = IntRectangle.fromFloatRectangle(outRect.copy()).copy();
					strRect.setX(!DoubleUtils.isNaN(offset.getX())
								? (strRect.getX()
											+ TypeHelper.castToInt(
														Float.valueOf(
																	chart.getPlotWidth() * offset.getX()),
														13))
								: strRect.getX());
					strRect.setY(!DoubleUtils.isNaN(offset.getY())
								? (strRect.getY() + TypeHelper.castToInt(
											Float.valueOf(chart.getPlotHeight() * offset.getY()), 13))
								: strRect.getY());
					FloatRectangle labelRect = FloatRectangle.fromIntRectangle(strRect).copy();
					labelRect.inflate(2f, 4f);

					PointF outPoint = PointInt.toPointF(strRect.getLocation()).copy();
					float widthOffsetLeft = 0;
					float widthOffsetRight = 0;
					// Each block is indented by half the width difference so the narrower one is
					// centred against the wider one.
					if (sizeLeft.getWidth() > sizeRight.getWidth())
					{
						widthOffsetRight = (sizeLeft.getWidth() - sizeRight.getWidth()) / 2;
					}
					else
					{
						widthOffsetLeft = (sizeRight.getWidth() - sizeLeft.getWidth()) / 2;
					}

					if (displayText.size() > 0)
					{
						if (displayText.size() == 1)
						{
							TextMeasurer2.placeTextInRect(
										new FloatRectangle(outPoint.copy(),
													Size.toSizeF(strRect.getSize()).copy()),
										leftString, 0, seriesLabel.getFont(), seriesLabel.getTextMetrics().copyOf(),
										1, 2, chart);
						}
						else
						{
							// The base piece is drawn one rise lower, the exponent back at the top
							// after the base's width, and any remainder lower again after the
							// exponent's width, which produces the raised look.
							outPoint.setX(outPoint.getX() + widthOffsetLeft);
							outPoint.setY(outPoint.getY() + heightSizeLeft);
							String str = displayText.get_Item(0);
							TextMeasurer2.placeTextInRect(
										new FloatRectangle(outPoint.copy(),
													Size.toSizeF(strRect.getSize()).copy()),
										str, 0, seriesLabel.getFont(), seriesLabel.getTextMetrics().copyOf(),
										1, 2, chart);
							SizeF sz = TextMeasurer2.measureString(str, seriesLabel.getFont()).copy();
							outPoint.setX(outPoint.getX() + sz.getWidth());
							outPoint.setY(outPoint.getY() - heightSizeLeft);
							str = displayText.get_Item(1);
							TextMeasurer2.placeTextInRect(
										new FloatRectangle(outPoint.copy(),
													Size.toSizeF(strRect.getSize()).copy()),
										str, 0, smallFont, seriesLabel.getTextMetrics().copyOf(),
										1, 2, chart);
							if (displayText.size() > 2)
							{
								sz = TextMeasurer2.measureString(str, smallFont).copy();
								outPoint.setX(outPoint.getX() + sz.getWidth());
								outPoint.setY(outPoint.getY() + heightSizeLeft);
								str = displayText.get_Item(2);
								TextMeasurer2.placeTextInRect(
											new FloatRectangle(outPoint.copy(),
														Size.toSizeF(strRect.getSize())
																	.copy()),
											str, 0, seriesLabel.getFont(),
											seriesLabel.getTextMetrics().copyOf(),
											1, 2, chart);
							}
						}
					}
					if (displayText2.size() > 0)
					{
						// The R squared block starts below the equation block, at the box's left
						// edge plus its centring offset.
						outPoint.setX(strRect.getX());
						outPoint.setY(strRect.getY() + sizeLeft.getHeight());
						outPoint.setX(outPoint.getX() + widthOffsetRight);
						outPoint.setY(outPoint.getY() + heightSizeRight);
						String str = displayText2.get_Item(0);
						TextMeasurer2.placeTextInRect(
									new FloatRectangle(outPoint.copy(),
												Size.toSizeF(strRect.getSize())
															.copy()),
									str, 0, seriesLabel.getFont(), seriesLabel.getTextMetrics().copyOf(),
									1, 2, chart);
						SizeF sz = TextMeasurer2.measureString(str, seriesLabel.getFont()).copy();
						outPoint.setX(outPoint.getX() + sz.getWidth());
						outPoint.setY(outPoint.getY() - heightSizeRight);
						str = displayText2.get_Item(1);
						TextMeasurer2.placeTextInRect(
									new FloatRectangle(outPoint.copy(),
												Size.toSizeF(strRect.getSize()).copy()),
									str, 0, smallFont, seriesLabel.getTextMetrics().copyOf(),
									1, 2, chart);
						if (displayText2.size() > 2)
						{
							sz = TextMeasurer2.measureString(str, smallFont).copy();
							outPoint.setX(outPoint.getX() + sz.getWidth());
							outPoint.setY(outPoint.getY() + heightSizeRight);
							str = displayText2.get_Item(2);
							TextMeasurer2.placeTextInRect(
										new FloatRectangle(outPoint.copy(),
													Size.toSizeF(strRect.getSize())
																.copy()),
										str, 0, seriesLabel.getFont(), seriesLabel.getTextMetrics().copyOf(),
										1, 2, chart);
						}
					}
				}
			}
			else
			{
				// Custom label text; an empty result draws nothing for this trendline.
				String text = seriesLabel.getFormattedText();
				if ("".equals(text))
				{
					continue;
				}

				SizeF plotRectSize = new SizeF(series.getChart().getPlotWidth(), series.getChart().getPlotHeight());
				// The text extent accounts for the label's rotation angle, with the plot size as
				// the available area.
				Size textExtent = TextMeasurer2
						.measureRotatedText(text, TypeHelper.castToInt(Float.valueOf(seriesLabel.getRotationAngle2()), 13),
									seriesLabel.getFont(), plotRectSize.copy(),
									1, 1)
						.copy();
				IntRectangle outRect = new IntRectangle(
							TypeHelper.castToInt(Float.valueOf(seriesLabel.defaultValue.getX()), 13) - textExtent.getWidth()
										- 8,
							TypeHelper.castToInt(Float.valueOf(seriesLabel.defaultValue.getY()), 13)
										- textExtent.getHeight() / 2,
							textExtent.getWidth(), textExtent.getHeight());
				if (isAxisSwitched)
				{
					// position the label below the bar
					outRect = new IntRectangle(
								TypeHelper.castToInt(Float.valueOf(seriesLabel.defaultValue.getX()), 13)
											- textExtent.getWidth() / 2,
								TypeHelper.castToInt(Float.valueOf(seriesLabel.defaultValue.getY()), 13) + 10,
								textExtent.getWidth(), textExtent.getHeight());
				}
				// Here a manual layout position replaces the box position outright instead of
				// shifting it, and without a layout the NaN values leave the computed position in
				// place.
				PointF offset = seriesLabel.getTrendlineModel().getFillFormat8().getLayout().getManualLayout() != null
							? new PointF(
							(float) seriesLabel.getTrendlineModel().getFillFormat8().getLayout().getManualLayout()
										.getLeft().getValue(),
							(float) seriesLabel.getTrendlineModel().getFillFormat8().getLayout().getManualLayout()
										.getTop().getValue())
							: new PointF(Float.NaN, Float.NaN);
				IntRectangle strRect = IntRectangle.fromFloatRectangle(FloatRectangle.fromIntRectangle(outRect).copy()).copy();
				strRect.setX(!DoubleUtils.isNaN(offset.getX())
							? TypeHelper.castToInt(Float.valueOf(offset.getX()), 13)
							: strRect.getX());
				strRect.setY(!DoubleUtils.isNaN(offset.getY())
							? TypeHelper.castToInt(Float.valueOf(offset.getY()), 13)
							: strRect.getY());
				FloatRectangle fRect = FloatRectangle.fromIntRectangle(strRect).copy();
				// The border box is inflated vertically by 4 before it is stroked with the label's
				// line and fill formats, and the text is then placed in the uninflated rectangle.
				fRect.inflate(0f, 4f);
				ShapeRenderer2.strokeShapeWithBrush(ArgbColor.empty.copyOf(),
							ArgbColor.empty.copyOf(), secondary.getChart(),
							fRect.copy(), (LineFormat5) seriesLabel.getTrendlineModel()
										.getLabelFormat().getFill(),
							(FillFormat4) seriesLabel.getTrendlineModel().getLabelFormat().getLatinFont());
				TextMeasurer2.placeTextInRect(FloatRectangle.fromIntRectangle(strRect).copy(), text, 0,
							seriesLabel.getFont(),
							seriesLabel.getTextMetrics().copyOf(), 1,
							2,
							chart);
			}
		}
	}

	/**
	 * Formats the absolute value of each coefficient with the trendline's number format, falling
	 * back to "0.0000" when the code is empty or General. Only the fallback is tidied: values that
	 * round to zero switch to "0.00E+00" with trailing mantissa zeros removed, and the rest lose
	 * trailing zeros, so 2.5000 becomes 2.5.
	 */
	private static String[] formatCoefficients(double[] numbers, TrendlineContext seriesLabel)
	{
		boolean defaultType = true;
		String format = "0.0000";
		if (!"".equals(seriesLabel.getTrendlineModel().getFillFormat8().getNumberFormat().getFormatCode())
				&& !"General".equals(seriesLabel.getTrendlineModel().getFillFormat8().getNumberFormat().getFormatCode()))
		{
			format = seriesLabel.getTrendlineModel().getFillFormat8().getNumberFormat().getFormatCode();
			defaultType = false;
		}
		String[] formattedNumbers = new String[numbers.length];
		for (int i = 0; i < numbers.length; i++)
		{
			formattedNumbers[i] = DoubleUtil.format(MathUtils.abs(numbers[i]), format);
			if (defaultType)
			{
				if (DoubleUtil.parse(formattedNumbers[i]) == 0d)
				{
					formattedNumbers[i] = DoubleUtil.format(MathUtils.abs(numbers[i]), "0.00E+00");
					// Splitting on E lets only the mantissa be trimmed; the exponent part is
					// appended unchanged.
					String[] parts = StringUtils.split(formattedNumbers[i], 'E');
					if (parts.length > 1)
					{
						formattedNumbers[i] = StringUtils.concatenate(trimTrailingZeros(parts[0]), "E");
						for (int j = 1; j < parts.length; j++)
						{
							formattedNumbers[i] = StringUtils.concat(formattedNumbers[i], parts[j]);
						}
					}
				}
				else
					formattedNumbers[i] = trimTrailingZeros(formattedNumbers[i]);
			}
		}
		return formattedNumbers;
	}

	/**
	 * Strips trailing zeros and decimal separators, using the separator of the current number
	 * format. "2.5000" becomes "2.5" and "3.00" becomes "3". Zeros before the separator are kept,
	 * and null or empty input returns "".
	 */
	private static String trimTrailingZeros(String number)
	{
		if (StringUtils.isNullOrEmpty(number))
		{
			return "";
		}
		// The separator is read from the current number format rather than fixed to a period.
		char decimalSeparator = Convert.toChar(NodeContainer.getNumberFormat().getDecimalSeparator());
		// Without a separator the zeros are significant, so 100 is returned unchanged.
		if (number.indexOf(decimalSeparator) < 0)
		{
			return number;
		}
		int ptr = number.length() - 1;
		char c = number.charAt(ptr);
		while (c == '0')
		{
			ptr--;
			if (ptr < 0)
			{
				break;
			}
			c = number.charAt(ptr);
		}
		// A separator left at the end is dropped too. Example: 0.00 trims to 0.
		if (ptr >= 0 && c == decimalSeparator)
		{
			ptr--;
		}
		return StringUtils.substring(number, 0, ptr + 1);
	}
}
