/*
 * Lays out the tick labels of a horizontal value axis. onBeginLayout clears and rebuilds the label
 * items, orders them by plot direction, sets the height from the measured labels and then has
 * resetLayout work out side margins. measure picks the width to fit labels into and can widen the
 * major step and run again. It then records axisMin and axisMax from the first and last labels.
 * scaleAngle maps a value into the axis width with that range, and onLayout uses it to place each
 * label.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.core.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class BarChartLayout2 extends AutoScaleAxis {

    BarChartLayout2(AxisContext axis) {
        super(axis);
    }

    @Override
    protected void onBeginLayout(PointF availableSize) {
        clearChildren();
        updateLabelPosition();

        setWidth(availableSize.getX());
        arrangeItems(availableSize);
        if (!getAxis().getAxis().isPlotOrderReversed()) {
            tickLabelItems.reverse();
        }
        // The steps run in a fixed order. resetLayout runs last so that the margins come from the
        // labels arranged and sized above.
        applyBubbleMargins();

        SizeF max = computeLabelPosition(availableSize).copy();

        // The height is the tallest label extent plus one label gap.
        setHeight(max.getHeight() + getLabelGap());
        applyLabelSize(max.copy());
        resetLayout(availableSize);
    }

    /**
     * measure compares the room each label gets with the width of 7.5 digit glyphs. If labels
     * would crowd, it multiplies the nice step by ten, recomputes the step and measures again.
     */
    @Override
    protected void measure(PointF availableSize) {
        float currentSize = 0;
        // When the options auto-calculate location, the width comes from the grandparent
        // ChartAreaLayout's default bounds for the full chart size, not from availableSize.
        float usingAvailableWidth = TypeHelper.cast(getAxis().getChartContext().getOptions().getValue(), ChartLayoutOptions.class).isLocationAutocalculated()
                ? TypeHelper.cast(getParent().getParent(), ChartAreaLayout.class).defaultBounds(new PointF(getAxis().getChartContext().getWidth(),
                getAxis().getChartContext().getHeight())).getX()
                : availableSize.getX();

        // Room per label is the width divided by the gaps between labels. For example, 600 across
        // 7 labels gives 100. With a single label this is a float division by zero, giving
        // Infinity, so the widening test below cannot fire.
        float availableLabelWidth = usingAvailableWidth / (tickLabelItems.size() - 1);
        // The label-count threshold is 3 when either end label's value is negative, otherwise 2.
        float approxIntColumnsCount = MathUtils.minDouble(TypeHelper.convert(tickLabelItems.get_Item(0).applyTextFormatting(), double.class).doubleValue(),
                TypeHelper.convert(tickLabelItems.get_Item(tickLabelItems.size() - 1).applyTextFormatting(), double.class).doubleValue()) < 0 ? 3 : 2;
        float digitWidth = measureChar('0').getWidth();

        // Example: a digit width of 8 gives 60, which exceeds a 50-unit slot, so with an automatic
        // major unit and enough labels the step grows.
        if (getAxis().isAutoMajorUnit()
                && tickLabelItems.size() > approxIntColumnsCount
                && digitWidth * 7.5F > availableLabelWidth) {
            // The one-element arrays act as out-parameters that computeNiceStep fills.
            double[] m = {step};
            double[] i = {0f};
            AxisScaleCalculator.computeNiceStep(m[0], m, i, getAxis());

            step = m[0];
            double exponent = i[0];
            step *= 10;

            calculateStep();
            measure(availableSize);
        }

        // Taking the min and max of both end labels gives the range whatever order the labels are
        // in, including after the reversal in onBeginLayout.
        if (tickLabelItems.size() >= 2) {
            axisMin = MathUtils.minDouble(TypeHelper.convert(tickLabelItems.get_Item(0).applyTextFormatting(), double.class).doubleValue(), TypeHelper.convert(tickLabelItems.get_Item(tickLabelItems.size() - 1).applyTextFormatting(), double.class).doubleValue());
            axisMax = MathUtils.maxDouble(TypeHelper.convert(tickLabelItems.get_Item(0).applyTextFormatting(), double.class).doubleValue(), TypeHelper.convert(tickLabelItems.get_Item(tickLabelItems.size() - 1).applyTextFormatting(), double.class).doubleValue());

            // An automatic minor unit is a fifth of the major step. For example, a step of 50
            // gives 10.
            if (getAxis().isAutoMinorUnit()) {
                getAxis().setMinorUnit(getAxis().isAutoMajorUnit() ? step / 5.0 : getAxis().getMajorUnit() / 5.0);
            }
        }
    }

    @Override
    protected void updatePlacement() {
        maxLayer();
    }

    /**
     * Maps a value linearly onto 0 to getWidth5(). With min 0, max 100, width 400 and value 25 it
     * gives 100, or 300 when plot order is reversed. When min equals max the division yields NaN
     * or Infinity.
     */
    @Override
    float scaleAngle(double value) {
        double max = axisMax;
        double min = axisMin;
        float scaledAngle;

        if (getAxis().getAxis().isPlotOrderReversed()) {
            scaledAngle = (float) ((max - value) / (max - min) * getWidth5());
        } else {
            scaledAngle = (float) (((value - min) / (max - min)) * getWidth5());
        }

        return scaledAngle;
    }

    /**
     * Spaces labels evenly and records how far any label reaches left of 0, as a positive left
     * margin, and past availableSize.getX(), as the right margin. Both margins start at 0 and only
     * grow.
     */
    @Override
    protected void resetLayout(PointF availableSize) {
        marginLeftCoordinate = 0;
        marginRightCoordinate = 0;

        if (!this.isVisible2()) {
            return;
        }

        float rotationAngle = 0;
        float maxOverflow = 0;

        float segmentLength = getWidth5() / (tickLabelItems.size() - 1);

        float currentRotationAngle = 0;
        float currentRotationAngle2 = 0;

        for (int index = 0; index < tickLabelItems.size(); index++) {
            float currentAngle = segmentLength * index;

            // Labels at angles other than multiples of 90 are anchored at one end by the rotation
            // offset. All other labels are centered on their position.
            if (getAxis().getRotation() != 0 && getAxis().getRotation() % 90 != 0) {
                float tempWidth = tickLabelItems.get_Item(index).getWidth5();
                if (getAxis().getRotation() > 0) {
                    currentRotationAngle = currentAngle + getRotationOffset() - tempWidth;
                    currentRotationAngle2 = getRotationOffset();
                } else {
                    currentRotationAngle = getRotationOffset() * -1;
                    currentRotationAngle2 = currentAngle - getRotationOffset() + tempWidth;
                }
            } else {
                float tempWidth = tickLabelItems.get_Item(index).getWidth5();
                // Example: a 40-wide label at position 0 spans -20 to 20, so the left margin
                // becomes 20.
                currentRotationAngle = currentAngle - tempWidth / 2;
                currentRotationAngle2 = currentAngle + tempWidth / 2;
            }

            if (currentRotationAngle < 0) {
                if (currentRotationAngle < rotationAngle) {

                    rotationAngle = currentRotationAngle;
                }
            }
            if (currentRotationAngle2 > availableSize.getX()) {
                if (currentRotationAngle2 - availableSize.getX() > maxOverflow) {

                    maxOverflow = currentRotationAngle2 - availableSize.getX();
                }
            }
        }

        marginLeftCoordinate = rotationAngle * -1;
        marginRightCoordinate = maxOverflow;
    }

    /**
     * Places each label at its scaled value. The horizontal anchor depends on the sign of the
     * rotation and on plot order, and labels at other angles are centered.
     */
    @Override
    protected void onLayout(PointF pt) {
        for (int index = 0; index < tickLabelItems.size(); index++) {
            FormattedValueCell element = tickLabelItems.get_Item(index);
            float tempOffset = scaleAngle(TypeHelper.convert(element.applyTextFormatting(), double.class).doubleValue());

            if (getAxis().getRotation() != 0 && getAxis().getRotation() % 90 != 0) {
                if (getAxis().getRotation() < 0) {
                    if (getParent2().getAxis().getAxis().isPlotOrderReversed()) {
                        element.setOffsetX(tempOffset - element.getWidth5() + getRotationOffset());
                    } else {
                        element.setOffsetX(tempOffset - getRotationOffset());
                    }
                } else {
                    if (getParent2().getAxis().getAxis().isPlotOrderReversed()) {
                        element.setOffsetX(tempOffset - getRotationOffset());
                    } else {
                        element.setOffsetX(tempOffset - element.getWidth5() + getRotationOffset());
                    }
                }
            } else {
                element.setOffsetX(tempOffset - (element.getWidth5() / 2));
            }
            // Placement 0 puts the label one gap below the top. Any other placement puts its
            // bottom one gap above the layout's bottom.
            element.setOffsetY(getLabelPlacement() == 0 ? getLabelGap() : getHeight5() - getLabelGap()
                    - element.getHeight5());
        }

        // Every child is marked dirty after its offsets change.
        ShapeNode[] tempClld = getChildren();
        for (ShapeNode element : tempClld) {
            element.markDirty();
        }
    }

    @Override
    public SizeF getLabelPositionVector() {
        return getOffsetVector1();
    }
}
