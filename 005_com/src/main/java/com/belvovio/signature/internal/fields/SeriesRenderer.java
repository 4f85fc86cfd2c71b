/*
 * Draws bound lines for each series of a chart group. renderSeries puts every series in its own
 * ClipGroup, shifted by getOffset for chart types 10 and 11. It then draws from each point that
 * has both coordinates to its high and low values, for each configured SeriesOptions3. Positions
 * travel as packed longs, with the x float's bits in the low 32 bits and y read through
 * Metrics.getY.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;

final class SeriesRenderer
{
	private ChartSeries3 chartGroup;

	SeriesRenderer(ChartSeries3 chartGroup)
	{
		this.chartGroup = chartGroup;
	}

	final void renderSeries(GraphicsCanvas gfx, RenderContext5 rc) throws Exception
	{
		// Nothing is drawn unless the canvas drawing mode is 1.
		if (gfx.getDrawingMode() != 1)
		{
			return;
		}

		for (int idx = 0; idx < this.chartGroup.getPoints().size(); ++idx)
		{
			ChartSeries series = (ChartSeries)chartGroup.getPoints().get(idx);
			long offset = this.getOffset(gfx, idx);

			// A group per series keeps its translation from reaching the next series; popElement
			// closes the group.
			rc.appendElement(new ClipGroup());

			if (!Metrics.isEmpty(offset))
			{
				rc.currentElement().addMatrix(new Matrix());
				rc.currentElement().getLastMatrix().translate(Float.intBitsToFloat((int)offset), Metrics.getY(offset));
			}

			for (int i = 0; i < series.getPointCount(); i++)
			{
				DataPoint category = series.getCategoryData().getPoint(i);
				DataPoint value = series.getValueData().getPoint(i);
				if (category == null || value == null)
				{
					continue;
				}

				if (series.getPrimaryAxis() != null)
				{
					drawLabels(gfx, series.getPrimaryAxis(), rc, category, value);
				}

				if (series.getSecondaryAxis() != null)
				{
					drawLabels(gfx, series.getSecondaryAxis(), rc, category, value);
				}
			}

			rc.popElement();
		}
	}

	private long getOffset(GraphicsCanvas gfx, int seriesIndex)
	{
		float scale;
		float width;
		float offset;

		// Only chart types 10 and 11 are shifted, and not when property 12 is 1 or 2.
		if (this.chartGroup.getChartType() == 10 || this.chartGroup.getChartType() == 11)
		{
			if (getOrientation() == 1 || getOrientation() == 2)
			{
				return 0;
			}

			ChartSettings settings = (ChartSettings)chartGroup;
			int pointsCount = settings.getPoints().size();
			scale = gfx.getKerning(pointsCount, settings.getGapWidth(), settings.getOverlap());
			width = scale * pointsCount;
			// For example, scale 10 with three points gives width 30 and offset (10-30)/2 = -10
			// before the per-series term is added.
			offset = (scale - width) / 2;
			offset += BarChartLayout.computeOffset(scale, pointsCount, seriesIndex, settings.getOverlap(), settings.getFirstValue().getReverseOrder());
			// Layout mode 0 shifts along y with the sign flipped; any other mode shifts along x.
			if (settings.getLayoutMode() == 0)
			{
				return Metrics.pack(0, -offset);
			}
			else
			{
				return Metrics.pack(offset, 0);
			}
		}

		return 0;
	}


	private static void drawLabels(GraphicsCanvas canvas, SeriesOptions3 nub, RenderContext5 context, DataPoint category, DataPoint value) throws Exception
	{
		// In mode 3 the start replaces one coordinate with the mean, the same way computeOffset
		// places a bound; otherwise the start is the data point itself.
		long offset = nub.isCenterMode() ? computeOffset(canvas, nub.getSourceIndex(), nub.getCenterPoint(), category, value) : canvas.addMoveTo(category.getFloatValue(), value.getFloatValue());

		if (nub.isPlacedAbove())
		{
			DataPoint highValue = nub.getHighValues().getPoint(category.getIndex());
			drawLabelAt(canvas, nub, context, offset, category, value, highValue);
		}

		if (nub.isPlacedBelow())
		{
			DataPoint lowValue = nub.getLowValues().getPoint(category.getIndex());
			drawLabelAt(canvas, nub, context, offset, category, value, lowValue);
		}
	}

	private static void drawLabelAt(GraphicsCanvas canvas, SeriesOptions3 nub, RenderContext5 context, long offset, DataPoint category, DataPoint value, DataPoint column) throws Exception
	{
		long labelPos = computeOffset(canvas, nub.getSourceIndex(), column, category, value);
		EmfPlusPathData elements = null;

		// With useXY set the line is plain. Otherwise a cap as long as the text metrics spacing is
		// centred on the end point and runs across the line: equal start and end x make the cap
		// horizontal.
		if (nub.isUseXY())
		{
			elements = EmfPlusPathData.fromLine(offset, labelPos);
		}
		else
		{
			boolean vertical = MathHelper.isZeroFloat(Float.intBitsToFloat((int)offset) - Float.intBitsToFloat((int)labelPos));
			float length = context.getTextMetrics().spacing;
			long[] arr = new long[4];
			arr[0] = offset;
			arr[1] = labelPos;
			arr[2] = vertical ? Metrics.pack(Float.intBitsToFloat((int)labelPos) - length / 2, Metrics.getY(labelPos)) : Metrics.pack(Float.intBitsToFloat((int)labelPos), Metrics.getY(labelPos) - length / 2);
			arr[3] = vertical ? Metrics.pack(Float.intBitsToFloat((int)labelPos) + length / 2, Metrics.getY(labelPos)) : Metrics.pack(Float.intBitsToFloat((int)labelPos), Metrics.getY(labelPos) + length / 2);
			elements = EmfPlusPathData.fromPoints(arr, false, false);
		}

		// Styling from the options' number format is applied before the path joins the current
		// group.
		LayoutHelper.applyDefaultFrame(elements, nub.getNumberFormat(), null, context.getTextMetrics().getShapeStyle(), 0);
		context.currentElement().addPath(elements);
	}

	private static long computeOffset(GraphicsCanvas gfx, int axisIndex, DataPoint basePoint, DataPoint valuePoint, DataPoint barPoint) throws Exception
	{
		// Source 0 puts the bound on x and keeps the value's y; source 1 keeps the category's x
		// and puts the bound on y. For example, bound 7, category 2 and value 5 give (7,5) or
		// (2,7).
		return gfx.addMoveTo(axisIndex == 0 ? basePoint.getFloatValue() : valuePoint.getFloatValue(), axisIndex == 1 ? basePoint.getFloatValue() : barPoint.getFloatValue());
	}

	private int getOrientation()
	{
		return (int)chartGroup.getProperties().getProperty(12);
	}
}
