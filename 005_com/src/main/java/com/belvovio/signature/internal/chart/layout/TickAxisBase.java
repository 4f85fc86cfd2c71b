/*
 * Lays out category-axis tick labels and tick positions on top of AxisLabelLayoutBase.
 * layoutTickLabels fills tickLabelItems from the context's categories, or with the numbers
 * 1..count when there are no categories, and leaves the list reversed when plot order is reversed.
 * computeLabelPosition and hideGroupedLabels reverse the list for their loop and reverse it back,
 * so they step through it in category order. The measuring and grouping methods visit every
 * spacing-th label. getXValues and getYValues turn label counts into evenly spaced offsets along
 * the plot extent.
 */
package com.belvovio.signature.internal.chart.layout;

abstract class TickAxisBase extends AxisLabelLayoutBase
{
    /**
     * Exposed only through getCellGroups in this class.
     */
    private com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<FormattedValueCell>>
            cellGroups = new com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<FormattedValueCell>>();
    /**
     * Set to true by layoutTickLabels when a category produces an empty label. This class never
     * sets it back to false.
     */
    private boolean overflowed;
    
    protected TickAxisBase(AxisLayout axisLayout)
    {
        super(axisLayout);
    }
    
    /**
     * Returns the widest fitted label among every spacing-th label, or 0 when the list is empty.
     * Example: spacing 2 with 5 labels checks indexes 0, 2 and 4.
     */
    protected final float maxLabelWidth(LayoutPoint baseSize)
    {
        float res = 0;
        for (int i = 0; i < this.tickLabelItems.size(); i += getAxis().getTickLabelSpacing())
        {
            float width = this.tickLabelItems.get_Item(i).fitSize(baseSize).getX();
            if (width > res)
                res = width;
        }
        return res;
    }

    /**
     * Each label is fitted against the plot's width and height and compared with maxSize.x. The
     * method returns false at the first label that is too wide, and true for an empty list.
     */
    protected final boolean fitsWidth(LayoutPoint maxSize)
    {
        LayoutPoint fontSizeSize = new LayoutPoint(getAxis().getChartContext().getPlotWidth(), getAxis().getChartContext().getPlotHeight());
        for (int i = 0; i < this.tickLabelItems.size(); i += getAxis().getTickLabelSpacing())
        {
            if (this.tickLabelItems.get_Item(i).fitSize(fontSizeSize).getX() > maxSize.getX())
                return false;
        }
        return true;
    }

    @Override
    protected com.belvovio.signature.internal.c.a.s.i.codec.SizeF computeLabelPosition(LayoutPoint baseSize)
    {
        // Width and height are maximized independently, so the returned size can combine the width
        // of one label with the height of another.
        float width = 0, height = 0;
        if (getAxis().getAxisScale().isPlotOrderReversed())
            this.tickLabelItems.reverse();
        for (int i = 0; i < this.tickLabelItems.size(); i += getAxis().getTickLabelSpacing())
        {
            com.belvovio.signature.internal.c.a.s.i.codec.SizeF size = this.tickLabelItems.get_Item(i).getLabelSize(baseSize).copy();

            if (size.getWidth() > width)
                width = size.getWidth();
            if (size.getHeight() > height)
                height = size.getHeight();
        }
        if (getAxis().getAxisScale().isPlotOrderReversed())
            this.tickLabelItems.reverse();

        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(width, height);

    }

    protected abstract LayoutPoint offsetPoint(LayoutPoint point);
    
    public void layoutTickLabels(LayoutPoint maxLabelSize)
    {
        // The list is cleared first, so repeated layouts do not add duplicate labels.
        this.tickLabelItems.clear();

        int count = ChartContext.maxCategoryCount(this.labelItems);
        // Label placement 0 selects the primary categories, and any other value selects the
        // secondary ones.
        com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList actualCategories = (getAxis().getLabelPlacement() == 0) ? getAxis().getChartContext().getCategories() : getAxis().getChartContext().getSecondaryCategories();

        if (actualCategories.size() > 0)
        {
            // The loop is bounded both by the number of categories and by the largest category
            // count of the label items.
            for (int i = 0; i < actualCategories.size() && i < count; i++)
            {
                FormattedValueCell cell = addLabel(((CategoryItem) actualCategories.get_Item(i)).getValue());
                if (!isOverflowed() && com.belvovio.signature.internal.chart.layout.engine.ms.System.StringUtils.isNullOrEmpty(cell.getText()))
                    setOverflowed(true);
            }
        }
        else
        {
            // With no categories, a manually set maximum replaces count, so the labels run from 1
            // up to that maximum.
            if (!getAxis().getAxisScale().isAutomaticMaxValue())
            {
                count = com.belvovio.signature.internal.chart.layout.engine.imaging.helpers.TypeHelper.toInt(getAxis().getAxisScale().getMaxValue(), 14);
            }
            for (int i = 1; i <= count; i++)
                addLabel(i);
        }

        if (getAxis().getAxisScale().isPlotOrderReversed())
            this.tickLabelItems.reverse();
    }

    protected final int countGroups()
    {
        int[] remainder = new int[] {0};
        // Rounds up. Example: 7 labels with spacing 3 give 2 with remainder 1, so the result is 3
        // groups.
        int groups = com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils.divRem(this.tickLabelItems.size(), getAxis().getTickLabelSpacing(), remainder);
        if (remainder[0] > 0)
            groups++;

        return groups;
    }

    /**
     * Keeps the first label of each group and hides and detaches the rest. Example: spacing 3 with
     * 7 labels keeps 0, 3 and 6 and hides 1, 2, 4 and 5. The last group's end is clamped to the
     * list size.
     */
    protected final void hideGroupedLabels()
    {
        if (getAxis().getTickLabelSpacing() == 1)
            return;

        if (getAxis().getAxisScale().isPlotOrderReversed())
            this.tickLabelItems.reverse();

        for (int i = 0; i < this.tickLabelItems.size(); i += getAxis().getTickLabelSpacing())
        {
            int startIndex = i + 1;
            int endIndex = i + getAxis().getTickLabelSpacing();
            if (endIndex > this.tickLabelItems.size())
                endIndex = this.tickLabelItems.size();

            for (int j = startIndex; j < endIndex; j++)
            {
                this.tickLabelItems.get_Item(j).setVisible(false);
                detachLabel(this.tickLabelItems.get_Item(j));
            }
        }

        if (getAxis().getAxisScale().isPlotOrderReversed())
            this.tickLabelItems.reverse();
    }

    protected final com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<FormattedValueCell>> getCellGroups()
    {
        return this.cellGroups;
    }

    /**
     * The span is the largest category count of the primary series, plus 1 for cross-between axes
     * or charts with a data table, and at least 2. Example: 5 categories with cross-between give
     * 6, and 1 category gives 2.
     */
    protected final double getCategorySpan()
    {
        int count = ChartContext.maxCategoryCount(getAxis().getChartContext().getPrimarySeries());
        if (getAxis().isCrossBetween() || getAxis().getChartContext().getChart().hasDataTable())
            count++;

        if (count <= 1)
            count = 2;

        return (double)count;
    }

    @Override
    public float getLabelHeight()
    {
        return scaleAngle(getLabelAngle());
    }

    /**
     * Despite the name, the method clamps the axis crossing position to the range 1..span and
     * writes the result back through setCrossAt. Cross type 1 forces the span. Example: span 6
     * with crossAt 9 gives 6, and crossAt 0 gives 1.
     */
    @Override
    public double getLabelAngle()
    {
        int cross = 1;
        double angle = getAxis().getCrossAt();
        if (getAxis().getAxisScale().getCrossType() == 1)
            angle = getCategorySpan();

        if (angle > getCategorySpan())
            angle = getCategorySpan();
        else if (angle < cross)
            angle = cross;

        getAxis().setCrossAt((float)angle);
        return angle;
    }
    



    @Override
    public com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<Float> getXValues()
    {
        com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<Float> ticks = new com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<Float>();

        // Cross-between axes count one extra boundary. The group count is the label count divided
        // by getTickLabelDigits, rounded up.
        int labels = (getAxis().isCrossBetween()) ? this.tickLabelItems.size() + 1 : this.tickLabelItems.size();
        int[] remainder = new int[] {0};
        int groups = com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils.divRem(labels, getAxis().getTickLabelDigits(), remainder);
        if (remainder[0] > 0)
            groups++;

        // The extent is split into groups minus 1 equal steps. Example: 4 labels with
        // cross-between, digits 1 and extent 100 give 5 groups at 0, 25, 50, 75 and 100.
        float spacing = (hasCategoryLabels()) ? getPrimaryExtent() / (groups - 1) : getSecondaryExtent() / (groups - 1);

        int tickMarksSpacing = 1;
        // The scale's tick mark spacing is used, truncated to int with a floor of 1, only when it
        // is set manually; otherwise every group gets a tick.
        if (!getAxis().getAxisScale().isAutomaticTickMarksSpacing())
            tickMarksSpacing = Math.max(1, (int)getAxis().getAxisScale().getTickMarksSpacing());

        // Stepping by the manual tick mark spacing skips groups. Example: with spacing 2, the
        // ticks above become 0, 50 and 100.
        for (int i = 0; i < groups; i+= tickMarksSpacing)
            ticks.addItem(spacing * i);

        return ticks;
    }

    @Override
    public com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<Float> getYValues()
    {
        int labels = (getAxis().isCrossBetween()) ? this.tickLabelItems.size() + 1 : this.tickLabelItems.size();
        int[] remainder = new int[] {0};
        int groups = com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils.divRem(labels, getAxis().getTickLabelDigits(), remainder);
        if (remainder[0] > 0)
            groups++;

        com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<Float> ticks = new com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<Float>();
        float spacing = (hasCategoryLabels()) ? getPrimaryExtent() / (groups - 1) : getSecondaryExtent() / (groups - 1);
        // Produces groups minus 1 midpoints between adjacent ticks. Example: 5 groups over extent
        // 100 give 12.5, 37.5, 62.5 and 87.5.
        for (int i = 0; i < groups - 1; i++)
        {
            ticks.addItem(spacing * i + spacing / 2);
        }
        return ticks;
    }

    public final boolean isOverflowed()
    {
        return this.overflowed;
    }

    private void setOverflowed(boolean value)
    {
        this.overflowed = value;
    }
}
