/*
 * Computes and draws the error bar of one series point. The line format's value type picks how the
 * min and max around the point's centre are found: custom per-point amounts, or the inherited
 * expand methods. getCenter and getBaseWidth supply the mean and sample standard deviation of the
 * series values. positionErrorBars places the tertiary segment at the point and the primary and
 * secondary segments at min and max. drawContent then joins each end to the tertiary segment, with
 * an optional end cap.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.chart.layout.impl.drawing.PointF;
import com.belvovio.signature.internal.core.chart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.core.chart.layout.ms.System.MathUtils;
import java.util.Iterator;

class ErrorBarsLayout extends AbstractStrokeAdjuster {
    ErrorBarsLayout(LabelLayoutBase point) {
        this.initialize(point);
    }

    @Override
    protected void buildSegments(LabelLayoutBase point) {
        // Bar charts measure along the category value, others along the value. Example: centre 10,
        // minus 2 and plus 3 give min 8 and max 13.
        double center = this.isBarType() ? this.getContext().getCategoryValue() : this.getContext().getValue();
        this.setMin(center - ChartValue.toDoubleValue(point.getOwner().getSeriesData().getErrorBars().getMinusValue()));
        this.setMax(center + ChartValue.toDoubleValue(point.getOwner().getSeriesData().getErrorBars().getPlusValue()));
    }

    @Override
    protected void markMeasured() {
        double center = this.isBarType() ? this.getContext().getCategoryValue() : this.getContext().getValue();
        // Value type 0 uses custom amounts, and types 1 to 4 go to the expand methods; any other
        // type leaves min and max untouched by this method.
        switch (this.getLineDrawer().getLineFormat().getValueType()) {
        case 0:
            this.buildSegments(this.getContext());
            break;
        case 1:
            this.expandByWidth(center);
            break;
        case 2:
            this.expandByPercentWidth(center);
            break;
        case 3:
            this.expandByScaledWidth(center);
            break;
        case 4:
            this.expandByAverageWidth(center);
        }

    }

    @Override
    protected double getCenter() {
        // The mean covers every point of the parent series, which must be a ChartSeries4.
        GenericList points = TypeHelper.cast(this.getContext().getParent(), ChartSeries4.class).points;
        double sum = 0.0D;
        Iterator iterator = points.iterator();

        try {
            while (iterator.hasNext()) {
                LabelLayoutBase point = (LabelLayoutBase) iterator.next();
                sum += this.isBarType() ? point.getCategoryValue() : point.getValue();
            }
        } finally {
            // The iterator is disposed even when summing throws.
            if (TypeHelper.implementsType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // An empty series gives 0 / 0, which is NaN.
        return sum / (double) points.size();
    }

    @Override
    protected double getBaseWidth() {
        GenericList points = TypeHelper.cast(this.getContext().getParent(), ChartSeries4.class).points;
        double mean = this.getCenter();
        double sum = 0.0D;

        for (int i = 0; i < points.size(); ++i) {
            // Values 2, 4 and 6 have mean 4 and squared deviations summing to 8, so the result is
            // sqrt(8 / 2) = 2.
            sum += MathUtils.pow((this.isBarType() ? ((LabelLayoutBase) points.get_Item(i)).getCategoryValue() : ((LabelLayoutBase) points.get_Item(i)).getValue()) - mean, 2.0D);
        }

        // sample standard deviation
        return MathUtils.sqrt(sum / (double) (points.size() - 1));
    }

    final void positionErrorBars() {
        AxisLabelLayoutBase categoryAxis = TypeHelper.cast(this.getParent(), ChartSeries4.class).getChartGroup().secondaryAxis;
        PointF origin = this.getContext().createDefaultVisual().copy();
        // Value type 3 moves the centre segment to the scaled series mean on X; other types keep
        // it at the point's own origin. Y is always the point's.
        if (this.getLineDrawer().getLineFormat().getValueType() == 3) {
            this.tertiarySegments.setOffsetX(categoryAxis.scaleAngle(this.getCenter()));
            this.tertiarySegments.setOffsetY(origin.getY());
        } else {
            this.tertiarySegments.setOffsetX(origin.getX());
            this.tertiarySegments.setOffsetY(origin.getY());
        }

        if (this.getLineDrawer().getLineFormat().getType() == 1 || this.getLineDrawer().getLineFormat().getType() == 0) {
            // Type 1 or 0 places the minus end; on a tick axis 0.5 is added, so a min of 2 is
            // scaled at 2.5, the middle of its category slot.
            this.primarySegments.setOffsetX(categoryAxis.scaleAngle(TypeHelper.isInstance(categoryAxis, TickAxisBase.class) ? this.getMin() + 0.5D : this.getMin()));
            this.primarySegments.setOffsetY(this.tertiarySegments.getOffsetY());
        }

        // Type 2 or 0 places the plus end at the max in the same way.
        if (this.getLineDrawer().getLineFormat().getType() == 2 || this.getLineDrawer().getLineFormat().getType() == 0) {
            this.secondarySegments.setOffsetX(categoryAxis.scaleAngle(TypeHelper.isInstance(categoryAxis, TickAxisBase.class) ? this.getMax() + 0.5D : this.getMax()));
            this.secondarySegments.setOffsetY(this.tertiarySegments.getOffsetY());
        }

        // All three segments are marked dirty even when the type leaves one of them unplaced.
        this.tertiarySegments.markDirty();
        this.secondarySegments.markDirty();
        this.primarySegments.markDirty();
    }

    @Override
    protected void drawContent() {
        if (this.getLineDrawer().getLineFormat().getType() == 1 || this.getLineDrawer().getLineFormat().getType() == 0) {
            // Each side is a line from the end segment's centre to the centre segment's absolute
            // position.
            this.getLineDrawer().drawLine(this.primarySegments.getCenter().copy(), new PointF(this.tertiarySegments.absoluteX(), this.tertiarySegments.absoluteY()));
            if (this.getLineDrawer().getLineFormat().hasEndCap()) {
                // The end cap is a vertical stroke 6 units long, reaching 3 above and 3 below the
                // end.
                this.getLineDrawer().drawLineCoords(this.primarySegments.absoluteX(), this.primarySegments.absoluteY() - 3.0F, this.primarySegments.absoluteX(), this.primarySegments.absoluteY() + 3.0F);
            }
        }

        if (this.getLineDrawer().getLineFormat().getType() == 2 || this.getLineDrawer().getLineFormat().getType() == 0) {
            this.getLineDrawer().drawLine(this.secondarySegments.getCenter().copy(), new PointF(this.tertiarySegments.absoluteX(), this.tertiarySegments.absoluteY()));
            if (this.getLineDrawer().getLineFormat().hasEndCap()) {
                this.getLineDrawer().drawLineCoords(this.secondarySegments.absoluteX(), this.secondarySegments.absoluteY() - 3.0F, this.secondarySegments.absoluteX(), this.secondarySegments.absoluteY() + 3.0F);
            }
        }

    }

    private boolean isBarType() {
        return ChartTypes.isChartTypeBar(this.getContext().getOwner().getChartSeries().getSeriesModel().getType());
    }

    @Override
    protected LineDrawer getLineDrawer() {
        return this.getContext().getOwner().getPrimaryLabels();
    }
}
