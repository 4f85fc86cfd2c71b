/*
 * Lays out and paints a chart's plot area. It derives the plot rectangle from the chart area and
 * legend, lets SeriesGroup size the axes, and builds or reuses one layout per pair of axis
 * indexes. It gives every cached layout the largest margins any of them needs, draws the plot
 * frame, and then paints each non-empty series inside its own clip group. buildLayout changes
 * plotArea, the margin fields and the cache as it runs, and getPlotArea reports the plot area as
 * left afterwards.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class PlotAreaLayout {
    private SeriesGroup seriesGroup;
    private ChartTitle chart;
    private RenderContext5 context;
    private EmfPlusPoint plotArea;
    private EmfPlusPoint chartArea;
    /**
     * Margins start at zero and only grow, each taking the largest value any series layout reports
     * in buildLayout.
     */
    private float leftMargin;
    private float rightMargin;
    private float topMargin;
    private float bottomMargin;
    /**
     * Maps a boxed seriesKey to the GraphicsCanvas used for it, so series sharing both axis
     * indexes share one layout.
     */
    private HashMap layouts = new HashMap();

    PlotAreaLayout(ChartTitle chart, RenderContext5 context,
            EmfPlusPoint chartArea) {
        this.chart = chart;
        this.seriesGroup = chart.getChartData();
        this.chartArea = chartArea;
        this.plotArea = LayoutHelper.computeBounds(chartArea,
                this.seriesGroup.getLegend(), context);
        this.context = context;
    }

    final ClipGroup buildLayout() throws Exception {
        ClipGroup group = new ClipGroup();
        this.context.appendElement(group);
        // bounds is only handed to layoutSeries for the axis areas; the per-series layouts below
        // are still built from plotArea.
        EmfPlusPoint bounds = this.plotArea;
        // With a legend at height anchor 0 and no title style, the width grows by two paddings,
        // for example 300 + 2 × 8 = 316, and the height depends on whether the title takes space.
        if (isDefaultLegendAnchor() && this.chart.getTitleStyle() == null) {
            float width = this.plotArea.getWidth()
                    + (this.context.getTextMetrics().padding * 2.0f);
            boolean titleAtEdge = (this.chart.getTitleText() == null
                    || (this.chart.getTitleText().getPosition() != 1
                            && this.chart.getTitleText().getPosition() != 4))
                    ? false
                    : true;
            boolean titleReservesSpace = (this.chart.getTitleFormat() == null
                    || this.chart.getTitleDeleted()
                    || this.chart.getTitleFormat().getOverlay())
                            ? false
                            : true;
            // A title at position 1 or 4, or a title format that is present, not deleted and not
            // an overlay, confines the bounds to the chart area inset by half a padding, with
            // plotArea as the fallback when they do not overlap. Otherwise the height is the chart
            // area's height less four paddings.
            if (titleAtEdge || titleReservesSpace) {
                float inset = this.context.getTextMetrics().padding / 2.0f;
                EmfPlusPoint inflated = EmfPlusPoint
                        .inflate(this.chartArea, -inset, -inset);
                bounds = EmfPlusPoint.intersect(inflated, this.plotArea);
                if (bounds.isEmpty()) {
                    bounds = this.plotArea;
                }
                bounds = new EmfPlusPoint(bounds.getX(), bounds.getY(),
                        width, bounds.getHeight());
            } else {
                bounds = new EmfPlusPoint(bounds.getX(), bounds.getY(),
                        width,
                        this.chartArea.getHeight()
                                - (this.context.getTextMetrics().padding * 4.0f));
            }
        } else {
            // Only when the first series has type 14 is the height reduced by computeLabelShift of
            // the current bounds.
            if (this.seriesGroup.hasPieSeries()) {
                bounds = EmfPlusPoint.inflate(bounds, 0.0f,
                        -PieSeriesLayout2.computeLabelShift(
                                bounds.getWidth(), bounds.getHeight()));
            }
        }
        this.seriesGroup.layoutSeries(bounds, this.context);
        // Probes each series that getOrCreateLayout would give a CartesianLayout (no markers; not
        // radial, area or pie) for label overflow. A positive overflow moves plotArea left by that
        // amount; otherwise the probe layout is cached for reuse.
        if (isDefaultLegendAnchor()) {
            Iterator it = this.seriesGroup.getSeries().iterator();
            while (it.hasNext()) {
                ChartSeries3 series = (ChartSeries3) it.next();
                if (!series.hasMarkers()) {
                    int chartType = series.getChartType();
                    if (!isRadialType(chartType) && !isAreaType(chartType)
                            && !isPieType(chartType)) {
                        CartesianLayout cartesianLayout = new CartesianLayout(
                                this.chart, (DualValueProvider) series,
                                this.context, this.plotArea,
                                isDefaultLegendAnchor());
                        float overflowAdjustment = cartesianLayout
                                .getOverflowAdjustment();
                        if (overflowAdjustment > 0.0f) {
                            // Shift the plot area left and lay out again
                            this.layouts.clear();
                            this.plotArea = new EmfPlusPoint(
                                    this.plotArea.getX() - overflowAdjustment,
                                    this.plotArea.getY(),
                                    this.plotArea.getWidth(),
                                    this.plotArea.getHeight());
                        } else {
                            Long key = seriesKey(series);
                            this.layouts.put(key, cartesianLayout);
                        }
                    }
                }
            }
        }
        // Every non-empty series gets or creates its layout here, and each margin becomes the
        // largest any layout asks for.
        Iterator it2 = this.seriesGroup.getSeries().iterator();
        while (it2.hasNext()) {
            ChartSeries3 series = (ChartSeries3) it2.next();
            if (series.getPoints().size() != 0) {
                GraphicsCanvas layout = getOrCreateLayout(series);
                this.leftMargin = Math.max(this.leftMargin,
                        layout.getLeftMargin());
                this.rightMargin = Math.max(this.rightMargin,
                        layout.getRightMargin());
                this.topMargin = Math.max(this.topMargin,
                        layout.getTopMargin());
                this.bottomMargin = Math.max(this.bottomMargin,
                        layout.getBottomMargin());
            }
        }
        // Each cached layout, including one cached only by the probe above, receives the same four
        // margins, so all series share one inner rectangle.
        Iterator it3 = this.layouts.entrySet().iterator();
        while (it3.hasNext()) {
            GraphicsCanvas layout = (GraphicsCanvas) ((Map.Entry) it3.next())
                    .getValue();
            layout.addRectangle(this.leftMargin, this.rightMargin,
                    this.topMargin, this.bottomMargin);
        }
        ShapeStyleBase plotStyle;
        // A lone series of radial type (7, 8, 9 or 12) uses the single-series style; any other set
        // of series uses the titled or default plot style, depending on whether a title style
        // exists.
        if (this.seriesGroup.getSeries().size() != 1
                || !isRadialType(
                        ((ChartSeries3) this.seriesGroup.getSeries().get(0))
                                .getChartType())) {
            if (this.chart.getTitleStyle() != null) {
                plotStyle = this.context.getTextMetrics().getTitledPlotStyle();
            } else {
                plotStyle = this.context.getTextMetrics().getDefaultPlotStyle();
            }
        } else {
            plotStyle = this.context.getTextMetrics().getSingleSeriesStyle();
        }
        // With a title style the frame covers the whole plot area from the origin. Otherwise it is
        // inset by the margins: a 400 by 300 plot with left 30, right 10, top 5 and bottom 20
        // gives a frame at (30, 5) sized 360 by 275.
        EmfPlusPoint frameBounds = this.chart.getTitleStyle() != null
                ? new EmfPlusPoint(0.0f, 0.0f,
                        this.plotArea.getWidth(), this.plotArea.getHeight())
                : new EmfPlusPoint(this.leftMargin, this.topMargin,
                        this.plotArea.getWidth()
                                - (this.leftMargin + this.rightMargin),
                        this.plotArea.getHeight()
                                - (this.topMargin + this.bottomMargin));
        EmfPlusPathData frame = EmfPlusPathData.fromRectangle(frameBounds);
        LayoutHelper.applyDefaultFrame(frame,
                this.seriesGroup.getOrCreateShapeProps(), null, plotStyle, 1);
        this.context.currentElement().appendPath(frame);
        // Each non-empty series is painted in its own clip group, clipped to the layout's clip
        // bounds unless those are empty. The layout's path is ended and flushed before painting
        // and begun again after, and the clip group is popped before finishPaint.
        Iterator it4 = this.seriesGroup.getSeries().iterator();
        while (it4.hasNext()) {
            ChartSeries3 series = (ChartSeries3) it4.next();
            if (series.getPoints().size() != 0) {
                GraphicsCanvas layout = getOrCreateLayout(series);
                layout.endPath();
                layout.flushPath();
                ClipGroup clipGroup = new ClipGroup();
                EmfPlusPoint clipBounds = layout.getClipBounds();
                if (!clipBounds.isEmpty()) {
                    clipGroup.addPath(EmfPlusPathData
                            .fromRectangle(layout.getClipBounds()));
                }
                this.context.appendElement(clipGroup);
                series.paintLayer(layout, this.context);
                this.context.popElement();
                series.finishPaint();
                layout.beginPath();
            }
        }
        // The whole group is translated by the plot area's x and y, which include any left shift
        // from the overflow probe.
        Matrix transform = new Matrix();
        group.addTransform(transform);
        group.getTransform().translate(this.plotArea.getX(),
                this.plotArea.getY());
        this.context.popElement();
        return group;
    }

    /**
     * Picks the layout by chart type in a fixed order: radial types give PlaneLayout, type 5
     * PolarPlane, types 13 and 14 PieSeriesLayout2. After that, series with markers get
     * PerspectiveAxisLayout and the rest CartesianLayout, and the result is cached under the
     * series key.
     */
    private GraphicsCanvas getOrCreateLayout(ChartSeries3 series) throws Exception {
        Long key = seriesKey(series);
        GraphicsCanvas layout = (GraphicsCanvas) this.layouts.get(key);
        if (layout != null) {
            return layout;
        }
        if (isRadialType(series.getChartType())) {
            layout = new PlaneLayout(this.chart,
                    this.context, this.plotArea, this.chartArea.getSize(),
                    isDefaultLegendAnchor());
        } else {
            if (isAreaType(series.getChartType())) {
                layout = new PolarPlane((DualValueProvider) series,
                        this.context, this.plotArea, isDefaultLegendAnchor());
            } else {
                if (isPieType(series.getChartType())) {
                    layout = new PieSeriesLayout2(this.chart,
                            (TripleValueProvider) series, this.context,
                            this.plotArea, isDefaultLegendAnchor());
                } else {
                    if (series.hasMarkers()) {
                        layout = new PerspectiveAxisLayout(
                                this.chart, (TripleValueProvider) series,
                                this.context, this.plotArea,
                                isDefaultLegendAnchor());
                    } else {
                        layout = new CartesianLayout(this.chart,
                                (DualValueProvider) series, this.context,
                                this.plotArea, isDefaultLegendAnchor());
                    }
                }
            }
        }
        this.layouts.put(key, layout);
        return layout;
    }

    // Packs the indexes of both axes into one key.
    private static long seriesKey(ChartSeries3 series) {
        // Series without visible values all share key 0; otherwise, for example, base indexes 1
        // and 2 give (1 << 32) + 2 = 4294967298.
        if (!series.hasVisibleValues()) {
            return 0L;
        }
        DualValueProvider values = (DualValueProvider) series;
        return ((long) values.getFirstValue().getBaseIndex() << 32)
                + values.getSecondValue().getBaseIndex();
    }

    private static boolean isRadialType(int chartType) {
        switch (chartType) {
        case 7:
        case 8:
        case 9:
        case 12:
            return true;
        default:
            return false;
        }
    }

    private static boolean isAreaType(int chartType) {
        switch (chartType) {
        case 5:
            return true;
        default:
            return false;
        }
    }

    private static boolean isPieType(int chartType) {
        switch (chartType) {
        case 13:
        case 14:
            return true;
        default:
            return false;
        }
    }

    final EmfPlusPoint getPlotArea() {
        return this.plotArea;
    }

    /**
     * False when there is no legend; true only for a legend whose height anchor is 0.
     */
    private boolean isDefaultLegendAnchor() {
        return this.seriesGroup.getLegend() != null
                && this.seriesGroup.getLegend().getHeightAnchor() == 0;
    }

}
