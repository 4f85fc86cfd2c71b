/*
 * Lays out a category axis that can show several levels of category labels in columns next to the
 * tick labels. onBeginLayout measures the tick labels and thins them, by shortening their text or
 * raising the tick label spacing until they fit. It then builds one label list per category level
 * and widens the axis for each level. onLayout places the tick labels along the height, then
 * positions the level labels with one-unit-high separator lines between them. tickLabelItems, the
 * stack groups and labelOffsetX/labelOffsetY carry state from the first pass to the second.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.components.vendor.spreadsheet.impl.utils.TypeHelper;
import com.belvovio.signature.internal.components.vendor.spreadsheet.ms.System.Disposable;
import com.belvovio.signature.internal.components.vendor.spreadsheet.ms.System.StringUtils;
import java.util.Iterator;

class StackedBarLayout extends TickAxisBase
{
	StackedBarLayout(AxisLayout axis)
	{
		super(axis);
	}

	@Override
	protected void onBeginLayout(PointF availableSize)
	{
		// Auto spacing restarts at 1 on each layout so that measureAxis can raise it again from
		// scratch.
		if (getAxis().isAutoTickLabelSpacing())
		{
			getAxis().setTickLabelSpacing(1);
		}

		clearChildren();
		setHeight(availableSize.getY());

		layoutTickItems(availableSize);
		updateLabelPosition();

		// measureAxis may change the spacing and the label texts before it returns the label
		// extent.
		SizeF size = measureAxis(availableSize).copy();
		adjustLabelLayout();
		setWidth(size.getWidth() + getLabelGap());
		applyLabelSize(size.copy());

		resetLayout(availableSize);
		// This runs after setWidth because it adds one column width per category level on top of
		// the width set above.
		layoutStackedGroups(availableSize);
	}

	private void layoutStackedGroups(PointF availableSize)
	{
		// The groups are rebuilt on each pass; with no category levels there are no stacked
		// labels.
		getStackGroups().clear();

		if (getAxis().getChartContext().getCategoryLevels() == null)
		{
			return;
		}

		for (int i = 0; i < getAxis().getChartContext().getCategoryLevels().length; i++)
		{
			com.belvovio.signature.internal.components.vendor.spreadsheet.collections.Generic.GenericList nestedLabel = new com.belvovio.signature.internal.components.vendor.spreadsheet.collections.Generic.GenericList<>();
			getStackGroups().addItem(nestedLabel);
			float maxWidth = (float) 0f;
			for (int j = 0; j < getAxis().getChartContext().getCategoryLevels()[i].size(); j++)
			{
				// Each category node becomes a label with an explicit width of 90, and its kind is
				// the node's leaf count, which layoutCategoryStacks uses as the number of tick
				// slots the label spans.
				FormattedValueCell label = new FormattedValueCell(((CategoryNode) getAxis().getChartContext().getCategoryLevels()[i].get_Item(j)).getValue(), this);
				label.setExplicitWidth(90.0F);
				label.setKind(AxisRenderer.countLeafItems((CategoryNode) getAxis().getChartContext().getCategoryLevels()[i].get_Item(j)));
				addChild(label);
				nestedLabel.addItem(label);
				SizeF size = label.layoutText(availableSize).copy();
				if (label.layoutText(availableSize).getWidth() > maxWidth)
				{
					maxWidth = size.getWidth();
				}
				label.layout(new PointF(size.getWidth(), size.getHeight()));
			}

			// Stacked labels are placed from the top downward while tick labels run bottom-up, so
			// the list is reversed to line each label up with its categories.
			if (!getAxis().getAxis().isPlotOrderReversed())
			{
				nestedLabel.reverse();
			}

			// Each level widens the axis by the gap plus its widest label.
			setWidth(getWidth5() + getLabelGap() + maxWidth);

		}
	}

	@Override
	protected void onLayout(PointF availableSize)
	{
		float offsetY = 0.0F;
		float halfFontSize = getAxis().getRotatedTextStyle().getFontSize() / 2;
		// Only every getTickLabelSpacing()-th label is positioned; the skipped ones keep their
		// offsets.
		for (int i = 0; i < tickLabelItems.size(); i += getAxis().getTickLabelSpacing())
		{
			FormattedValueCell item = tickLabelItems.get_Item(i);

			float position = 0.0F;
			// With a height of 300 and 6 labels, a between-category axis uses a slot of 50 and
			// centres label 2 at 125; otherwise the step is 300/5 = 60 and label 2 sits at 120.
			if (getAxis().isAxisBetweenCategories())
			{
				position = (getCategoryWidth() * i) + (getCategoryWidth() / 2.0F);
			}
			else
			{
				position = (getCategoryWidth() * i);
			}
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
				offsetY = position + (item.getHeight5() / 2.0F);
			}

			// Offsets count from the top, so the bottom-up position is subtracted from the height.
			item.setOffsetY(getHeight5() - offsetY);
			item.setOffsetX(getLabelPlacement() == 1 ? getWidth5() - getLabelGap() - item.getWidth5() : getLabelGap());
		}

		layoutCategoryStacks();

		ShapeNode[] children = getChildren();
		for (ShapeNode child : children)
		{
			child.markDirty();
		}

	}

	private void layoutCategoryStacks()
	{
		if (getStackGroups().size() == 0)
		{
			return;
		}

		// This is the height of one tick slot. With placement 1 the columns grow from 0 toward the
		// right; otherwise they grow leftward from the full width.
		float lableHeight = getHeight5() / tickLabelItems.size();
		float nestedLabelPos = getLabelPlacement() == 1 ? 0.0F : getWidth5();
		// A one-unit-high line across the full width marks the top of the stacks.
		StyleApplier2 initialBorder = new StyleApplier2(this);
		addChild(initialBorder);
		initialBorder.layout(new PointF(getWidth5(), 1.0F));
		initialBorder.setOffsetY(0.0F);
		initialBorder.setOffsetX(getLabelPlacement() == 1 ? nestedLabelPos : 0.0F);

		Iterator iterator = getStackGroups().getIterator();
		try
		{
			while (iterator.hasNext())
			{
				com.belvovio.signature.internal.components.vendor.spreadsheet.collections.Generic.GenericList nestedLabel = (com.belvovio.signature.internal.components.vendor.spreadsheet.collections.Generic.GenericList) iterator.next();
				float offset = (float) 0f;
				float maxWidth = (float) 0f;
				for (int i = 0; i < nestedLabel.size(); i++)
				{
					FormattedValueCell label = (FormattedValueCell) nestedLabel.get_Item(i);
					// A label spans kind slots. For example, with a slot of 50 and a kind of 3 it
					// takes 150 units and is centred at offset + 75, and a separator is drawn at
					// its lower end.
					float labelSpace = lableHeight * label.getKind();
					float labelOffset = offset + labelSpace / 2.0F;
					offset += labelSpace;

					StyleApplier2 border = new StyleApplier2(this);
					addChild(border);
					// The separator runs from the axis edge to the current column position.
					border.layout(new PointF(getLabelPlacement() == 1 ? getWidth5() - nestedLabelPos : nestedLabelPos, 1.0F));
					border.setOffsetY(offset);
					border.setOffsetX(getLabelPlacement() == 1 ? nestedLabelPos : 0.0F);
					label.setOffsetY(labelOffset - label.getHeight5() / 2.0F);
					label.setOffsetX(getLabelPlacement() == 1 ? nestedLabelPos : nestedLabelPos - label.getWidth5());
					if (label.getWidth5() > maxWidth)
					{
						maxWidth = label.getWidth5();
					}
				}

				// The next column moves past the widest label of this level plus the gap.
				nestedLabelPos = getLabelPlacement() == 1 ? maxWidth + getLabelGap() : nestedLabelPos - maxWidth - getLabelGap();
			}
		}
		finally
		{
			// The iterator is disposed only if it implements Disposable.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}

		}

	}

	protected final SizeF measureAxis(PointF availableSize)
	{
		// size is the slot per label, and labelSize is the label extent measured within that slot.
		PointF size = calculateAxisSize(availableSize).copy();
		SizeF labelSize = computeLabelPosition(size).copy();
		// Fixed spacing and rotated labels are not thinned; the extent is measured against the
		// whole available size.
		if (!getAxis().isAutoTickLabelSpacing())
		{
			return computeLabelPosition(availableSize);
		}
		else if (getAxis().getRotation() != 0)
		{
			return computeLabelPosition(availableSize);
		}
		else
		{
			// A label taller than its slot by more than 2 triggers thinning: first the label texts
			// are shortened, then the spacing is raised by one while calculateStep exceeds 1,
			// remeasuring each time. The recursion stops once the labels fit, or once no text
			// changes and the step is at most 1.
			if (labelSize.getHeight() - 2.0F > size.getY())
			{
				if (resolveOverlaps(size))
				{
					return measureAxis(availableSize);
				}

				if (calculateStep() > 1)
				{
					getAxis().setTickLabelSpacing(getAxis().getTickLabelSpacing() + 1);
					return measureAxis(availableSize);
				}
			}

			return labelSize;
		}
	}

	private boolean resolveOverlaps(PointF labelSize)
	{
		boolean isModified = false;
		Iterator iterator = tickLabelItems.getIterator();
		try
		{
			while (iterator.hasNext())
			{
				FormattedValueCell label = (FormattedValueCell) iterator.next();
				// A label changes only when its fitted text does not contain its current text; it
				// then takes the new value and forced formatting, and the method reports that
				// something changed.
				String text = label.measureAsLabel(labelSize);
				if (StringUtils.indexOfString(text, label.getText()) == -1)
				{
					label.setValue(text);
					isModified = true;
					label.setForceFormat(true);
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}

		}

		return isModified;
	}

	@Override
	protected PointF calculateAxisSize(PointF availableRect)
	{
		int visibleItemsCount = 0;
		// Only labels reached by the spacing step and holding text are counted; for example, 12
		// labels with a spacing of 3 check indices 0, 3, 6 and 9.
		for (int i = 0; i < tickLabelItems.size(); i += getAxis().getTickLabelSpacing())
		{
			if (!StringUtils.isNullOrEmpty(tickLabelItems.get_Item(i).getText()))
			{
				visibleItemsCount++;
			}
		}

		// The text width is 51% of the available width less the gap, or the full width less the
		// gap when the plot area's location is not auto-calculated.
		float textWidth = (availableRect.getX() * 0.51F - getLabelGap());
		float textHeight = availableRect.getY();
		if (!TypeHelper.castTo(getAxis().getChartContext().getChart().getPlotArea(), ShapeAnchor2.class).isLocationAutocalculated())
		{
			textWidth = availableRect.getX() - getLabelGap();
		}

		// With no counted labels, the full height is used rather than dividing by zero.
		if (visibleItemsCount > 0)
		{
			textHeight = availableRect.getY() / visibleItemsCount;
		}

		PointF result =  new PointF(textWidth, textHeight);
		return result;
	}

	@Override
	protected void updatePlacement()
	{
		isEffectivelyVisible();
	}

	@Override
	protected void resetLayout(PointF availableRect)
	{
		// Labels on this axis are never treated as overhanging its ends.
		labelOffsetY = 0.0F;
		labelOffsetX = 0.0F;
	}

	final float getCategoryWidth()
	{
		// Without between-category spacing, ticks hit both ends, so the height is split into count
		// - 1 steps; float division makes a single label give infinity.
		return getAxis().isAxisBetweenCategories() ? getHeight5() / tickLabelItems.size() : getHeight5() / (tickLabelItems.size() - 1);
	}

	@Override
	float scaleAngle(double value)
	{
		int minimum = 1;
		// Category values from 1 to the category count map linearly onto the height. With 5
		// categories and a height of 200, value 2 gives 50 when reversed and 150 otherwise.
		return getAxis().getAxis().isPlotOrderReversed() ? (float) ((value - (double) minimum) / ((double) getCategoryCount() - (double) minimum) * (double) getHeight5()) : (float) (((double) getCategoryCount() - value) / ((double) getCategoryCount() - (double) minimum) * (double) getHeight5());
	}

	@Override
	public SizeF getLabelPositionVector()
	{
		return getOffsetVector2();
    }
}
