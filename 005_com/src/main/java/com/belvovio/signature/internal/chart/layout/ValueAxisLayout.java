/*
 * Lays out the tick labels of a value axis along its width, with positions taken through the axis
 * toLogScale. onBeginLayout rebuilds the labels with calculate and reverses them unless the plot
 * order is reversed. It then sizes the layout from the label size plus the gap and records edge
 * overflow in resetLayout. measure increases the shared step until the labels fit and stores
 * axisMin and axisMax from the first and last labels. scaleAngle and onLayout map values to x from
 * those bounds.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.engine.layout.common.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;

class ValueAxisLayout extends AxisScaleBase2 {
    ValueAxisLayout(AxisLayout layout) {
        super(layout);
    }

    @Override
    protected void onBeginLayout(PointF size) {
        this.clearChildren();
        this.calculate(size);
        if (!this.getAxis().getChartAxis().isPlotOrderReversed()) {
            this.tickLabelItems.reverse();
        }

        SizeF labelSize = this.computeLabelPosition(size).copy();
        this.setWidth(size.getX());
        this.setHeight(labelSize.getHeight() + this.getLabelGap());
        this.applyLabelSize(labelSize.copy());
        this.resetLayout(size);
    }

    @Override
    protected void onLayout(PointF size) {
        double maxScaled = this.getAxis().toLogScale(this.getAxisMax());
        double minScaled = this.getAxis().toLogScale(this.getAxisMin());

        for(int i = 0; i < this.tickLabelItems.size(); ++i) {
            ValueCell label = this.tickLabelItems.get_Item(i);
            // A label's value is read back from its formatted text as a double and then passed
            // through toLogScale.
            double valueScaled = this.getAxis().toLogScale(TypeHelper.convert(label.applyTextFormatting(), Double.TYPE).doubleValue());
            float position;
            if (!this.getAxis().getChartAxis().isPlotOrderReversed()) {
                // With scaled bounds 0 and 100, a value of 25 and a width of 400, normal order
                // gives 400 - 300 = 100 and reversed order gives 300. Half the label width is then
                // subtracted so the label is centered.
                position = (float)this.getWidth5() - (float)((maxScaled - valueScaled) / (maxScaled - minScaled) * (double)this.getWidth5());
            } else {
                position = (float)((maxScaled - valueScaled) / (maxScaled - minScaled) * (double)this.getWidth5());
            }

            position -= label.getWidth5() / 2.0F;
            label.setOffsetY(this.getLabelPlacement() == 0 ? (float)this.getLabelGap() : (float)this.getHeight5() - (float)this.getLabelGap() - label.getHeight5());
            label.setOffsetX(position);
        }

        LayoutItem[] children = this.getChildren();
        int childCount = children.length;

        for(int j = 0; j < childCount; ++j) {
            LayoutItem child = children[j];
            child.markDirty();
        }

    }

    // Widens the step until the labels fit side by side, then stores the resulting axis range.
    @Override
    protected void measure(PointF size) {
        float availableWidth = size.getX();
        // The labels need their width times the number of gaps, one fewer than the label count.
        // Ten gaps at 30 need 300, which exceeds a width of 280.
        float requiredWidth = this.computeLabelPosition(size).getX() * (float)(this.tickLabelItems.size() - 1);
        // Only automatic major units with more than two labels are widened. The step goes up by 1,
        // calculateStep runs, and the check repeats until the labels fit.
        if (this.getAxis().isAutoMajorUnit() && this.tickLabelItems.size() > 2 && requiredWidth > availableWidth) {
            step += 1.0;
            this.calculateStep();
            this.measure(size);
        }

        // At least two labels are needed to take the range from the first and last labels. The
        // automatic minor unit is then a tenth of the step, or of the manual major unit.
        if (this.tickLabelItems.size() >= 2) {
            this.axisMin = TypeHelper.convert(this.tickLabelItems.get_Item(0).applyTextFormatting(), Double.TYPE).doubleValue();
            this.axisMax = TypeHelper.convert(this.tickLabelItems.get_Item(this.tickLabelItems.size() - 1).applyTextFormatting(), Double.TYPE).doubleValue();
            if (this.getAxis().isAutoMinorUnit()) {
                this.getAxis().setMinorUnit(this.getAxis().isAutoMajorUnit() ? step / 10.0 : this.getAxis().getMajorUnit() / 10.0);
            }
        }

    }

    @Override
    protected void updatePlacement() {
        this.maxLayer();
    }

    @Override
    protected void resetLayout(PointF size) {
        // Both offsets are cleared first, so a hidden axis ends with zero overflow.
        this.labelOffsetX = 0.0F;
        this.labelOffsetY = 0.0F;
        if (this.isVisible2()) {
            float minLeft = 0.0F;
            float maxOverflow = 0.0F;
            // The labels are spread evenly at width / (count - 1). Reversing here undoes the
            // reversal from onBeginLayout for the scan, and the matching reversal afterwards
            // restores the order.
            float tickSpacing = (float)this.getWidth5() / (float)(this.tickLabelItems.size() - 1);
            if (!this.getAxis().getChartAxis().isPlotOrderReversed()) {
                this.tickLabelItems.reverse();
            }

            for(int i = 0; i < this.tickLabelItems.size(); ++i) {
                float center = tickSpacing * (float)i;
                float left;
                float right;
                if (this.getAxis().getRotation() != 0 && this.getAxis().getRotation() % 90 != 0) {
                    float labelWidth = this.tickLabelItems.get_Item(i).getWidth5();
                    if (this.getAxis().getRotation() > 0) {
                        left = center + this.getRotationOffset() - labelWidth;
                        right = this.getRotationOffset();
                    } else {
                        left = this.getRotationOffset() * -1.0F;
                        right = center - this.getRotationOffset() + labelWidth;
                    }
                } else {
                    float labelWidth = this.tickLabelItems.get_Item(i).getWidth5();
                    left = center - labelWidth / 2.0F;
                    right = center + labelWidth / 2.0F;
                }

                if (left < 0.0F && left < minLeft) {
                    minLeft = left;
                }

                if (right > size.getX() && right - size.getX() > maxOverflow) {
                    maxOverflow = right - size.getX();
                }
            }

            if (!this.getAxis().getChartAxis().isPlotOrderReversed()) {
                this.tickLabelItems.reverse();
            }

            this.labelOffsetX = minLeft * -1.0F;
            this.labelOffsetY = maxOverflow;
        }
    }

    @Override
    float scaleAngle(double value) {
        double maxScaled = this.getAxis().toLogScale(this.axisMax);
        double minScaled = this.getAxis().toLogScale(this.axisMin);
        float position;
        if (this.getAxis().getChartAxis().isPlotOrderReversed()) {
            // The value is compared directly with the toLogScale bounds and is not scaled itself.
            // With bounds 0 and 10, a value of 2.5 and a width of 400, normal order gives 100 and
            // reversed order gives 300.
            position = (float)this.getWidth5() - (float)((value - minScaled) / (maxScaled - minScaled) * (double)this.getWidth5());
        } else {
            position = (float)((value - minScaled) / (maxScaled - minScaled) * (double)this.getWidth5());
        }

        return position;
    }

    @Override
    public SizeF getLabelPositionVector() {
        return this.getOffsetVector1();
    }
}
