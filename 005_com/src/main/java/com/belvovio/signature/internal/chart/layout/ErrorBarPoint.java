/*
 * Positions and draws an error bar for one chart point: it computes low and high values around the
 * point's getWidth4() value, scales them through the series' value axis into three segment
 * anchors, and draws lines from the end anchors to the centre anchor. markMeasured picks how the
 * range is computed from the line format's value type, and getCenter2 and getBaseWidth give the
 * mean and sample standard deviation of getWidth4() over all points of the parent ChartSeries4.
 * updateSegments reads getMin() and getMax(), so it must run after the range is set and before
 * drawContent, which draws from the segments' absolute positions.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

import java.util.Iterator;

class ErrorBarPoint extends AbstractStrokeAdjuster {

    ErrorBarPoint(LabelLayoutBase context) {
        initialize(context);
    }

    @Override
    protected void buildSegments(LabelLayoutBase context) {
        // The range is the point's value minus the left margin up to the value plus the right
        // margin; a value of 10 with margins 2 and 3 gives 8 to 13.
        setMin(context.getWidth4() - ChartValue.toDoubleValue(context.getOwner().getChartInfo().getMargins().getLeft()));
        setMax(context.getWidth4() + ChartValue.toDoubleValue(context.getOwner().getChartInfo().getMargins().getRight()));
    }

    @Override
    protected void markMeasured() {

        // Value types 1 to 4 hand the point's value to the matching expand method; any other value
        // type leaves the range unchanged.
        switch (getLineDrawer().getLineFormat().getValueType()) {
            case 0:
                buildSegments(getContext());
                break;
            case 1:
                expandByWidth(getContext().getWidth4());
                break;
            case 2:
                expandByPercentWidth(getContext().getWidth4());
                break;
            case 3:
                expandByScaledWidth(getContext().getWidth4());
                break;
            case 4:
                expandByAverageWidth(getContext().getWidth4());
                break;
        }
    }

    @Override
    protected double getCenter2() {

        GenericList<LabelLayoutBase> points = TypeHelper.cast(getContext().getParent(), ChartSeries4.class).points;
        double result = 0;
        // The iterator is disposed in the finally block when it implements IDisposable, also when
        // reading a point throws.
        Iterator iterator = points.getEnumerator();
        try {
            while (iterator.hasNext()) {
                result += ((LabelLayoutBase) iterator.next()).getWidth4();
            }
        } finally {
            if (TypeHelper.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Arithmetic mean; for an empty point list this is 0.0/0, which gives NaN.
        return result / points.size();
    }

    @Override
    protected double getBaseWidth() {

        GenericList<LabelLayoutBase> points = TypeHelper.cast(getContext().getParent(), ChartSeries4.class).points;


        double center_net = getCenter2();
        double result = 0;

        for (int i = 0; i < points.size(); i++) {

            result += MathUtils.pow(((points.get_Item(i).getWidth4() - center_net)), 2.0);
        }

        // Sample standard deviation, dividing by n - 1: values 2 and 4 have mean 3, squared
        // deviations summing to 2, and a result of sqrt(2/1), about 1.414; a single point gives
        // 0/0, which is NaN.
        return MathUtils.sqrt(result / (points.size() - 1));
    }

    final void updateSegments() {

        ValueAxisBase axis = TypeHelper.cast(TypeHelper.cast(getParent(), ChartSeries4.class).getChartGroup().valueAxis, ValueAxisBase.class);
        PointF _org = getContext().createDefaultVisual().copy();

        // For value type 3 the centre anchor sits at the scaled series mean instead of the point's
        // own Y; X comes from the point's default visual in both branches.
        if (getLineDrawer().getLineFormat().getValueType() == 3) {
            tertiarySegments.setOffsetY(axis.scaleAngle(getCenter2()));
            tertiarySegments.setOffsetX(_org.getX());
        } else {
            tertiarySegments.setOffsetX(_org.getX());
            tertiarySegments.setOffsetY(_org.getY());
        }

        // Line type 0 positions both ends: 0 or 1 sets the primary end at getMin(), and 0 or 2
        // sets the secondary end at getMax().
        if ((getLineDrawer().getLineFormat().getType() == 1) || (getLineDrawer().getLineFormat().getType() == 0)) {
            primarySegments.setOffsetY(axis.scaleAngle(getMin()));
            primarySegments.setOffsetX(tertiarySegments.getOffsetX());
        }

        if ((getLineDrawer().getLineFormat().getType() == 2) || (getLineDrawer().getLineFormat().getType() == 0)) {
            secondarySegments.setOffsetY(axis.scaleAngle(getMax()));
            secondarySegments.setOffsetX(tertiarySegments.getOffsetX());
        }
        // All three anchors are marked dirty, including any not repositioned for the current line
        // type.
        tertiarySegments.markDirty();
        secondarySegments.markDirty();
        primarySegments.markDirty();
    }

    @Override
    protected void drawContent() {

        if ((getLineDrawer().getLineFormat().getType() == 1) || (getLineDrawer().getLineFormat().getType() == 0)) {
            // Each branch runs from its end anchor to the centre anchor.
            getLineDrawer().drawLine(primarySegments.getCenter().copy(), new PointF(tertiarySegments.getAbsoluteX(), tertiarySegments.getAbsoluteY()));


            // The end cap is a horizontal tick 6 units wide, centred on the end anchor.
            if (getLineDrawer().getLineFormat().hasEndCap())
                getLineDrawer().drawLineCoords(primarySegments.getAbsoluteX() - 3.0F, primarySegments.getAbsoluteY(), primarySegments.getAbsoluteX() + 3.0F, primarySegments.getAbsoluteY());
        }


        if ((getLineDrawer().getLineFormat().getType() == 2) || (getLineDrawer().getLineFormat().getType() == 0)) {

            getLineDrawer().drawLine(secondarySegments.getCenter().copy(), new PointF(tertiarySegments.getAbsoluteX(), tertiarySegments.getAbsoluteY()));


            if (getLineDrawer().getLineFormat().hasEndCap())
                getLineDrawer().drawLineCoords(secondarySegments.getAbsoluteX() - 3.0F, secondarySegments.getAbsoluteY(), secondarySegments.getAbsoluteX() + 3.0F, secondarySegments.getAbsoluteY());
        }
    }


    @Override
    protected LineDrawer getLineDrawer() {
        // The drawer and its line format come from the context's owner, not from this object.
        return getContext().getOwner().getDrawer();
    }

}
