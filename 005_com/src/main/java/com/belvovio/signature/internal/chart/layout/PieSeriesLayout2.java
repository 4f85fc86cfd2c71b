/*
 * Lays out and draws a series as one filled outline whose vertices are point shapes. The
 * constructor creates two shapes per data point, a data label for each visible point label, and a
 * leader line for labels that show leader lines. onBeginLayout sizes these children. onLayout
 * positions the first half of the shapes from the axes, mirrors them onto the second half as a
 * baseline, then places labels and decides leader lines. onPending joins every shape centre into
 * one polygon for the chart's series and point-label drawing. After construction the points list
 * holds twice as many entries as the chart has points, and the positioning relies on that.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.core.drawing.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.core.lang.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import java.util.Iterator;

class PieSeriesLayout2 extends ChartSeries4 {

    /**
     * Each shape is kept in a typed list and also registered as a child, which is how onLayout's
     * dirty pass reaches it. Labels are created only for points whose axis label exists and is
     * visible.
     */
    PieSeriesLayout2(PlotGroup chartGroup, ChartSeries5 source) {
        super(chartGroup, source);
        Iterator iterator = this.getChart().getPoints().iterator();

        try {
            while(iterator.hasNext()) {
                SeriesPoint point = (SeriesPoint)iterator.next();
                LabelLayoutBase shape = new DefaultShapeSizeFactory(point);
                this.points.addItem(shape);
                this.addChild(shape);
                if (point.getAxisLabel() != null && point.getAxisLabel().isVisible()) {
                    DataLabelsElement label = new DataLabelsElement(shape);
                    shape.setPointInfo(label);
                    this.dataLabels.addItem(label);
                    this.addChild(label);
                    // The leader line is skipped only when neither the point's own label extension
                    // nor the series-level label extension turns leader lines on. If either is on,
                    // the line is created and linked to the shape as its label placement.
                    if (!point.getAxisLabel().getDataLabels().getExtension().getShowLeaderLines() && !source.getSeriesModel().getLabelSettings().getLabelExtension().getShowLeaderLines()) {
                        continue;
                    }

                    ShapePathBuilder2 dataSeriesFormat = new ShapePathBuilder2(point);
                    shape.setLabelPlacement(dataSeriesFormat);
                    this.dataSeriesFormats.addItem(dataSeriesFormat);
                    this.addChild(dataSeriesFormat);
                }
            }
        } finally {
            // The iterator is disposed only if it implements Disposable, and in a finally block,
            // so disposal also happens when a point throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        // Every point is added a second time: the first half of the list forms one edge
        // of the outline and the mirrored second half the other edge.
        iterator = this.getChart().getPoints().iterator();

        try {
            while(iterator.hasNext()) {
                SeriesPoint point = (SeriesPoint)iterator.next();
                DefaultShapeSizeFactory shape = new DefaultShapeSizeFactory(point);
                this.points.addItem(shape);
                this.addChild(shape);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

    }

    /**
     * Sizes children before the series is measured: point shapes at zero size, each data label at
     * its own label size, and leader lines at the full final size. measure runs after all three
     * passes.
     */
    @Override
    protected void onBeginLayout(LayoutSize finalSize) {
        Iterator iterator = this.points.iterator();

        try {
            while(iterator.hasNext()) {
                LabelLayoutBase shape = (LabelLayoutBase)iterator.next();
                shape.layout(new LayoutSize(0.0F, 0.0F));
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        iterator = this.dataLabels.iterator();

        try {
            while(iterator.hasNext()) {
                LabelLayout label = (LabelLayout)iterator.next();
                label.layout(label.getLabelSize());
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        iterator = this.dataSeriesFormats.iterator();

        try {
            while(iterator.hasNext()) {
                ShapePathBuilder2 dataSeriesFormat = (ShapePathBuilder2)iterator.next();
                dataSeriesFormat.layout(finalSize);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        this.measure(finalSize);
    }

    @Override
    protected void onLayout(LayoutSize finalSize) {
        // The order matters. positionSlices sets the shape offsets that resetLayout reads to place
        // labels, and markMeasured then uses both shape and label positions to decide leader
        // lines, overriding the flag resetLayout set. Every child is then marked dirty.
        this.positionSlices();
        this.resetLayout(finalSize);
        this.markMeasured();
        this.refreshErrorBars();
        ShapeNode[] children;
        int count = (children = this.getChildren()).length;

        for(int index = 0; index < count; ++index) {
            ShapeNode child = children[index];
            child.markDirty();
        }

    }

    /**
     * sideWidth is the category spacing. With an axis length of 400 and 5 tick labels it is 400/5
     * = 80 when values sit between ticks, and 400/4 = 100 otherwise. Only the first half of the
     * points list is walked; index i also writes its mirror at size-1-i.
     */
    protected final void positionSlices() {
        boolean isBetween = this.getChartGroup().secondaryAxis.getAxis().isBetween();
        double sideWidth = this.getChartGroup().secondaryAxis.getLength() / (isBetween ? this.getChartGroup().secondaryAxis.tickLabelItems.size() : this.getChartGroup().secondaryAxis.tickLabelItems.size() - 1);
        ValueAxisBase valueAxis = TypeHelper.cast(this.getChartGroup().primaryAxis, ValueAxisBase.class);

        for(int i = 0; i < this.points.size() / 2; ++i) {
            // On a logarithmic value axis, a NaN value becomes 0 before it is scaled.
            if (valueAxis.getAxis().getScaling().isLogarithmic() && DoubleUtil.isNaN(this.points.get_Item(i).getWidth4())) {
                this.points.get_Item(i).setWidth(0.0D);
            }

            // Example with sideWidth 80: i = 1 gives x 80, the between or data-table shift moves
            // it to 120, and a reversed axis of length 400 turns that into 280.
            this.points.get_Item(i).setOffsetX((float)sideWidth * i);
            
            if (isBetween || this.getChart().getChart().getPlotArea().hasDataTable()) {
                this.points.get_Item(i).setOffsetX(this.points.get_Item(i).getOffsetX() + (float)(sideWidth / 2.0D));
            }

            if (this.getChartGroup().secondaryAxis.getAxis().getScaling().isPlotOrderReversed()) {
                this.points.get_Item(i).setOffsetX(this.getChartGroup().secondaryAxis.getLength() - this.points.get_Item(i).getOffsetX());
            }

            // On a scaled category axis the x value replaces the computed offset. When that value
            // is NaN, the loop moves on without setting y or the mirror for this point.
            if (TypeHelper.isType(this.getChartGroup().secondaryAxis, AxisScaleBase.class)) {
                if (DoubleUtil.isNaN(this.points.get_Item(i).getOwner().getXValue())) {
                    continue;
                }

                this.points.get_Item(i).setOffsetX(this.getChartGroup().secondaryAxis.scaleAngle(this.points.get_Item(i).getOwner().getXValue()));
            }

            this.points.get_Item(i).setOffsetY(this.getChartGroup().primaryAxis.scaleAngle(this.points.get_Item(i).getWidth4()));
            // The mirror shape shares x and forms the bottom edge. For a bar or area series after
            // the first, it takes the previous series' point i y, stacking the outline on it;
            // otherwise it sits at the value-axis origin. The previous series' offsets are read as
            // they stand.
            this.points.get_Item(this.points.size() - 1 - i).setOffsetX(this.points.get_Item(i).getOffsetX());
            int seriesIndex = this.getChartGroup().series.indexOf(this);
            if (seriesIndex > 0 && (ChartTypes.isBarType(this.getChart().getSeriesModel().getType()) || ChartTypes.isAreaType(this.getChart().getSeriesModel().getType()))) {
                this.points.get_Item(this.points.size() - 1 - i).setOffsetY(this.getChartGroup().series.get_Item(seriesIndex - 1).points.get_Item(i).getOffsetY());
            } else {
                this.points.get_Item(this.points.size() - 1 - i).setOffsetY(this.getChartGroup().primaryAxis.getOrigin());
            }
        }

    }

    /**
     * Centres each data label on its slice. finalSize must be a BoundingBox, because it is cast
     * without a check.
     */
    private void resetLayout(LayoutSize finalSize) {
        for(int i = 0; i < this.dataLabels.size(); ++i) {
            DefaultShapeSizeFactory slice = (DefaultShapeSizeFactory)TypeHelper.cast(this.dataLabels.get_Item(i), DataLabelsElement.class).getChartElement();
            LabelLayout label = this.dataLabels.get_Item(i);
            new PointF();
            PointF sliceCenter;
            // The anchor y is the midpoint between the shape and its base. The base is the
            // value-axis origin for other chart types and the mirrored shape for bar and area, so
            // a shape at y 100 over a base at 300 gives 200.
            if (!ChartTypes.isBarType(this.getChart().getSeriesModel().getType()) && !ChartTypes.isAreaType(this.getChart().getSeriesModel().getType())) {
                sliceCenter = new PointF(slice.getOffsetX(), (this.getChartGroup().primaryAxis.getOrigin() + slice.getOffsetY()) / 2.0F);
            } else {
                sliceCenter = new PointF(slice.getOffsetX(), (this.points.get_Item(this.points.size() - 1 - this.points.indexOf(slice)).getOffsetY() + slice.getOffsetY()) / 2.0F);
            }

            // Shifting by half the label size turns the centre into the label's top-left corner.
            sliceCenter.setX(sliceCenter.getX() - label.getWidth5() / 2.0F);
            sliceCenter.setY(sliceCenter.getY() - label.getHeight5() / 2.0F);
            BoundingBox box = (BoundingBox)finalSize;
            FloatRectangle bounds = new FloatRectangle(-box.getLeft(), -box.getTop(), this.getContainer().getWidth5(), this.getContainer().getHeight5());
            // The point returned for the bounds may differ from the requested one; when it does,
            // the slice's leader line is flagged as closed.
            PointF pt = label.transformPoint(sliceCenter.copy(), bounds.copy()).copy();
            if (slice.getLabelPlacement() != null) {
                slice.getLabelPlacement().setClosed(PointF.areNotEqual(pt, sliceCenter));
            }

            label.setOffsetX(pt.getX());
            label.setOffsetY(pt.getY());
            label.markDirty();
        }

    }

    /**
     * Decides for each leader line whether it is drawn. Each leader line is paired with the data
     * label of the slice it was created for.
     */
    private void markMeasured() {
        for(int i = 0; i < this.dataLabels.size(); ++i) {
            DataLabelsElement labelArea = (DataLabelsElement)this.dataLabels.get_Item(i);
            DefaultShapeSizeFactory slice = (DefaultShapeSizeFactory)labelArea.getChartElement();
            ShapePathBuilder2 lineInfo = slice.getLabelPlacement();
            // Labels whose slice has no leader line are skipped.
            if (lineInfo == null) {
                continue;
            }
            PointF defpt = new PointF();
            // For other chart types, the anchor point is passed to the visual that
            // slice.createVisual returns. For bar and area it is the same midpoint resetLayout
            // used.
            if (!ChartTypes.isBarType(this.getChart().getSeriesModel().getType()) && !ChartTypes.isAreaType(this.getChart().getSeriesModel().getType())) {
                slice.createVisual(labelArea).setLocation(defpt);
            } else {
                defpt = new PointF(slice.getOffsetX(), (this.points.get_Item(this.points.size() - 1 - this.points.indexOf(slice)).getOffsetY() + slice.getOffsetY()) / 2.0F);
            }

            // The line ends at the label's bottom edge when the anchor x lies outside the label's
            // horizontal span, and at its centre line otherwise. A label at x 50 with width 40
            // spans 50 to 90, so an anchor at 100 uses the bottom edge and one at 70 the centre
            // line.
            PointF[] labelLine = labelArea.absoluteX() > defpt.getX() || labelArea.absoluteX() + labelArea.getWidth5() < defpt.getX() ? labelArea.getBottomEdge() : labelArea.getCenterLine();
            PointF[] p = new PointF[]{defpt};
            // The flag is true only if connectPoints succeeds, the label bounds do not intersect
            // the slice bounds, and the line reports itself visible.
            lineInfo.setClosed(lineInfo.connectPoints(labelArea.getBounds().copy(), p, labelLine) && !labelArea.getBounds().intersects(slice.getBounds().copy()) && lineInfo.isVisible2());
        }

    }

    /**
     * The polygon follows the points list order, going out along the values and back along the
     * baseline. The render switch gets the parent's absolute rectangle and is closed in finally,
     * even when drawing throws.
     */
    @Override
    protected void onPending() {
        PointF[] pts = this.collectPoints();
        DrawingPath dp = new DrawingPath();
        ChartContext chart = this.getChart().getChart();
        FloatRectangle vs = new FloatRectangle(this.getParent().absoluteX(), this.getParent().absoluteY(), this.getParent().getWidth5(), this.getParent().getHeight5());
        RenderSwitch rs = new RenderSwitch(chart);
        rs.setBounds(vs.copy());

        try {
            dp.appendPolygon(pts);
            this.getChart().drawSeriesLabel(dp);
            this.getChart().drawPointLabel(dp);
        } finally {
            rs.close();
        }

    }

    /**
     * Each shape centre is copied before it is stored, and the array keeps the points list order.
     */
    private PointF[] collectPoints() {
        GenericList list = new GenericList<>();
        Iterator iterator = this.points.iterator();

        try {
            while(iterator.hasNext()) {
                LabelLayoutBase point = (LabelLayoutBase)iterator.next();
                list.addItem(point.getCenter().copy());
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable)iterator).dispose();
            }

        }

        return (PointF[])list.toArray(new PointF[0]);
    }
}
