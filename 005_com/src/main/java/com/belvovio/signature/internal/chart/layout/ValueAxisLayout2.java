/*
 * Lays out a vertical value axis whose tick labels sit along its height. onBeginLayout prepares
 * and calculates the tick labels, reverses them for a reversed plot order, sets the width to the
 * label width plus the gap and the height to the available height, then calls resetLayout to work
 * out half-label end offsets. measure widens the step when labels would crowd, and onLayout places
 * each label at the height scaleAngle maps its value to. axisMin, axisMax, step and tickLabelItems
 * are state shared with the base class.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class ValueAxisLayout2 extends AxisLayoutBase
{

    ValueAxisLayout2(AxisModel axis)
    {
        super(axis);
    }

    @Override
    protected void onBeginLayout(LayoutBounds seriesContextBounds)
    {
        prepareLayout();

        calculate(seriesContextBounds);

        // Reversal comes after calculate has filled the list and before resetLayout, which reads
        // the first and last labels.
        if (getAxis().getAxis().isPlotOrderReversed())
        {
            tickLabelItems.reverse();
        }

        applyBubbleMargins();

        SizeF position = computeLabelPosition(seriesContextBounds).copy();
        setWidth(position.getWidth() + getLabelGap());
        // The bounds' Y serves as the axis height.
        setHeight(seriesContextBounds.getY());

        applyLabelSize(position.copy());

        resetLayout(seriesContextBounds);
    }

    @Override
    protected void onLayout(LayoutBounds seriesContextBound)
    {
        float labelY;
        for (int i = 0; i < tickLabelItems.size(); i++)
        {
            TickLabelItem item = tickLabelItems.get_Item(i);
            // Subtracting half the label height centers the label on its tick; with range 0 to
            // 100, height 200 and normal order, value 25 maps to 150, and a label 10 high gets Y
            // 145.
            labelY = scaleAngle(TypeHelper.<Double>castTo(item.getValue(), double.class).doubleValue()) - item
                    .getHeight5() / 2;

            // Placement 1 right-aligns the label against the axis width less the gap; any other
            // placement indents it by the gap from the left.
            item.setOffsetX(getLabelPlacement() == 1
                    ? getWidth5() - getLabelGap() - item.getWidth5()
                    : getLabelGap());
            item.setOffsetY(labelY);
        }

        for (LayoutNode child : getChildren())
        {
            child.markDirty();
        }
    }

    @Override
    protected void measure(LayoutBounds seriesContextBound)
    {
        // The reference box comes from the grandparent PlotAreaLayout, sized from the chart
        // context's plot width and height.
        LayoutRect chartBox = TypeHelper
                .<PlotAreaLayout>tryCast(getParent().getParent(), PlotAreaLayout.class)
                .defaultBounds(new LayoutBounds(getAxis().getChartContext().getPlotWidth(), getAxis().getChartContext().getPlotHeight()));

        float plotHeight = chartBox.getHeight();
        // Under a manual chart layout with a fixed height, the chart's own height replaces the box
        // height.
        if (!TypeHelper
                .<ChartLayoutSource>tryCast(getAxis().getChartContext().getChart().getLayoutSource(), ChartLayoutSource.class)
                .isLocationAutocalculated() && !getAxis().getChartContext().getChart().isHeightAutomatic()){
            plotHeight = getAxis().getChartContext().getChart().getHeight();
        }

        // The first label is laid out in 1000 by 1000 bounds so that its natural height can be
        // read.
        tickLabelItems.get_Item(0).layout(new LayoutBounds(1000, 1000));

        float tickLabelHeight = tickLabelItems.get_Item(0).getHeight5();
        // This gives about plotHeight / (n + 1) of room per label; with plotHeight 300 and 5
        // labels it is 300 / 5 * 5 / 6 = 50.
        double nominalTickLabelWidth = MathUtils.ceiling(plotHeight / tickLabelItems
                .size() * tickLabelItems.size() / (tickLabelItems.size() + 1));

        if (ChartTypes.isChartTypeRadar(labelItems.get_Item(0).getSeriesModel().getType()) )
        {
            // Radar charts instead get 60 percent of the smaller box side split across the labels;
            // a 400 by 300 box with 10 labels gives 300 * 0.6 / 10 = 18.
            nominalTickLabelWidth = MathUtils.minFloat(chartBox.getWidth(), chartBox.getHeight()) * 0.6f / tickLabelItems.size();
        }


        // A range that crosses zero allows 12 labels before thinning, and any other range allows
        // 11.
        int twelveInterval = axisMin < 0 && axisMax > 0 ? 12 : 11;
        // && binds tighter than ||, so thinning happens either when labels are taller than their
        // room (more than 2 labels) or when there are more labels than the limit.
        if (getAxis().isAutoMajorUnit() && tickLabelItems
                .size() > 2 && (double)tickLabelHeight > nominalTickLabelWidth || getAxis().getAxis().isAutomaticMajorUnit() && tickLabelItems
                .size() > twelveInterval)
        {

            double adjust = 0.0;
            double[] locStep = new double[] { step };
            double[] locAdjust = new double[] { adjust };
            // computeNiceStep returns its results through the one-element arrays, and they are
            // copied back afterwards.
            AxisStepCalculator.computeNiceStep(step, locStep, locAdjust, getAxis());
            step = locStep[0];
            adjust = locAdjust[0];

            // After the step is enlarged tenfold, calculateStep rebuilds the labels and measure
            // runs again to recheck the new set.
            step *= 10.0;

            calculateStep();

            measure(seriesContextBound);

        }

        // Taking the min and max of the first and last values gives the right range in either
        // label order.
        if (tickLabelItems.size() >= 2)
        {
            axisMin = MathUtils
                    .minDouble(TypeHelper.<Double>castTo(tickLabelItems
                                    .get_Item(0).getValue(), double.class).doubleValue(),
                            TypeHelper.<Double>castTo(tickLabelItems.get_Item(tickLabelItems.size() - 1).getValue(), double.class).doubleValue());
            axisMax = MathUtils
                    .maxDouble(TypeHelper.<Double>castTo(tickLabelItems.get_Item(0).getValue(), double.class).doubleValue()
                            ,TypeHelper.<Double>castTo(tickLabelItems.get_Item(tickLabelItems.size() - 1).getValue(), double.class).doubleValue());

            if (getAxis().isAutoMinorUnit())
            {
                // The minor unit is a fifth of the step or of the fixed major unit; a step of 20
                // gives 4.
                getAxis().setMinorUnit(getAxis().isAutoMajorUnit() ? step / 5 : getAxis().getMajorUnit() / 5d);
            }
        }

    }

    @Override
    protected void resetLayout(LayoutBounds bounds)
    {
        // A hidden axis keeps whatever offsets it already had.
        if (!isVisible2())
        {
            return;
        }

        // The offsets are half the height of the end labels; in normal order X comes from the last
        // label and Y from the first, and reversal swaps them.
        if (getAxis().getRotation() == 0 || getAxis().getRotation() % 90 == 0)
        {
            if (getAxis().getAxis().isPlotOrderReversed())
            {
                labelOffsetX = tickLabelItems.get_Item(0).getHeight5() / 2f;
                labelOffsetY = tickLabelItems.get_Item(tickLabelItems.size() - 1).getHeight5() / 2f;
            }
            else
            {
                labelOffsetX = tickLabelItems.get_Item(tickLabelItems.size() - 1).getHeight5() / 2f;
                labelOffsetY = tickLabelItems.get_Item(0).getHeight5() / 2f;
            }
        }
        else
        {
            // The rotation is set to 90 only for the upright measurement and then put back, so the
            // axis keeps its configured angle.
            int rotation = getAxis().getRotation();
            getAxis().setRotation(90);

            // offsets measured with upright labels cap the offsets of the rotated ones
            float uprightOffsetX;
            float uprightOffsetY;
            if (getAxis().getAxis().isPlotOrderReversed())
            {
                uprightOffsetX = tickLabelItems.get_Item(0).getHeight5() / 2f;
                uprightOffsetY = tickLabelItems.get_Item(tickLabelItems.size() - 1).getHeight5() / 2f;
            }
            else
            {
                uprightOffsetX = tickLabelItems.get_Item(tickLabelItems.size() - 1).getHeight5() / 2f;
                uprightOffsetY = tickLabelItems.get_Item(0).getHeight5() / 2f;
            }

            getAxis().setRotation(rotation);


            if (getAxis().getAxis().isPlotOrderReversed())
            {
                labelOffsetX = tickLabelItems.get_Item(0).getHeight5() / 2f;
                labelOffsetY = tickLabelItems.get_Item(tickLabelItems.size() - 1).getHeight5() / 2f;
            }
            else
            {
                labelOffsetX = tickLabelItems.get_Item(tickLabelItems.size() - 1).getHeight5() / 2f;
                labelOffsetY = tickLabelItems.get_Item(0).getHeight5() / 2f;
            }

            // Each offset takes the smaller of its rotated and upright values.
            if (labelOffsetX > uprightOffsetX)
            {
                labelOffsetX = uprightOffsetX;
            }

            if (labelOffsetY > uprightOffsetY)
            {
                labelOffsetY = uprightOffsetY;
            }
        }

        if (TypeHelper
                .<ChartLayoutSource>tryCast(getAxis().getChartContext().getChart().getLayoutSource(), ChartLayoutSource.class)
                .isLocationAutocalculated())
        {
            // Under an automatic layout each offset loses 8 and stops at 0, so 11 becomes 3 and 5
            // becomes 0.
            labelOffsetY = labelOffsetY >= 8 ? labelOffsetY - 8 : 0;
            labelOffsetX = labelOffsetX >= 8 ? labelOffsetX - 8 : 0;
        }

    }

    @Override
    protected void updatePlacement()
    {
        placeLabels();
    }

    @Override
    float scaleAngle(double normal)
    {
        float scaled;
        double max = axisMax;
        double min = axisMin;
        if (!getAxis().getAxis().isPlotOrderReversed())
        {
            // Normal order maps axisMax to 0 and axisMin to the full height, and reversed order
            // does the opposite; with range 0 to 50 and height 100, value 10 gives 80 normally and
            // 20 reversed. Equal min and max leave a zero divisor.
            scaled = (float)((max - normal) / (max - min) * getHeight5());

        }
        else
        {
            scaled = (float)((normal - min) / (max - min) * getHeight5());
        }

        return scaled;
    }

    @Override
    public SizeF getLabelPositionVector()
    {
        return getOffsetVector2();
    }

}
