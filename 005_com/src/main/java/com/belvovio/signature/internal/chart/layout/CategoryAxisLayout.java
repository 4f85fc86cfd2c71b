/*
 * Lays out the tick labels of a date-unit category axis along its width and sets the offsets that
 * keep them inside the plot. onBeginLayout runs the pass in order: it rebuilds the labels, picks a
 * rotation and units through layoutTickLabels, measures them, sets the height from the label size
 * plus the gap, and calls resetLayout to record overflow. onLayout then places each label through
 * scaleAngle, which turns a value into an x position from its date difference to the axis minimum.
 * adjustMajorUnit changes the axis rotation and units and calls itself again, so the chosen layout
 * lives on the axis object.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.engine.layout.common.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;

import static com.belvovio.signature.internal.chart.engine.layout.ms.System.MathHelper.abs;
import static com.belvovio.signature.internal.chart.engine.layout.ms.System.MathHelper.ceiling;
import static com.belvovio.signature.internal.chart.engine.layout.ms.System.MathHelper.sin;

class CategoryAxisLayout extends AxisScaleBase {
    CategoryAxisLayout(AxisLayout layout) {
        super(layout);
    }

    @Override
    protected void updatePlacement() {
        this.maxLayer();
    }

    @Override
    protected void onBeginLayout(PointF size) {
        this.setWidth(size.getX());
        this.clearChildren();
        this.updateAxisValues(size);
        this.updateLabelPosition();
        this.layoutTickLabels(size);
        this.measure(size);
        // Each label is measured against an equal share of the width: a width of 600 with 12
        // labels gives 50 per label.
        SizeF labelSize = this.measureLabels(new PointF(size.getX() / (float)this.tickLabelItems.size(), size.getY())).copy();
        // The height is the measured label height plus the label gap, so onLayout can place labels
        // a gap away from either edge.
        this.setHeight(labelSize.getHeight() + this.getLabelGap());
        this.applyLabelSize(labelSize.copy());
        this.resetLayout(size);
    }

    /**
     * The spacing is the width divided by the number of base-unit ticks. A width of 600 with 12
     * ticks gives 50 per tick.
     */
    final float getTickSpacing() {
        int tickCount = this.getTickIndex(this.getAxis().getChartAxis().getBaseUnitScale());
        return (float)this.getWidth5() / (float)tickCount;
    }

    @Override
    protected void onLayout(PointF size) {
        float tickSpacing = this.getTickSpacing();

        for(int i = 0; i < this.tickLabelItems.size(); ++i) {
            ValueCell label = this.tickLabelItems.get_Item(i);
            float position;
            // Between-categories axes shift a label half a spacing so it sits in the middle of its
            // slot. A position of 100 with a spacing of 50 gives 125.
            if (this.getAxis().getChartAxis().getAxisBetweenCategories()) {
                position = this.scaleAngle(((Integer)label.isEffectivelyVisible()).intValue()) + tickSpacing / 2.0F;
            } else {
                position = this.scaleAngle(((Integer)label.isEffectivelyVisible()).intValue());
            }

            // At angles that are not right angles, a label is anchored at one edge, shifted by the
            // rotation offset. Negative angles in normal order use the left edge, and positive
            // angles use the right edge. Reversed plot order swaps the two cases. Other angles
            // center the label on its position.
            if (this.getAxis().getRotation() != 0 && this.getAxis().getRotation() % 90 != 0) {
                if (this.getAxis().getRotation() < 0) {
                    if (this.getParent2().getAxis().getChartAxis().isPlotOrderReversed()) {
                        label.setOffsetX(position - label.getWidth5() + this.getRotationOffset());
                    } else {
                        label.setOffsetX(position - this.getRotationOffset());
                    }
                } else if (this.getParent2().getAxis().getChartAxis().isPlotOrderReversed()) {
                    label.setOffsetX(position - this.getRotationOffset());
                } else {
                    label.setOffsetX(position - label.getWidth5() + this.getRotationOffset());
                }
            } else {
                label.setOffsetX(position - label.getWidth5() / 2.0F);
            }

            // Placement 0 puts the label one gap below the top; any other placement puts its
            // bottom one gap above the full height.
            label.setOffsetY(this.getLabelPlacement() == 0 ? (float)this.getLabelGap() : (float)this.getHeight5() - (float)this.getLabelGap() - label.getHeight5());
        }

        LayoutItem[] children = this.getChildren();
        int childCount = children.length;

        // Every child is marked dirty after its offsets change.
        for(int j = 0; j < childCount; ++j) {
            LayoutItem child = children[j];
            child.markDirty();
        }

    }

    protected final void layoutTickLabels(PointF size) {
        // Labels are laid out only when the axis is visible and its tick label position is not 3.
        if (this.getAxis().getChartAxis().isVisible() && this.getAxis().getChartAxis().getTickLabelPosition() != 3) {
            // Auto-rotating axes go through the rotation steps; other axes keep their rotation and
            // only widen the date units.
            if (this.getAxis().isAutoRotate()) {
                this.adjustMajorUnit(size, this.getAxis().getChartAxis().getBaseUnitScale());
            } else {
                this.layoutAutoScale(size);
            }
        }

    }

    // Rotates the labels 0 -> 45 -> 90 degrees until they fit; at 90 degrees the units are widened instead.
    protected final void adjustMajorUnit(PointF size, int unitScale) {
        float majorSpacing = 0.0F;
        // With automatic major and minor units, the spacing is the pixel distance from the minimum
        // to the minimum plus one major unit, both mapped by scaleAngle. Otherwise it is the
        // per-group width from layoutAxis.
        if (this.getAxis().getChartAxis().isAutomaticMajorUnit() && this.getAxis().getChartAxis().isAutomaticMinorUnit()) {
            int minValue = TypeHelper.toInt(this.getAxis().getMinValue(), 14);
            majorSpacing = this.scaleAngle(AxisRenderer.addDateUnits(this.getAxis().getChartAxis().getBaseUnitScale(), this.getAxis().getMajorUnitScale(), TypeHelper.toInt(this.getAxis().getMajorUnit(), 14), minValue, false)) - this.scaleAngle((double)minValue);
        } else {
            majorSpacing = this.layoutAxis(size, this.getTickCount()).getX();
        }

        PointF bounds = new PointF(this.getAxis().getChartContext().getWidth(), this.getAxis().getChartContext().getHeight());
        float labelExtent;
        // The extent is the measured width of the max-value label when unrotated. Right angles use
        // the x of computeLabelPosition, and other angles use getRotatedScale.
        if (this.getAxis().getRotation() == 0) {
            labelExtent = this.measureLabelWidth(bounds);
        } else if (this.getAxis().getRotation() % 90 == 0) {
            labelExtent = this.computeLabelPosition(bounds).getX();
        } else {
            labelExtent = this.getRotatedScale();
        }

        if (this.getAxis().getRotation() == 90) {
            // At 90 degrees the extent gets 30 percent added, so 20 becomes 26.
            labelExtent *= 1.3F;
        }

        if (this.getAxis().getRotation() == 0) {
            // At 0 degrees labels must fit in 85 percent of the spacing. With a spacing of 40, an
            // extent of 36 exceeds 34 and moves on to 45 degrees. At 45 degrees the extent times
            // 0.847 must not exceed the spacing.
            if (labelExtent > majorSpacing * 0.85F) {
                this.getAxis().setRotation(45);
                this.adjustMajorUnit(size, unitScale);
            }
        } else if (this.getAxis().getRotation() == 45) {
            if ((double)labelExtent * 0.847 > (double)majorSpacing) {
                this.getAxis().setRotation(90);
                this.adjustMajorUnit(size, unitScale);
            }
        } else if (this.getAxis().getRotation() == 90 && labelExtent > majorSpacing) {
            if (this.getAxis().getChartAxis().isAutomaticMajorUnit() && this.getAxis().getChartAxis().isAutomaticMinorUnit()) {
                // The one-element array lets advanceStep write back the next unit scale. The
                // rotation is reset to 0 and the whole check restarts with that scale.
                int[] units = new int[]{unitScale};
                this.advanceStep(units);
                int nextUnitScale = units[0];
                this.getAxis().setRotation(0);
                this.adjustMajorUnit(size, nextUnitScale);
            } else if (this.getAxis().getChartAxis().isAutomaticMajorUnit() && !this.getAxis().getChartAxis().isAutomaticMinorUnit()) {
                int tickCount = this.getTickCount();
                // minorUnits is the tick count divided by the labels that fit, rounded up. For
                // example, 25 ticks with 10 that fit gives 3. The check then restarts at 0 degrees
                // with the same unit scale.
                int labelsThatFit = TypeHelper.toInt(size.getX() / labelExtent, 13);
                int minorUnits = tickCount % labelsThatFit == 0 ? tickCount / labelsThatFit : tickCount / labelsThatFit + 1;
                this.applyMinorUnits(minorUnits);
                this.getAxis().setRotation(0);
                this.adjustMajorUnit(size, unitScale);
            }
        }

    }

    @Override
    protected PointF layoutAxis(PointF size, int tickCount) {
        // The width is split into ceiling(ticks / major unit) groups. 10 ticks with a unit of 3
        // give 4 groups, so a width of 400 gives 100 each. The height is half the available height
        // minus the gap.
        double groupCount = ceiling((double)tickCount / this.getAxis().getMajorUnit());
        float width = (float)(size.getX() / groupCount);
        float height = size.getY() * 0.5F - (float)this.getLabelGap();
        return new PointF(width, height);
    }

    private float getRotatedScale() {
        // The font size is divided by the sine of the absolute angle in radians. At 10 points and
        // 45 degrees this gives about 14.14.
        return (float)((double)this.getAxis().getTextStyle().getFontSize() / sin(abs(this.getAxis().getRotation()) * 3.141592653589793 / 180.0));
    }

    protected final void layoutAutoScale(PointF size) {
        int minValue = TypeHelper.toInt(this.getAxis().getMinValue(), 14);
        float majorSpacing = this.scaleAngle(AxisRenderer.addDateUnits(this.getAxis().getChartAxis().getBaseUnitScale(), this.getAxis().getMajorUnitScale(), TypeHelper.toInt(this.getAxis().getMajorUnit(), 14), minValue, false)) - this.scaleAngle((double)minValue);
        PointF bounds = new PointF(this.getAxis().getChartContext().getWidth(), this.getAxis().getChartContext().getHeight());
        float offset = 0.0F;
        float labelExtent;
        if (this.getAxis().getRotation() == 0) {
            labelExtent = this.measureLabelWidth(bounds);
        } else if (this.getAxis().getRotation() % 90 == 0) {
            labelExtent = this.computeLabelPosition(bounds).getX();
        } else {
            labelExtent = this.getRotatedScale();
        }

        int tickCount;
        int labelsThatFit;
        int dateUnits;
        // With both units automatic, overflowing labels get date units equal to the base-unit tick
        // count divided by the labels that fit, rounded up. For example, 12 ticks with 5 that fit
        // gives 3.
        if (this.getAxis().isAutoMajorUnit() && this.getAxis().isAutoMinorUnit()) {
            if (labelExtent > majorSpacing) {
                tickCount = this.getTickIndex(this.getAxis().getChartAxis().getBaseUnitScale());
                labelsThatFit = TypeHelper.toInt(size.getX() / labelExtent, 13);
                dateUnits = tickCount % labelsThatFit == 0 ? tickCount / labelsThatFit : tickCount / labelsThatFit + 1;
                this.applyDateUnits(dateUnits);
            }
        } else if (!this.getAxis().isAutoMajorUnit() && this.getAxis().isAutoMinorUnit()) {
            // A manual major unit makes the minor unit half of it converted to an int, so 6 gives
            // 3. When that conversion is 0 the minor unit becomes 1, and it takes the major unit's
            // scale.
            this.getAxis().setMinorUnit(TypeHelper.toInt(Double.valueOf(this.getAxis().getMajorUnit() / 2.0), 14) == 0 ? 1.0 : (double)TypeHelper.toInt(Double.valueOf(this.getAxis().getMajorUnit() / 2.0), 14));
            this.getAxis().setMinorUnitScale(this.getAxis().getMajorUnitScale());
        } else if (this.getAxis().isAutoMajorUnit() && !this.getAxis().isAutoMinorUnit() && labelExtent > majorSpacing) {
            // This case counts ticks on the minor unit scale and then switches automatic minor
            // units off.
            tickCount = this.getTickIndex(this.getAxis().getChartAxis().getMinorUnitScale());
            labelsThatFit = TypeHelper.toInt(size.getX() / labelExtent, 13);
            dateUnits = tickCount % labelsThatFit == 0 ? tickCount / labelsThatFit : tickCount / labelsThatFit + 1;
            this.applyDateUnits(dateUnits);
            this.getAxis().setAutoMinorUnit(false);
        }

    }

    @Override
    float scaleAngle(double value) {
        // The position is the date difference in base units from the minimum, divided by the tick
        // count and times the width. With a value 3 units past the minimum, 12 ticks and a width
        // of 600, it gives 150. Reversed order measures from the right and gives 450.
        int minValue = TypeHelper.toInt(this.getAxis().getMinValue(), 14);
        float position = 0.0F;
        int tickCount = this.getTickIndex(this.getAxis().getChartAxis().getBaseUnitScale());
        if (this.getAxis().getChartAxis().isPlotOrderReversed()) {
            position = (float)AxisRenderer.getDateDifference(this.getAxis().getChartAxis().getBaseUnitScale(), TypeHelper.toInt(value, 14), minValue, false);
            position = (float)this.getWidth5() - position / (float)tickCount * (float)this.getWidth5();
        } else {
            position = (float)AxisRenderer.getDateDifference(this.getAxis().getChartAxis().getBaseUnitScale(), TypeHelper.toInt(value, 14), minValue, false) / (float)tickCount * (float)this.getWidth5();
        }

        return position;
    }

    @Override
    public SizeF getLabelPositionVector() {
        return this.getOffsetVector1();
    }

    @Override
    protected void resetLayout(PointF size) {
        float minLeft = 0.0F;
        float maxOverflow = 0.0F;
        float tickSpacing = this.getTickSpacing();
        // Unrotated or right-angle labels that are not between categories use only the first
        // label, taking half its width on each side. A width of 40 gives -20 and 20.
        if (!this.getAxis().isAxisBetweenCategories() && (this.getAxis().getRotation() == 0 || this.getAxis().getRotation() % 90 == 0)) {
            minLeft = -(this.tickLabelItems.get_Item(0).getWidth5() / 2.0F);
            maxOverflow = this.tickLabelItems.get_Item(0).getWidth5() / 2.0F;
        } else {
            for(int i = 0; i < this.tickLabelItems.size(); ++i) {
                // center is where label i sits: i spacings in, plus half a spacing when between
                // categories.
                float center = this.getAxis().isAxisBetweenCategories() ? tickSpacing * (float)i + tickSpacing / 2.0F : tickSpacing * (float)i;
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

                // minLeft starts at 0, so only labels that reach past the left edge count, and the
                // furthest one wins.
                if (left < 0.0F && left < minLeft) {
                    minLeft = left;
                }

                // Only the largest amount any label extends past size.getX() is kept.
                if (right > size.getX() && right - size.getX() > maxOverflow) {
                    maxOverflow = right - size.getX();
                }
            }
        }

        // The left overhang is stored as a positive x offset, and the right overhang is stored in
        // labelOffsetY.
        this.labelOffsetX = minLeft * -1.0F;
        this.labelOffsetY = maxOverflow;
    }

    protected final float measureLabelWidth(PointF bounds) {
        // A temporary label for the axis maximum is measured and removed again, so the child list
        // is unchanged afterwards.
        ValueCell label = this.createLabel(this.getAxis().getMaxValue());
        float width = label.measureWrappedText(bounds).getX();
        this.removeLabel(label);
        return width;
    }
}
