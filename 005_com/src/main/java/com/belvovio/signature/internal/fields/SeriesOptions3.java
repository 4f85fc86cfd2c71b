/*
 * Holds one series' bound-line settings and computes the high and low values those lines reach.
 * getHighValues and getLowValues lazily run computeBounds, which reads the category or value data,
 * picks a distance per mode and fills both result series at once. getCenterPoint caches the mean.
 * setSeries must be called before any computed getter, since each of them reads the series and its
 * chart.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

final class SeriesOptions3 extends ExtensionListHolder implements Cloneable
{
	private int position;
	/**
	 * 0 selects the series' category data and any other value selects its value data; it starts at
	 * 1.
	 */
	private int source = 1;
	private int mode;
	private PointSeries lowerValues;
	private PointSeries upperValues;
	private boolean useXY;
	private StyleSet2 numberFormat;
	private double scale;
	private PointSeries highValues;
	private PointSeries lowValues;
	private ChartSeries series;
	private DataPoint centerPoint;

	final void setSeries(ChartSeries value)
	{
		this.series = value;
	}

	final SeriesOptions3 deepCopy()
	{
		// Shallow clone first; non-null series-valued fields are then replaced with copies, while
		// series stays shared with the original.
		SeriesOptions3 result = (SeriesOptions3)memberwiseClone();
		if (numberFormat != null)
		{
			result.numberFormat = numberFormat.deepCopy();
		}

		if (highValues != null)
		{
			result.highValues = highValues.copy();
		}

		if (lowValues != null)
		{
			result.lowValues = lowValues.copy();
		}

		if (centerPoint != null)
		{
			result.centerPoint = centerPoint.copy();
		}

		result.setExtensions(getExtensionsCopy());

		if (lowerValues != null)
		{
			result.lowerValues = lowerValues.copy();
		}
		if (upperValues != null)
		{
			result.upperValues = upperValues.copy();
		}

		return result;
	}

	private void computeBounds()
	{
		// Builds the high and low value series according to the current mode.

		PointSeries points = this.source == 0 ? this.series.getCategoryData() : this.series.getValueData();

		// One width per point; distances are divided by it when property 12 of the chart is 1.
		float[] widths = LayoutHelper.computeColumnWidths(this.series.getChart());
		this.highValues = copyValues(points);
		this.lowValues = copyValues(points);
		float range = 0;
		double scale;

		// The first pass picks one distance for the whole series: mode 1 uses scale, mode 3 the
		// scaled spread about the mean, and mode 4 that spread divided by the square root of the
		// point count.
		switch (this.mode)
		{
			case 1:
				range = (float)this.scale;
				break;

			case 3:
				DataPoint center = this.getCenterPoint();
				scale = (float)this.scale;
				range = computeSpread(points, center, (float)scale);
				break;

			case 4:
				center = this.getCenterPoint();
				scale = (float)this.scale;
				double discriminant = computeSpread(points, center, (float)scale);
				// For example, values 2 and 4 with scale 2 give a mean of 3 and a spread of
				// sqrt(2/2)*2 = 2, so the result is 2/sqrt(2), about 1.41.
				range = (float)(discriminant / Math.sqrt(points.getData().getPointCount()));
				break;

			default:
				break;
		}

		for (int i = 0; i < points.getData().getPointCount(); i++)
		{
			DataPoint category = points.getPoint(i);
			if (category == null)
			{
				continue;
			}

			float r1 = category.getFloatValue();
			float r2 = category.getFloatValue();
			switch (this.mode)
			{
				case 0:
					// Mode 0 adds each point's own upper and lower amounts, matched by the point's
					// index; a missing entry counts as 0.
					DataPoint up = this.getUpperValues().getPoint(category.getIndex());
					DataPoint down = this.getLowerValues().getPoint(category.getIndex());
					float intervalUp = up == null ? 0 : up.getFloatValue();
					float intervalDown = down == null ? 0 : down.getFloatValue();
					r1 = r1 + (this.isRightToLeft() ? intervalUp / widths[i] : intervalUp);
					r2 = r2 - (this.isRightToLeft() ? intervalDown / widths[i] : intervalDown);
					break;

				case 1:
					r1 = r1 + (this.isRightToLeft() ? range / widths[i] : range);
					r2 = r2 - (this.isRightToLeft() ? range / widths[i] : range);
					break;

				case 2:
					DataPoint middle = points.getPoint(i);
					// Mode 2 treats scale as a percentage of the point's value: scale 10 and value
					// 50 give 5.
					range = middle == null ? 0 : (float)this.scale * middle.getFloatValue() / 100;
					r1 = r1 + (this.isRightToLeft() ? range / widths[i] : range);
					r2 = r2 - (this.isRightToLeft() ? range / widths[i] : range);
					break;

				case 3:
					// Mode 3 centres every pair on the mean rather than on the point, so all
					// points share the same two bounds.
					r1 = this.getCenterPoint().getFloatValue() + range;
					r2 = this.getCenterPoint().getFloatValue() - range;
					break;

				default:
					// Other modes, including 4, add and subtract the first-pass distance without
					// the width division; for modes with no first-pass distance it is 0.
					r1 = r1 + range;
					r2 = r2 - range;
					break;
			}

			this.highValues.getData().addPoint(new FormattedNumberValue(category.getIndex(), r1, null));
			this.lowValues.getData().addPoint(new FormattedNumberValue(category.getIndex(), r2, null));
		}
	}

	private static float computeSpread(PointSeries points, DataPoint center, float scale)
	{
		// The count includes null points, which are skipped in the sum but still divide it; with
		// no points the result is NaN.
		int count = points.getData().getPointCount();
		float sum = 0;
		for (int i = 0; i < count; i++)
		{
			DataPoint point = points.getPoint(i);
			if (point == null)
			{
				continue;
			}

			sum += (float)Math.pow(point.getFloatValue() - center.getFloatValue(), 2);
		}

		float spread = (float)Math.sqrt(sum / count);
		// A scale of zero is treated as 1, which leaves the spread unscaled.
		return spread *= MathHelper.isZeroFloat(scale) ? 1 : scale;
	}

	private static PointSeries copyValues(PointSeries fields)
	{
		PointSeries result = new PointSeries();
		// Each result starts empty but carries the source's point count and format code;
		// computeBounds then adds the points.
		result.setPrimaryData(new ChartSeries2(2, false));
		result.getData().setPointCount(fields.getData().getPointCount());
		result.getData().setFormatCode(fields.getData().getFormatCode());
		return result;
	}

	final int getPosition()
	{
		return this.position;
	}

	final void setPosition(int value)
	{
		this.position = value;
	}

	final int getSourceIndex()
	{
		return this.source;
	}

	final void setSourceIndex(int value)
	{
		this.source = value;
	}

	final int getMode()
	{
		return this.mode;
	}

	final void setMode(int value)
	{
		this.mode = value;
	}

	final PointSeries getLowerValues()
	{
		if (this.lowerValues == null)
		{
			this.lowerValues = new PointSeries();
		}

		return this.lowerValues;
	}

	final PointSeries getUpperValues()
	{
		if (this.upperValues == null)
		{
			this.upperValues = new PointSeries();
		}

		return this.upperValues;
	}

	final boolean isUseXY()
	{
		return this.useXY;
	}

	final void setUseXY(boolean value)
	{
		this.useXY = value;
	}

	final StyleSet2 getNumberFormat()
	{
		if (this.numberFormat == null)
		{
			this.numberFormat = new StyleSet2();
		}

		return this.numberFormat;
	}

	final double getScale()
	{
		return this.scale;
	}

	final void setScale(double value)
	{
		this.scale = value;
	}

	final PointSeries getHighValues()
	{
		if (this.highValues == null)
		{
			// Fills both the high and low series at once; once set, they are not recomputed, even
			// if mode or scale changes.
			this.computeBounds();
		}
		return this.highValues;
	}

	final PointSeries getLowValues()
	{
		if (this.lowValues == null)
		{
			this.computeBounds();
		}
		return this.lowValues;
	}

	final DataPoint getCenterPoint()
	{
		if (this.centerPoint == null)
		{
			PointSeries points = this.source == 0 ? this.series.getCategoryData() : this.series.getValueData();
			float sum = 0;
			for (int i = 0; i < points.getData().getPointCount(); i++)
			{
				DataPoint up = points.getPoint(i);
				if (up == null)
				{
					continue;
				}

				sum += up.getFloatValue();
			}

			// The mean is taken over the full point count, with nulls skipped in the sum: values
			// 1, null and 5 give 6/3 = 2. The result is cached.
			this.centerPoint = new FormattedNumberValue(0, sum / points.getData().getPointCount(), points.getData().getFormatCode());
		}

		return this.centerPoint;
	}

	final boolean isPlacedAbove()
	{
		return this.mode == 0 || this.mode == 2;
	}

	final boolean isPlacedBelow()
	{
		return this.mode == 0 || this.mode == 1;
	}

	final boolean isCenterMode()
	{
		return this.mode == 3;
	}

	private boolean isRightToLeft()
	{
		return (int)this.series.getChart().getProperties().getProperty(12) == 1;
	}

	private Object memberwiseClone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
