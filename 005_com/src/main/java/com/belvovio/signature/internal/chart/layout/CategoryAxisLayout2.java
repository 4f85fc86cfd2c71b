/*
 * Lays out a category axis whose labels are spread along its height by date-unit steps.
 * onBeginLayout rebuilds and measures the tick labels, picks major and minor units in scaleAxis,
 * sizes the axis, and records in resetLayout how far rotated labels overhang its ends. onLayout
 * then places each label using scaleAngle, which turns a category value into a distance along the
 * height. Both passes share the inherited tickLabelItems list and the labelOffsetX/labelOffsetY
 * fields, so onBeginLayout has to run first.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.components.vendor.spreadsheet.impl.utils.TypeHelper;

class CategoryAxisLayout2 extends AxisScaleBase
{
	CategoryAxisLayout2(AxisLayout axis)
	{
		super(axis);
	}

	@Override
	protected void updatePlacement()
	{
		isEffectivelyVisible();
	}

	@Override
	protected void onBeginLayout(PointF availableSize)
	{
		// Labels are cleared and rebuilt before scaleAxis runs, because unit selection measures
		// the fresh labels and may change the units that later measuring depends on.
		clearChildren();
		updateAxisValues(availableSize);
		updateLabelPosition();
		adjustUnits();
		scaleAxis(availableSize);
		measure(availableSize);
		// The axis width is the measured label extent plus the gap to the axis line, and the
		// height is the full available height; resetLayout runs last because it reads this height
		// and the label heights.
		SizeF size = computeLabelPosition(availableSize).copy();
		setWidth(size.getWidth() + getLabelGap());
		setHeight(availableSize.getY());
		applyLabelSize(size.copy());
		resetLayout(availableSize);
	}

	@Override
	protected void onLayout(PointF availableSize)
	{
		double categoryWidth = getCategoryWidth();
		float halfFontSize = getAxis().getRotatedTextStyle().getFontSize() / 2;
		float offsetY = 0.0F;

		for (int i = 0; i < tickLabelItems.size(); ++i)
		{
			FormattedValueCell item = tickLabelItems.get_Item(i);
			// The label's formatted value is read as an int category value and converted by
			// scaleAngle into a bottom-up distance along the height.
			float position = scaleAngle(((Integer) item.applyTextFormatting()).intValue());
			// Between-category axes, and charts with a data table, centre a label in its slot; for
			// example, a height of 300 with 6 ticks gives a slot of 50, so the label shifts by 25.
			if (getAxis().isAxisBetweenCategories() || getAxis().getChartContext().getChart().hasDataTable())
			{
				position += (float) (categoryWidth / 2.0D);
			}

			if (getAxis().getAxis().isPlotOrderReversed())
			{
				position = getHeight5() - position;
			}

			// At angles that are not multiples of 90, labels are anchored by half the font size
			// instead of half the label height: positive angles add it, and negative angles
			// subtract it and add the full label height.
			if (getAxis().getRotation() != 0 && getAxis().getRotation() % 90 != 0)
			{
				if (getAxis().getRotation() > 0)
				{
					offsetY = position + halfFontSize;
				}
				else
				{
					offsetY = position - halfFontSize + item.getHeight5();
				}
			}
			else
			{
				offsetY = position + item.getHeight5() / 2.0F;
			}

			// With placement 1, the label is right-aligned against the gap at the far side;
			// otherwise it starts one gap in from the near side.
			item.setOffsetX(getLabelPlacement() == 1 ? getWidth5() - getLabelGap() - item.getWidth5() : getLabelGap());
			// Offsets count from the top, so the bottom-up value is flipped against the height.
			item.setOffsetY(getHeight5() - offsetY);
		}

		// Every child is marked dirty so the new offsets take effect.
		ShapeNode[] children = getChildren();
		for (ShapeNode child : children)
		{
			child.markDirty();
		}
	}

	private void scaleAxis(PointF availableSize)
	{
		// majorSize.getY() is the height per tick from layoutAxis; the size of one label is
		// measured against the whole chart size, not the available space.
		PointF majorSize = layoutAxis(availableSize, getTickIndex(getAxis().getAxis().getBaseUnitScale()));
		float seriesLabelSize = (float) 0f;
		PointF seriesAxisSize = new PointF(getAxis().getChartContext().getChartWidth(), getAxis().getChartContext().getChartHeight());
		if (getAxis().getRotation() == 0)
		{
			seriesLabelSize = measureSeriesWidth(seriesAxisSize);
		}
		else if (getAxis().getRotation() % 90 == 0)
		{
			seriesLabelSize = measureSeriesWidth(seriesAxisSize);
		}
		else
		{
			seriesLabelSize = computeLabelPosition(seriesAxisSize).getHeight();
		}

		if (getAxis().isAutoMajorUnit() && getAxis().isAutoMinorUnit())
		{
			// If a label is taller than its slot, units grow so labels fit. For example, 30 ticks,
			// a height of 300 and a label height of 25 give 12 labels per screen, so the scale is
			// 30/12 rounded up, which is 3.
			if (seriesLabelSize > majorSize.getY())
			{
				int itemsPerScreen = getTickIndex(getAxis().getAxis().getBaseUnitScale());
				int itemsPerLabel = TypeHelper.castToInt(availableSize.getY() / seriesLabelSize, 13);
				int scale = itemsPerScreen % itemsPerLabel == 0 ? itemsPerScreen / itemsPerLabel : itemsPerScreen / itemsPerLabel + 1;
				applyDateUnits(scale);
			}
			else
			{
				// Labels fit, so there is one major and one minor step per base unit.
				getAxis().setMajorUnit(1.0D);
				getAxis().setMinorUnit(1.0D);
				getAxis().setMajorUnitScale(getAxis().getAxis().getBaseUnitScale());
				getAxis().setMinorUnitScale(getAxis().getAxis().getBaseUnitScale());
			}
		}
		else if (!getAxis().isAutoMajorUnit() && getAxis().isAutoMinorUnit())
		{
			// With a fixed major unit, the minor unit is half the major unit cast to int, and a
			// result of 0 is replaced by 1; its scale follows the major scale.
			getAxis().setMinorUnit(TypeHelper.castToInt(Double.valueOf(getAxis().getMajorUnit() / 2.0D), 14) == 0 ? 1.0D : (double) TypeHelper.castToInt(Double.valueOf(getAxis().getMajorUnit() / 2.0D), 14));
			getAxis().setMinorUnitScale(getAxis().getMajorUnitScale());
		}
		else if (getAxis().isAutoMajorUnit() && !getAxis().isAutoMinorUnit())
		{
			;
		}
	}

	@Override
	protected PointF layoutAxis(PointF availableSize, int steps)
	{
		// The y value splits the height evenly over the steps (400 over 8 gives 50), and the x
		// value is half the width less the gap.
		float lableWidth = availableSize.getY() / (float) steps;
		float lableHeight = availableSize.getX() * 0.5F - getLabelGap();
		PointF result =  new PointF(lableHeight, lableWidth);
		return result;
	}

	@Override
	protected void resetLayout(PointF availableSize)
	{
		// Only rotated between-category labels are checked one by one. The overhang past the top
		// of the height goes to labelOffsetX for positive angles, and the overhang below zero goes
		// to labelOffsetY for negative angles, each keeping its largest value.
		float offset = getAxis().getRotatedTextStyle().getFontSize() / 2;
		if (getAxis().isAxisBetweenCategories() && getAxis().getRotation() != 0)
		{
			float categoryWidth = getCategoryWidth();

			for (int i = 0; i < tickLabelItems.size(); ++i)
			{
				FormattedValueCell item = tickLabelItems.get_Item(i);
				float height = item.getHeight5();
				if (item.isVisible2())
				{
					// This is the centre of slot i counted down from the available height; with a
					// height of 300 and a slot of 50, i = 0 gives 275.
					float scaledPosition = availableSize.getY() - (categoryWidth * i + categoryWidth / 2.0F);
					if (getAxis().getRotation() > 0)
					{
						scaledPosition -= offset;
						if (scaledPosition + height > getHeight5() && scaledPosition + height - getHeight5() > labelOffsetX)
						{
							labelOffsetX = scaledPosition + height - getHeight5();
						}
					}
					else
					{
						scaledPosition += offset;
						if (scaledPosition - height < 0.0F && (scaledPosition - height) * -1.0F > labelOffsetY)
						{
							labelOffsetY = (scaledPosition - height) * -1.0F;
						}
					}
				}
			}

		}
		else
		{
			// Without per-label checks, both overhangs are taken as half the font size.
			labelOffsetY = offset;
			labelOffsetX = offset;
		}
	}

	@Override
	float scaleAngle(double value)
	{
		// The origin is the axis minimum value as an int; the date-unit steps from it are divided
		// by the ticks on screen and scaled to the height. With 10 ticks, a height of 200 and 3
		// steps, the result is 60 when reversed and 140 otherwise.
		int maximum = TypeHelper.castToInt(getAxis().getMinValue(), 14);
		int itemsAtStartScreen = getTickIndex(getAxis().getAxis().getBaseUnitScale());
		if (!getAxis().getAxis().isPlotOrderReversed())
		{
			return getHeight5() - (float) AxisRenderer.getDateDifference(getAxis().getAxis().getBaseUnitScale(), TypeHelper.castToInt(value, 14), maximum, false) / (float) itemsAtStartScreen * getHeight5();
		}
		else
		{
			return (float) AxisRenderer.getDateDifference(getAxis().getAxis().getBaseUnitScale(), TypeHelper.castToInt(value, 14), maximum, false) / (float) itemsAtStartScreen * getHeight5();
		}
	}

	final float getCategoryWidth()
	{
		// This is float division, so a tick count of 0 yields infinity rather than an exception.
		int itemsAtScreen = getTickIndex(getAxis().getAxis().getBaseUnitScale());
		return getHeight5() / (float) itemsAtScreen;
	}

	@Override
	public SizeF getLabelPositionVector()
	{
		return getOffsetVector2();
	}

	protected final float measureSeriesWidth(PointF availableSize)
	{
		// A temporary label for the axis maximum is created, its wrapped text height is measured,
		// and the label is removed again so it does not remain a child.
		FormattedValueCell label = createLabel(getAxis().getMaxValue());
		float height = label.measureWrappedText(availableSize).getY();
		removeLabel(label);
		return height;
	}
}
