/*
 * Lays out a value axis whose tick labels hold numbers, each mapped through getAxis().toLogScale
 * before positioning. onBeginLayout creates the labels (reversing them for reversed plot order),
 * sizes the axis and computes how far labels overhang its ends. onLayout places each label at a
 * height proportional to its value between the scale minimum and maximum. measure raises the step
 * while the stacked label heights exceed the available height, and records the first and last
 * label values that resetLayout and scaleAngle use as their range.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.components.vendor.spreadsheet.impl.utils.TypeHelper;

class ValueAxisLayout3 extends AxisScaleBase2
{
	ValueAxisLayout3(AxisLayout axis)
	{
		super(axis);
	}

	@Override
	protected void onBeginLayout(PointF availableSize)
	{
		clearChildren();
		createTickLabels(availableSize);
		if (getAxis().getAxis().isPlotOrderReversed())
		{
			tickLabelItems.reverse();
		}

		SizeF size = computeLabelPosition(availableSize).copy();
		setWidth(size.getWidth() + getLabelGap());
		setHeight(availableSize.getY());
		applyLabelSize(size.copy());
		resetLayout(availableSize);
	}

	@Override
	protected void onLayout(PointF availableSize)
	{
		// Positions count from the top: (maximum - value) / (maximum - minimum) times the height.
		// For example, with a range of 0 to 100 and a height of 200, value 25 sits at 150, or at
		// 50 when reversed.
		double maximum = getAxis().toLogScale(getScaleMaximum());
		double minimum = getAxis().toLogScale(getScaleMinimum());

		for (int i = 0; i < tickLabelItems.size(); ++i)
		{
			FormattedValueCell item = tickLabelItems.get_Item(i);
			double value = getAxis().toLogScale(TypeHelper.unbox(item.applyTextFormatting(), double.class).doubleValue());
			float position = 0.0F;
			if (getAxis().getAxis().isPlotOrderReversed())
			{
				position = getHeight5() - (float) (((maximum - value) / (maximum - minimum)) * (double) getHeight5());
			}
			else
			{
				position = (float) (((maximum - value) / (maximum - minimum)) * (double) getHeight5());
			}

			// Each label is centred vertically on its value position.
			float offsetY = position - item.getHeight5() / 2.0F;
			item.setOffsetX(getLabelPlacement() == 1 ? getWidth5() - getLabelGap() - item.getWidth5() : getLabelGap());
			item.setOffsetY(offsetY);
		}

		ShapeNode[] children = getChildren();
		for (ShapeNode child : children)
		{
			child.markDirty();
		}

	}

	@Override
	protected void measure(PointF availableSize)
	{
		// The variable named width holds the available height, and the estimate is one label
		// height times the gaps between labels.
		float width = availableSize.getY();
		float estimatedHeight = computeLabelPosition(availableSize).getHeight() * (float) (tickLabelItems.size() - 1);
		// Each overflow increments overflowCount, recomputes the step and remeasures; recursion
		// stops once the labels fit, when 2 or fewer labels remain, or when the major unit is
		// fixed.
		if (getAxis().isAutoMajorUnit() && tickLabelItems.size() > 2 && estimatedHeight > width)
		{
			++overflowCount;
			calculateStep();
			measure(availableSize);
		}

		if (tickLabelItems.size() >= 2)
		{
			firstValue = TypeHelper.unbox(tickLabelItems.get_Item(0).applyTextFormatting(), double.class).doubleValue();
			lastValue = TypeHelper.unbox(tickLabelItems.get_Item(tickLabelItems.size() - 1).applyTextFormatting(), double.class).doubleValue();
			if (getAxis().isAutoMinorUnit())
			{
				// An auto minor unit is a tenth of overflowCount when the major unit is auto, and
				// a tenth of the major unit otherwise; for example, a major unit of 5 gives 0.5.
				getAxis().setMinorUnit(getAxis().isAutoMajorUnit() ? (double) overflowCount / 10.0D : getAxis().getMajorUnit() / 10.0D);
			}
		}
	}

	@Override
	protected void updatePlacement()
	{
		isEffectivelyVisible();
	}

	@Override
	protected void resetLayout(PointF availableRect)
	{
		// The range comes from the first and last values stored by measure, not from the scale
		// bounds used in onLayout.
		double maximum = getAxis().toLogScale(lastValue);
		double minimum = getAxis().toLogScale(firstValue);

		for (int i = 0; i < tickLabelItems.size(); ++i)
		{
			if (tickLabelItems.get_Item(i).isVisible2())
			{
				double value = getAxis().toLogScale(TypeHelper.unbox(tickLabelItems.get_Item(i).applyTextFormatting(), double.class).doubleValue());
				double height = tickLabelItems.get_Item(i).getHeight5();
				float position = 0.0F;
				if (getAxis().getAxis().isPlotOrderReversed())
				{
					position = getHeight5() - (float) (((maximum - value) / (maximum - minimum)) * (double) getHeight5());
				}
				else
				{
					position = (float) (((maximum - value) / (maximum - minimum)) * (double) getHeight5());
				}

				// The overhang above the top goes to labelOffsetY and the overhang past the bottom
				// goes to labelOffsetX, each keeping its largest value. For example, a label 12
				// high at position 4 overhangs the top by 2.
				if (position - height / 2.0D < 0.0D && (position - height / 2.0D) * -1.0D > labelOffsetY)
				{
					labelOffsetY = (float) (position - height / 2.0D) * -1.0F;
				}

				if (position + height / 2.0D > getHeight5() && position + height / 2.0D - getHeight5() > labelOffsetX)
				{
					labelOffsetX = (float) (position + height / 2.0D - getHeight5());
				}
			}
		}
	}

	@Override
	float scaleAngle(double value)
	{
		double maximum = getAxis().toLogScale(lastValue);
		double minimum = getAxis().toLogScale(firstValue);
		// The distance is the value's fraction of the logged range times the height, measured from
		// the top when reversed and from the bottom otherwise. With a range of 0 to 100 and a
		// height of 200, value 25 gives 50 when reversed and 150 otherwise.
		return getAxis().getAxis().isPlotOrderReversed() ? (float) ((value - minimum) / (maximum - minimum) * (double) getHeight5()) : getHeight5() - (float) ((value - minimum) / (maximum - minimum) * (double) getHeight5());
	}

	@Override
	public SizeF getLabelPositionVector()
	{
		return getOffsetVector2();
	}
}
