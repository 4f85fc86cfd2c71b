/*
 * Draws each non-empty series of a line chart type. It asks the canvas for the series' point
 * handles and path types and splits them into segments. For each segment it draws a line, a fill
 * or both, as the chart's subtype decides. Labels are built from the whole handle array of each
 * series, and trendlines are added once after all series.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class LineSeriesRenderer extends FrameRenderer
{
    private LineChartType series;
    
    public LineSeriesRenderer(final ChartSeries3 like) {
        super(like);
        this.series = (LineChartType)like;
    }
    
    @Override
    protected final void process(final GraphicsCanvas graphicsTracker, final RenderContext5 deviceAdapter) throws Exception {
        for (final ChartSeries series : (ArrayList<ChartSeries>) this.series.getPoints()) {
            if (series.getValueData().isEmpty()) {
                continue;
            }
            // Prepare runs once for each non-empty series, before that series' handles are read.
            this.getLayoutHelper().prepare(graphicsTracker, deviceAdapter);
            final long[] pathHandles = graphicsTracker.getPathHandles(series);
            final int[] pathTypes = graphicsTracker.getPathTypes(series);
            // Kinds 4 and 5 are smoothed unless the series sets smoothing itself
            final int defaultSmooth = (this.series.getChartKind() == 4 || this.series.getChartKind() == 5) ? 1 : 0;
            // A series' own smoothing setting wins when it is set; for example, kind 4 with
            // smoothing set to false draws straight lines.
            final boolean smooth = (defaultSmooth != 0 && !series.isSmoothSet()) || (series.getSmooth() && series.isSmoothSet());
            for (final long[] array : LayoutHelper.buildSegments(pathHandles, pathTypes)) {
                if (this.series.hasLines()) {
                	LineSeriesRenderer2.drawPath(array, true, deviceAdapter, series, false, smooth);
                }
                if (this.series.hasFill()) {
                    LayoutHelper.applyCharacterOffsets(array, deviceAdapter, series);
                }
            }
            this.addElement(LeaderLabel.create(this.getContext(), series, pathHandles));
        }
        TrendlineBuilder.addTrendlines(this.series, graphicsTracker, deviceAdapter);
    }
    
    @Override
    protected final SlotFrame createPaintOp(final int index, final ChartSeries4 chartSeries4, final ItemGroupLayout itemGroupLayout, final RenderContext5 deviceAdapter) throws Exception {
        return ShapeUtils.createLineFrame(true, this.series.hasFill(), index, chartSeries4, itemGroupLayout.getInitialGap(), deviceAdapter);
    }
}
