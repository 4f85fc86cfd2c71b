/*
 * Lays out one series as bars whose length runs along X: each point gets a ColumnLabelLayout bar
 * item, and points showing a value also get a data label and, when enabled, a leader line.
 * onBeginLayout sizes each bar from the category width and series count, while onLayout places the
 * bars, then positions each label against its bar, then runs log scaling, label adjustment and
 * connector updates.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.core.office.slides.impl.drawing.PointF;
import com.belvovio.signature.internal.core.office.slides.impl.util.TypeHelper;

/**
 * Layouts data labels.
 */
class DataLabelLayout extends ChartLayoutBase {

    /**
     * Every point yields a bar item, including points with missing values, so labelItems index i
     * matches point i; labels and leader lines are added only for points with no missing value, an
     * axis label and a shown value.
     */
    DataLabelLayout(final PlotGroup chartGroup, final ChartSeries5 series) {
        super(chartGroup, series);
        Iterator iterator = getChart().getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                SeriesPoint point = (SeriesPoint)iterator.next();
                com.belvovio.signature.internal.chart.layout.ColumnLabelLayout l = new com.belvovio.signature.internal.chart.layout.ColumnLabelLayout(point);
                labelItems.addItem(l);
                addChild(l);
                if (!point.hasMissingValue() && point.getAxisLabel() != null){
                    if(point.getAxisLabel().isShowingValue()){
                        DataLabelsElement dataLabel = new DataLabelsElement(l);
                        dataLabels.addItem(dataLabel);
                        addChild(dataLabel);
                        // A leader line is created when either the point's own data-label setting
                        // or the series-level leader-line format asks for one.
                        if (point.getAxisLabel().getDataLabels().getLeaderLines().getShowLeaderLines() ||
                                series.getSeriesModel().getChartFormat().getLeaderLineFormat().getShowLeaderLines()) {
                            ShapePathBuilder2 leaderLine = new ShapePathBuilder2(point);
                            leaderLines.addItem(leaderLine);
                            addChild(leaderLine);
                        }
                    }
                }
            }
        } finally {
            // Runs even when building an item throws, and disposes the iterator only if it
            // implements IDisposable.
            if (TypeHelper.isOfType(iterator,
                    com.belvovio.signature.internal.core.office.slides.ms.System.IDisposable.class)) {
                ((com.belvovio.signature.internal.core.office.slides.ms.System.IDisposable) iterator).dispose();
            }
        }

        createConnectors();
    }

    @Override 
    protected void onBeginLayout(LayoutSize availableSize) {
        setWidth(availableSize.getWidth());
        setHeight(availableSize.getHeight());
        ValueAxisBase valueScalableAxis = (ValueAxisBase)TypeHelper.cast(getChartGroup().secondaryAxis, ValueAxisBase.class);              
        for (int i = 0; i < labelItems.size(); i++) {
            com.belvovio.signature.internal.chart.layout.ColumnLabelLayout item = (com.belvovio.signature.internal.chart.layout.ColumnLabelLayout)labelItems.getItem(i);
            // A bar with a missing value, or a NaN length on a logarithmic value axis, is still
            // laid out at the full available size and then hidden.
            if (item.getOwner().hasMissingValue() || (valueScalableAxis.getAxis().getScale().isLogarithmic() && com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtil.isNaN(item.getWidth4()))) {
                labelItems.getItem(i).layout(availableSize);
                labelItems.getItem(i).setVisible(false);
            }
            else  {
                // Bar thickness divides the category width by the series count less the shared
                // overlap plus the gap: width 100, three series, overlap 0.5 and gap 1.5 give a
                // divisor of 3 − 1 + 1.5 = 3.5, so about 28.6.
                float height = (float)(getCategoryWidth() / 
                        (getChartGroup().series.size() - getOverlapRatio() * (getChartGroup().series.size() - 1) + getGapRatio()));
                item.layout(new LayoutSize(item.calculateBarLength(availableSize), height));
            }
        }

        resetLayout(availableSize);
    }

    @Override
    protected void onLayout(LayoutSize availableSize) {
        // Order matters: invokeLayout reads the bar offsets that arrangeItems sets, and connectors
        // are updated only after label positions are adjusted.
        arrangeItems();
        invokeLayout(availableSize);
        applyLogScale();               
        adjustLabelPositions();
        updateConnectors();
        for (ShapeNode child : getChildren()) {
            child.markDirty();
        }

    }

    private void invokeLayout(LayoutSize availableSize) {
        float margin = 4;
        for (int i = 0; i < dataLabels.size(); i++) {
            com.belvovio.signature.internal.chart.layout.ColumnLabelLayout c = (com.belvovio.signature.internal.chart.layout.ColumnLabelLayout)TypeHelper.cast(dataLabels.getItem(i), DataLabelsElement.class).getChartElement();
            LabelLayout l = dataLabels.getItem(i);
            // Codes 2, 3, 4 and 6 align the label against its bar, with the side for 3, 4 and 6
            // chosen by isVisibleOnAxis; any other code leaves the label's X offset unchanged.
            switch (c.getOwner().getAxisLabel().getLabelPlacement()) {
                // Code 2 centres: a bar at 10 with width 40 and a label of width 20 gives 10 + 20
                // − 10 = 20.
                case 2:
                    l.setOffsetX((c.getOffsetX() + c.getWidth5() / 2 - l.getWidth5() / 2));
                    break;
                case 3:
                    if (!c.isVisibleOnAxis())
                    {
                        l.setOffsetX((c.getOffsetX() + c.getWidth5() - l.getWidth5()));
                        break;
                    }

                    l.setOffsetX(c.getOffsetX());
                    break;
                case 4:
                    if (!c.isVisibleOnAxis())
                    {
                        l.setOffsetX(c.getOffsetX());
                        break;
                    }

                    l.setOffsetX((c.getOffsetX() + c.getWidth5() - l.getWidth5()));
                    break;
                case 6:
                    if (!c.isVisibleOnAxis())
                    {
                        l.setOffsetX((c.getOffsetX() - l.getWidth5()));
                        break;
                    }

                    l.setOffsetX((c.getOffsetX() + c.getWidth5()));
                    break;
                
            }

            // A label wider than its bar, unless its code is 6, is moved to end 4 units before the
            // bar's start, or, when the bar is visible on the axis, to begin 4 units after it.
            if (l.getWidth5() > c.getWidth5() && c.getOwner().getAxisLabel().getLabelPlacement() != 6) {
                if (!c.isVisibleOnAxis())
                    l.setOffsetX((c.getOffsetX() - l.getWidth5() - margin));
                else 
                    l.setOffsetX((c.getOffsetX() + margin));
            }

            l.setOffsetY((c.getOffsetY() + c.getHeight5() / 2 - l.getHeight5() / 2));
            FloatRectangle bounds = new FloatRectangle(-((BoundingBox)availableSize).getCenterX(), -((BoundingBox)availableSize).getCenterY(),
                    findParentLayout().getWidth5(), findParentLayout().getHeight5());
            // These three checks each negate a second offset; when the primary axis is reversed
            // and the reversed-type condition also holds, the two Y negations cancel out.
            if (getChartGroup().secondaryAxis.getAxis().getScale().isPlotOrderReversed())
            {
                l.setOffsetX2(-l.getOffsetX2());
            }

            if (getChartGroup().primaryAxis.getAxis().getScale().isPlotOrderReversed())
            {
                l.setOffsetY2(-l.getOffsetY2());
            }

            if (ChartTypes.isReversedType(getChart().getSeriesModel().getType()) && !c.isVisibleOnAxis())
            {
                l.setOffsetY2(-l.getOffsetY2());
            }

            // transformPoint maps the offset into the bounds rectangle, and the result replaces
            // both offsets.
            PointF position = l.transformPoint(new PointF(l.getOffsetX(), l.getOffsetY()), bounds.copy()).copy();
            l.setOffsetX(position.getX());
            l.setOffsetY(position.getY());

        }
    }

    private void arrangeItems() {
        float categoryWidth = getCategoryWidth();

        for (int i = 0; i < labelItems.size(); i++) {
            com.belvovio.signature.internal.chart.layout.ColumnLabelLayout c = (com.belvovio.signature.internal.chart.layout.ColumnLabelLayout)labelItems.getItem(i);
            if (!c.isVisibleOnAxis())
            {
                // X comes from scaling the bar's value through the secondary axis; when visible on
                // the axis, the bar's width is subtracted so it ends at that point rather than
                // starting there.
                labelItems.getItem(i).setOffsetX(getChartGroup().secondaryAxis.scaleAngle(c.getWidth4()));
            }
            else 
            {
                labelItems.getItem(i).setOffsetX((getChartGroup().secondaryAxis.scaleAngle(c.getWidth4()) - labelItems.getItem(i).getWidth5()));
            }

            float labelGap = c.getHeight5() * getOverlapRatio();
            // Category width 100, item 2, bar height 20, gap 1.5, overlap 0.25 and series index 1
            // give 200 + 15 + 15 = 230; when not between categories, 50 is subtracted, giving 180.
            float tick = categoryWidth * i + c.getHeight5() * getGapRatio() / 2 + 
                    getChartGroup().series.indexOf(this) * (c.getHeight5() - labelGap);
            if (!getChartGroup().primaryAxis.getAxis().isBetweenCategories())
            {
                tick -= categoryWidth / 2;
            }

            // Without reversed plot order the position is mirrored as height − tick − bar height.
            if (!getChartGroup().primaryAxis.getAxis().getScale().isPlotOrderReversed())
            {
                tick = getHeight5() - tick - c.getHeight5();
            }

            c.setOffsetY(tick);
        }
    }

    protected final float getCategoryWidth() {
        // Category width comes from the primary axis cast to CategoryAxisLayout2 when it is an
        // AxisScaleBase, and otherwise cast to StackedBarLayout.
        if (TypeHelper.isInstanceOf(getChartGroup().primaryAxis, AxisScaleBase.class))
        {
            return TypeHelper.<CategoryAxisLayout2>cast(getChartGroup().primaryAxis, CategoryAxisLayout2.class).getCategoryWidth();
        }
        
        return TypeHelper.<StackedBarLayout>cast(getChartGroup().primaryAxis, StackedBarLayout.class).getCategoryWidth();
    }
    

}
