/*
 * Computes the value range and tick labels of a numeric chart axis. calculate runs a fixed
 * sequence. First, initializeScale reads the data range from the plot area and applies fixed
 * bounds and bubble margins. The subclass's prepareScale must then leave a nonzero step, and the
 * subclass steps calculate and measure. After that, bubble charts may gain one extra step at
 * either end, and label positions are updated. minimum and maximum hold the data range, while
 * axisMin and axisMax hold the bounds shown; update writes the latter back into the axis settings.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.presentation.exceptions.ArgumentException;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.presentation.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.presentation.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.presentation.ms.System.MathUtils;

abstract class ValueAxisBase extends AxisLabelLayoutBase
{
	protected double minimum;
	protected double maximum;
	protected double axisMin;
	protected double axisMax;
	protected double step;
	protected boolean reversed = false;
	protected boolean dataChanged = false;
	protected int stepCount = 0;

	protected ValueAxisBase(AxisLayout parent)
	{
		super(parent);
	}

	public void calculate(PointF size)
	{
		initializeScale();
		prepareScale();
		if (step == 0)
		{
			throw new ArgumentException("Wrong step value, can't be equal 0");
		}

		// The step check sits between prepareScale and calculateStep, so prepareScale is the step
		// that must leave step nonzero.
		calculateStep();
		measure(size);
		addBubbleZeroAxis(size);
		updateLabelPosition();
	}

	protected abstract void calculateStep();

	protected abstract void prepareScale();

	protected abstract void measure(PointF availableSize);

	@Override
	protected SizeF computeLabelPosition(PointF availableSize)
	{
		float maxWidth = 0;
		float maxHeight = 0;
		// Only every getTickLabelSpacing()-th label is arranged, so the spacing must be positive
		// for the loop to advance. Width and height maxima are tracked separately and may come
		// from different labels; an empty list yields 0 by 0.
		for (int i = 0; i < tickLabelItems.size(); i += getAxis().getTickLabelSpacing())
		{
			SizeF currentSize = tickLabelItems.get_Item(i).arrange(availableSize).getSize();
			if (currentSize.getWidth() > maxWidth)
			{
				maxWidth = currentSize.getWidth();
			}
			if (currentSize.getHeight() > maxHeight)
			{
				maxHeight = currentSize.getHeight();
			}
		}

		return new SizeF(maxWidth, maxHeight);
	}

	/**
	 * Widens the automatic bounds of a non-logarithmic bubble axis by about 10.9%: a maximum of
	 * 100 becomes about 110.9 and a minimum of -50 about -55.45, while a zero minimum is pushed
	 * just below zero. It reads labelItems item 0, so at least one label must exist.
	 */
	private void applyBubbleMargins()
	{
		if (!ChartTypes.isChartTypeBubble(labelItems.get_Item(0).getSeries().getType()))
		{
			return;
		}
		if (getAxis().getAxisSettings().isLogarithmic())
		{
			return;
		}

		if (getAxis().getAxisSettings().isAutomaticMaxValue())
		{
			if (maximum > 0)
			{
				maximum += (maximum * 0.109f);
			}
		}
		if (getAxis().getAxisSettings().isAutomaticMinValue())
		{
			if (minimum < 0)
			{
				minimum += (minimum * 0.109f);
			}
			else if (minimum == 0)
			{
				minimum = -0.0001f;
			}
		}
	}

	private void addBubbleZeroAxis(PointF availableSize)
	{
		if (!ChartTypes.isChartTypeBubble(labelItems.get_Item(0).getSeries().getType()))
		{
			return;
		}
		if (getAxis().getAxisSettings().isLogarithmic())
		{
			return;
		}

		// Nothing is added when the minimum is fixed and the maximum is automatic.
		if (!getAxis().getAxisSettings().isAutomaticMinValue() && getAxis().getAxisSettings().isAutomaticMaxValue())
		{
			return;
		}

		double min = 0;
		double max = 0;
		double[] refmin = new double[] { min };
		double[] refmax = new double[] { max };
		TypeHelper.as(getParent().getParent(), ChartAreaLayout.class).getPlotArea().computeValueRange(this, refmin, refmax);
		min = refmin[0];
		max = refmax[0];
		// With min 10 and max 100 the ratio is 10/90, about 0.11, so the axis gains one step below
		// the data. When min equals max the division gives infinity and nothing is added.
		if (getAxis().getAxisSettings().isAutomaticMinValue() && min > 0 && min / (max - min) <= 0.197)
		{
			this.axisMin -= step;
			createLabel(this.axisMin);
		}
		// Mirror case for all-negative data: min -100 and max -10 give 10/90, so one step is added
		// on top. Its label goes first in tickLabelItems and is also added as a child.
		if (getAxis().getAxisSettings().isAutomaticMaxValue() && max < 0 && MathUtils.abs(max) / (MathUtils.abs(min) - MathUtils.abs(max)) <= 0.197)
		{
			this.axisMax += step;
			FormattedValueCell tick = new FormattedValueCell(this.axisMax, this);
			this.tickLabelItems.insertItem(0, tick);
			this.addChild((LayoutElement) tick);
		}
	}

	protected final void initializeScale()
	{
		// The single-element arrays act as out parameters for computeValueRange, seeded with the
		// current field values.
		double[] refmin = new double[] { this.minimum };
		double[] refmax = new double[] { this.maximum };
		TypeHelper.as(getParent().getParent(), ChartAreaLayout.class).getPlotArea().computeValueRange(this, refmin, refmax);
		this.minimum = refmin[0];
		this.maximum = refmax[0];

		applyBubbleMargins();

		// A logarithmic axis whose minimum came back as NaN falls back to zero.
		if (getAxis().getAxisSettings().isLogarithmic() && DoubleUtil.isNaN(this.minimum))
		{
			this.minimum = 0;
		}

		this.axisMax = this.maximum;
		this.axisMin = this.minimum;

		// Fixed bounds replace only axisMin and axisMax, not the data range. On log axes the
		// setting goes through toLogScale; otherwise getMaxValueForScale or getMinValueForScale
		// applies percent scaling.
		if (!getAxis().getAxisSettings().isAutomaticMaxValue())
		{
			this.axisMax = getAxis().getAxisSettings().isLogarithmic() ? getAxis().toLogScale(getAxis().getAxisSettings().getMaxValue()) : getMaxValueForScale();
		}
		if (!getAxis().getAxisSettings().isAutomaticMinValue())
		{
			this.axisMin = getAxis().getAxisSettings().isLogarithmic() ? getAxis().toLogScale(getAxis().getAxisSettings().getMinValue()) : getMinValueForScale();
		}

		// Degenerate ranges: when both are zero, only maximum is widened to 1. Equal nonzero
		// values such as 5 and 5 move the automatic side one unit away, so axisMin = minimum = 4
		// when only the maximum is fixed. When both sides are automatic or both are fixed, nothing
		// changes.
		if (this.minimum == 0 && this.maximum == 0)
		{
			this.maximum = 1;
		}
		else if (this.minimum == this.maximum)
		{
			if (!getAxis().getAxisSettings().isAutomaticMaxValue() && getAxis().getAxisSettings().isAutomaticMinValue())
			{
				this.axisMin = this.maximum - 1;
				this.minimum = this.axisMin;
			}
			else if (getAxis().getAxisSettings().isAutomaticMaxValue() && !getAxis().getAxisSettings().isAutomaticMinValue())
			{
				this.axisMax = this.minimum + 1;
				this.maximum = this.axisMax;
			}
		}
	}

	protected final double getMaxValueForScale()
	{
		// For percent chart types values are multiplied by 100, so a fixed maximum of 0.5 yields
		// 50. The check reads labelItems item 0, so a label must exist.
		if (ChartTypes.isPercentChartType(getAxis().getChartContext().getChart().getType()) || ChartTypes.isPercentChartType(labelItems.get_Item(0).getSeries().getType()))
		{
			return getAxis().getAxisSettings().isAutomaticMaxValue() ? this.axisMax * 100 : getAxis().getAxisSettings().getMaxValue() * 100;
		}
		else
		{
			return getAxis().getAxisSettings().isAutomaticMaxValue() ? this.axisMax : getAxis().getAxisSettings().getMaxValue();
		}
	}

	protected final double getMinValueForScale()
	{
		if (ChartTypes.isPercentChartType(getAxis().getChartContext().getChart().getType()) || ChartTypes.isPercentChartType(labelItems.get_Item(0).getSeries().getType()))
		{
			return getAxis().getAxisSettings().isAutomaticMinValue() ? this.axisMin * 100 : getAxis().getAxisSettings().getMinValue() * 100;
		}
		else
		{
			return getAxis().getAxisSettings().isAutomaticMinValue() ? this.axisMin : getAxis().getAxisSettings().getMinValue();
		}
	}

	@Override
	protected void update()
	{
		// Afterwards the settings hold the bounds actually shown rather than the ones configured.
		getAxis().getAxisSettings().setMaxValue(getAxisMax());
		getAxis().getAxisSettings().setMinValue(getAxisMin());
	}

	public final double getAxisMax()
	{
		return this.axisMax;
	}

	public final double getAxisMin()
	{
		return this.axisMin;
	}
}
