/*
 * Lays out the tick labels of one chart axis and works out which side of the axis they sit on.
 * Subclasses supply the placement hooks and the label measurements. This base creates, removes and
 * sizes label cells, and derives the label side from the tick label position code, the crossing
 * axis set through setParent, and that axis's plot order. The crossing axis is reached through
 * getParent2, and its crossValue is written here, so setParent must be called before
 * updateLabelPosition, isEffectivelyVisible, maxLayer or the offset vectors. The chosen side code
 * is kept in labelPosition and read back through getLabelPlacement.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.impl.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.core.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.chart.layout.ms.System.MathUtils;

abstract class AxisLabelLayoutBase extends ShapeNode {
    /**
     * Every label cell made by createLabel, in creation order; applyLabelSize walks it by index.
     */
    com.belvovio.signature.internal.core.chart.layout.collections.Generic.GenericList<FormattedValueCell> tickLabelItems = new com.belvovio.signature.internal.core.chart.layout.collections.Generic.GenericList<FormattedValueCell>();
    /**
     * Series whose categories maxLayer counts to bound the crossing value.
     */
    com.belvovio.signature.internal.core.chart.layout.collections.Generic.GenericList<ChartSeries> labelItems = new com.belvovio.signature.internal.core.chart.layout.collections.Generic.GenericList<ChartSeries>();
    public float labelOffsetX = 0;
    public float labelOffsetY = 0;
    /**
     * Layout of the crossing axis; it stays null until setParent is called.
     */
    private AxisLabelLayoutBase parent2;
    private AxisLayout axis;
    /**
     * Label side code set by updateLabelPosition, isEffectivelyVisible and maxLayer; whichever of
     * them ran last decides the value.
     */
    private int labelPosition;
    /**
     * Where the other axis crosses this one; maxLayer and isEffectivelyVisible read and overwrite
     * it on the crossing axis's layout object.
     */
    protected double crossValue = 0;

    protected AxisLabelLayoutBase(AxisLayout axis) {
        this.axis = axis;
        // A tick label position of 3, or a hidden axis, makes the whole label layout invisible
        // from the start.
        if (getAxis().getAxis().getTickLabelPosition() == 3 || !getAxis().getAxis().isVisible()) {
            this.setVisible(false);
        }
    }

    final AxisLayout getAxis() {
        return this.axis;
    }

    protected final FormattedValueCell createLabel(Object value) {
        // Each label is kept both in tickLabelItems and as a child node, so removeLabel must undo
        // both.
        FormattedValueCell textBlock = new FormattedValueCell(value, this);
        tickLabelItems.addItem(textBlock);
        this.addChild(textBlock);
        return textBlock;
    }

    protected final void removeLabel(FormattedValueCell textBlock) {
        tickLabelItems.removeItem(textBlock);
        this.removeChild(textBlock);
    }

    @Override
    protected void applyBounds(LayoutSize availableSpace) {
    }

    /**
     * Returns the axis position code, not a flag.
     */
    final int markMeasured() {
        return axis.getAxis().getPosition();
    }

    final boolean hasCategoryLabels() {
        // True only for these four subclasses. The result picks between the two side codes in each
        // branch of updateLabelPosition and sets the divisor in getLabelGap.
        return TypeHelper.isInstance(this, StackedBarLayout.class) || TypeHelper.isInstance(this, ValueAxisLayout2.class) || TypeHelper.isInstance(this, CategoryAxisLayout2.class) || TypeHelper.isInstance(this, ValueAxisLayout3.class);
    }

    // Chooses the label side from the tick label position, the crossing axis and the axis kind.
    protected final void updateLabelPosition() {
        // Each case picks one of two codes depending on hasCategoryLabels. For example, case 0 on
        // a category-label layout gives 2, or 1 once the crossing axis plots in reverse. Any other
        // position code leaves labelPosition unchanged, and only case 2 calls updatePlacement.
        switch (getAxis().getAxis().getTickLabelPosition()) {
        default:
            break;
        case 0:
            labelPosition = hasCategoryLabels() ? 2 : 3;
            if (getParent2().getAxis().getAxis().isPlotOrderReversed()) {
                labelPosition = hasCategoryLabels() ? 1 : 0;
            }
            break;
        case 1:
            labelPosition = hasCategoryLabels() ? 1 : 0;
            if (getParent2().getAxis().getAxis().isPlotOrderReversed()) {
                labelPosition = hasCategoryLabels() ? 2 : 3;
            }
            break;
        case 2:
            labelPosition = hasCategoryLabels() ? 1 : 0;
            // With cross type 1 the side depends only on the crossing axis's plot order, which
            // overrides the default just set.
            if (getParent2().getAxis().getAxis().getCrossType() == 1) {
                if (!getParent2().getAxis().getAxis().isPlotOrderReversed()) {
                    labelPosition = hasCategoryLabels() ? 2 : 3;
                } else {
                    labelPosition = hasCategoryLabels() ? 1 : 0;
                }
            }
            this.updatePlacement();
            break;
        case 3:
            labelPosition = hasCategoryLabels() ? 1 : 0;
            break;
        }
    }

    protected abstract void updatePlacement();

    /**
     * Despite the name, this returns nothing. With cross type 0 it resets the crossing axis's
     * crossValue to 0. With cross type 2 it moves the labels to side 1, or to side 2 when
     * reversed, once crossValue is at or below the crossing axis minimum.
     */
    protected final void isEffectivelyVisible() {
        boolean result = false;
        if (getParent2().getAxis().getAxis().getCrossType() == 0) {
            getParent2().crossValue = 0;
            result = true;
        } else if (getParent2().getAxis().getAxis().getCrossType() == 2 || result) {
            double min = getParent2().getAxis().getMinValue();
            if (getParent2().crossValue <= min) {
                if (!getParent2().getAxis().getAxis().isPlotOrderReversed()) {
                    labelPosition = 1;
                } else {
                    labelPosition = 2;
                }
            }
        }
    }

    protected final void maxLayer() {
        // With cross type 0 the crossing value is reset first: to 0 for a ValueAxisBase layout,
        // otherwise to that axis's minimum.
        boolean result = false;
        if (getParent2().getAxis().getAxis().getCrossType() == 0) {
            if (TypeHelper.isInstance(getParent2(), ValueAxisBase.class)) {
                getParent2().crossValue = 0;
            } else {
                getParent2().crossValue = getParent2().getAxis().getMinValue();
            }
            result = true;
        }
        if (getParent2().getAxis().getAxis().getCrossType() == 2 || result) {
            // Example: series with 4 categories placed between categories give 5. A count of 0 or
            // 1 is raised to 2, so the clamp below always has a valid range.
            int maxCount = ChartContext.maxCategoryCount(labelItems);
            if (getParent2().getAxis().isAxisBetweenCategories() || getParent2().getAxis().getChartContext().getChart().hasDataTable()) {
                maxCount++;
            }
            if (maxCount <= 1) {
                maxCount = 2;
            }
            double value = getParent2().crossValue;
            if (getParent2().getAxis().getAxis().getCrossType() == 1) {
                value = maxCount;
            }
            // The crossing value is clamped to 1..maxCount. For example, crossValue 0 becomes 1,
            // which puts the labels on side 0, or on side 3 for a reversed crossing axis.
            if (value > maxCount) {
                value = maxCount;
            } else if (value < 1) {
                value = 1;
            }
            if (!getParent2().getAxis().getAxis().isPlotOrderReversed()) {
                if (value == 1) {
                    labelPosition = 0;
                }
            } else if (value == 1) {
                labelPosition = 3;
            }
        }
    }

    // Rotates point around center by angle and rounds both coordinates.
    protected final PointF rotatePoint(PointF center, PointF point, double angle) {
        // A plain 2D rotation about center. With center (0,0), point (1,0) and an angle whose
        // cosine is 0 and sine is 1, the result is (0,1).
        float x = (float) ((point.getX() - center.getX()) * MathUtils.cos(angle) - (point.getY() - center.getY()) * MathUtils.sin(angle) + center.getX());
        float y = (float) ((point.getX() - center.getX()) * MathUtils.sin(angle) + (point.getY() - center.getY()) * MathUtils.cos(angle) + center.getY());
        return PointInt.toPointF(new PointInt(TypeHelper.roundValue(x, 13), TypeHelper.roundValue(y, 13)));
    }

    protected final float getRotationOffset() {
        // Grows linearly with the rotation: 45 with text size 10 gives |0.5 × 5| = 2.5. A negative
        // rotation gives the same magnitude.
        return MathUtils.abs((getAxis().getRotation() / 90.0f) * (getAxis().getRotatedTextStyle().getSize() / 2));
    }

    final AxisLabelLayoutBase getParent2() {
        return parent2;
    }

    final void setParent(AxisLabelLayoutBase parent) {
        this.parent2 = parent;
    }

    protected abstract void resetLayout(LayoutSize availableSpace);

    public abstract float getLabelHeight();

    public abstract double getLabelAngle();

    public abstract com.belvovio.signature.internal.c.a.s.i.codec.SizeF getLabelPositionVector();

    protected final com.belvovio.signature.internal.c.a.s.i.codec.SizeF getOffsetVector1() {
        // A hidden label layout contributes its width and no height.
        if (!isVisible2()) {
            return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(getWidth5(), 0);
        }
        // Only tick label position 2 trims the vertical offset; the result's height is how far the
        // labels plus this layout overrun the crossing axis's client height. Example at position
        // 0, not reversed: label height 20, own height 30 and client height 40 give (width, 10).
        if (getAxis().getAxis().getTickLabelPosition() == 2) {
            float clientHeight = getParent2().getHeight5();
            float labelHeight = getParent2().getLabelHeight();
            if (!getParent2().getAxis().getAxis().isPlotOrderReversed()) {
                if (getAxis().getAxis().getPosition() == 0) {
                    float extentHeight2 = labelHeight + getHeight5() - clientHeight;
                    if (extentHeight2 > 0) {
                        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(getWidth5(), extentHeight2);
                    } else {
                        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(getWidth5(), 0);
                    }
                } else {
                    float extentHeight2 = (labelHeight - getHeight5());
                    if (extentHeight2 < 0) {
                        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(getWidth5(), extentHeight2 * -1);
                    } else {
                        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(getWidth5(), 0);
                    }
                }
            } else {
                if (getAxis().getAxis().getPosition() == 3) {
                    float extentHeight2 = (labelHeight - getHeight5());
                    if (extentHeight2 < 0) {
                        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(getWidth5(), extentHeight2 * -1);
                    } else {
                        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(getWidth5(), 0);
                    }
                }
            }
        }
        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(getWidth5(), getHeight5());
    }

    protected final com.belvovio.signature.internal.c.a.s.i.codec.SizeF getOffsetVector2() {
        // Mirrors getOffsetVector1 along the horizontal. A hidden layout contributes height only,
        // and at tick position 2 the width is the overrun past the crossing axis's client width.
        if (!isVisible2()) {
            return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(0, getHeight5());
        }
        if (getAxis().getAxis().getTickLabelPosition() == 2) {
            float clientWidth = getParent2().getWidth5();
            float labelHeight = getParent2().getLabelHeight();
            if (getParent2().getAxis().getAxis().isPlotOrderReversed()) {
                if (getAxis().getAxis().getPosition() == 2) {
                    // Example: label height 20 plus own width 30 against client width 40 gives
                    // (10, height); if it fits, the width is zero.
                    float extentWidth2 = labelHeight + getWidth5();
                    if (extentWidth2 <= clientWidth) {
                        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(0, getHeight5());
                    } else {
                        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(extentWidth2 - clientWidth, getHeight5());
                    }
                }
            } else {
                if (getAxis().getAxis().getPosition() == 1) {
                    float extentWidth2 = (labelHeight - getWidth5());
                    if (extentWidth2 >= 0) {
                        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(0, getHeight5());
                    } else {
                        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(-extentWidth2, getHeight5());
                    }
                } else {
                    if ((clientWidth - labelHeight - getWidth5()) < 0) {
                        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(getWidth5(), getHeight5());
                    }
                }
            }
        }
        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(getWidth5(), getHeight5());
    }

    protected final float getLabelGap() {
        if (!isVisible2()) {
            return 0;
        }
        // The divisor is 2.8 for category-label layouts and 4 otherwise. The label offset is
        // masked to its low 16 bits and divided by 100 in integer arithmetic. So text size 12 (f =
        // 3) with offset 150 gives 3 + 1 × 3 = 6.
        float xUnits = hasCategoryLabels() ? 2.8f : 4;
        float f = getAxis().getRotatedTextStyle().getSize() / xUnits;
        return f + (getAxis().getAxis().getLabelOffset() & 65535) / 100 * f;
    }

    protected final void applyLabelSize(com.belvovio.signature.internal.c.a.s.i.codec.SizeF size) {
        // Only every getTickLabelSpacing()-th label is laid out, so the spacing must be positive
        // for the loop to advance. Unrotated or right-angle labels get the given size, except
        // category axis labels of two characters or fewer. Other rotations and those short labels
        // get a 1000 by 1000 box.
        for (int i = 0; i < tickLabelItems.size(); i += getAxis().getTickLabelSpacing()) {
            if ((getAxis().getRotation() == 0) || (getAxis().getRotation() % 90 == 0)) {
                if (TypeHelper.isInstance(this, CategoryAxisLayout.class)) {
                    if (tickLabelItems.get_Item(i).getFormattedValue().length() <= 2) {
                        tickLabelItems.get_Item(i).layout(new LayoutSize(1000.0f, 1000.0f));
                        continue;
                    }
                }
                tickLabelItems.get_Item(i).layout(new LayoutSize(size.getWidth(), size.getHeight()));
            } else {
                tickLabelItems.get_Item(i).layout(new LayoutSize(1000.0f, 1000.0f));
            }
        }
    }

    protected abstract com.belvovio.signature.internal.c.a.s.i.codec.SizeF computeLabelPosition(LayoutSize availableSpace);

    final public int getLabelPlacement() {
        return this.labelPosition;
    }

    protected final com.belvovio.signature.internal.c.a.s.i.codec.SizeF measureChar(char c) {
        // The label is measured in a 500 by 500 box, and the size is copied before the temporary
        // cell is removed from both the list and the node tree.
        FormattedValueCell ch = createLabel(c);
        com.belvovio.signature.internal.c.a.s.i.codec.SizeF size = ch.layoutText(new LayoutSize(500.0f, 500.0f)).copy();
        removeLabel(ch);
        return size;
    }

    abstract public com.belvovio.signature.internal.core.chart.layout.collections.Generic.GenericList<Float> getXValues();

    abstract public com.belvovio.signature.internal.core.chart.layout.collections.Generic.GenericList<Float> getYValues();

    abstract float scaleAngle(double angle);
}
