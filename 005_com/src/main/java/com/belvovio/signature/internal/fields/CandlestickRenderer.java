/*
 * Draws an open-high-low-close chart from the series of the chart type passed in at construction.
 * process first assigns each series to the open, high, low or close slot and caches its packed
 * points from the canvas. It then sizes the bars, paints the high-low range when both exist, adds
 * one candle per point when open and close exist, draws every filled slot as a line series, and
 * finally adds trendlines. The slot fields are the state every later step reads, so assignment
 * must finish before any drawing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Metrics;
import java.util.ArrayList;

final class CandlestickRenderer extends FrameRenderer
{
    private CandlestickChartType chartType;
    private ChartSeries openSeries;
    private ChartSeries highSeries;
    private ChartSeries lowSeries;
    private ChartSeries closeSeries;
    /**
     * Packed points, one per data point: the low 32 bits hold the x coordinate as float bits, and
     * Metrics.getY extracts the y.
     */
    private long[] openValues;
    private long[] highValues;
    private long[] lowValues;
    private long[] closeValues;
    private float barWidth;
    private static final ElementNameTable OHLC_NAMES;
    
    /**
     * The argument must be a CandlestickChartType, or the cast throws ClassCastException.
     */
    public CandlestickRenderer(final ChartSeries3 like) {
        super(like);
        this.chartType = (CandlestickChartType)like;
    }
    
    @Override
    protected final void process(final GraphicsCanvas graphicsCanvas, final RenderContext5 renderContext5) throws Exception {
        this.getLayoutHelper().prepare(graphicsCanvas, renderContext5);
        // With four or more series, unnamed ones take the slot of their list position, otherwise
        // the slot of their own index; for example, three unnamed series with indices 0, 2 and 3
        // fill open, low and close and leave high null.
        final boolean pointCountGreaterEqual4 = this.chartType.getPoints().size() >= 4;
        int position = 0;
        for (final ChartSeries series : (ArrayList<ChartSeries>) this.chartType.getPoints()) {
            // Series named Open/High/Low/Close are matched by name, the others by position or index
            boolean matchedByName;
            if ("Open".equals(series.getName()) || "High".equals(series.getName()) || "Low".equals(series.getName()) || "Close".equals(series.getName())) {
                switch (CandlestickRenderer.OHLC_NAMES.indexOf(series.getName())) {
                    case 0: {
                        this.openSeries = series;
                        this.openValues = graphicsCanvas.getPathHandles(this.openSeries);
                        break;
                    }
                    case 1: {
                        this.highSeries = series;
                        this.highValues = graphicsCanvas.getPathHandles(this.highSeries);
                        break;
                    }
                    case 2: {
                        this.lowSeries = series;
                        this.lowValues = graphicsCanvas.getPathHandles(this.lowSeries);
                        break;
                    }
                    case 3: {
                        this.closeSeries = series;
                        this.closeValues = graphicsCanvas.getPathHandles(this.closeSeries);
                        break;
                    }
                    default:
                        break;
                }
                matchedByName = true;
            }
            else {
                matchedByName = false;
            }
            if (!matchedByName) {
                // A later series mapped to an already filled slot replaces it, and values outside
                // 0 to 3 assign nothing.
                switch (pointCountGreaterEqual4 ? position : series.getIndex()) {
                    case 0: {
                        this.openSeries = series;
                        this.openValues = graphicsCanvas.getPathHandles(this.openSeries);
                        break;
                    }
                    case 1: {
                        this.highSeries = series;
                        this.highValues = graphicsCanvas.getPathHandles(this.highSeries);
                        break;
                    }
                    case 2: {
                        this.lowSeries = series;
                        this.lowValues = graphicsCanvas.getPathHandles(this.lowSeries);
                        break;
                    }
                    case 3: {
                        this.closeSeries = series;
                        this.closeValues = graphicsCanvas.getPathHandles(this.closeSeries);
                        break;
                    }
                    default:
                        break;
                }
            }
            // Named series advance the position too, so they shift the slots of unnamed series
            // that come after them.
            ++position;
        }
        // The canvas derives the bar width from the options' gap width, or from 0 when no options
        // are set.
        this.barWidth = graphicsCanvas.getKerning(1, (this.chartType.getOptions() != null) ? this.chartType.getOptions().getGapWidth() : 0, 0);
        // Property 5, when true, adds the forward pass before the reverse pass; neither runs
        // unless both high and low were found.
        if (this.highSeries != null && this.lowSeries != null) {
            if ((boolean)this.chartType.getProperties().get(5)) {
                this.paintForward(graphicsCanvas, renderContext5);
            }
            this.paintReverse(graphicsCanvas, renderContext5);
        }
        // Both arrays are indexed up to getPointCount, so each must hold at least that many
        // points.
        for (int i = 0; i < this.chartType.getPointCount(); ++i) {
            if (this.openSeries != null && this.closeSeries != null) {
                drawCandle(this.openValues[i], this.closeValues[i], this.barWidth, this.chartType.getOptions(), renderContext5);
            }
        }
        // Every found slot is then drawn as its own line series; drawSeries skips slots left null.
        this.drawSeries(renderContext5, this.openValues, this.openSeries);
        this.drawSeries(renderContext5, this.closeValues, this.closeSeries);
        this.drawSeries(renderContext5, this.highValues, this.highSeries);
        this.drawSeries(renderContext5, this.lowValues, this.lowSeries);
        TrendlineBuilder.addTrendlines(this.chartType, graphicsCanvas, renderContext5);
    }
    
    @Override
    protected final SlotFrame createPaintOp(final int index, final ChartSeries4 chartSeries4, final ItemGroupLayout itemGroupLayout, final RenderContext5 deviceAdapter) throws Exception {
        return ShapeUtils.createStockFrame(index, chartSeries4, itemGroupLayout.getInitialGap(), deviceAdapter);
    }
    
    /**
     * Adds one rectangle between the open and close y values to the current element of the render
     * context; it is width wide and centered on the open point's x.
     */
    static void drawCandle(final long openPoint, final long closePoint, final float width, final SeriesStyle2 seriesStyle2, final RenderContext5 deviceAdapter) throws Exception {
        int flags = 0;
        // For example, open y 100 and close y 60 give height -40, which selects the negative bar
        // style and, when options exist, their border format.
        final float height = Metrics.getY(closePoint) - Metrics.getY(openPoint);
        final com.belvovio.signature.internal.pdf.EmfPlusPathData path = EmfPlusPathData.fromRectangle(new EmfPlusPoint(Float.intBitsToFloat((int)openPoint) - width / 2.0f, Metrics.getY(openPoint), width, height));
        ShapeStyleBase shapeStyleBase;
        if (height < 0.0f) {
            shapeStyleBase = deviceAdapter.getTextMetrics().getNegativeBarStyle();
        }
        else {
            shapeStyleBase = deviceAdapter.getTextMetrics().getPositiveBarStyle();
        }
        StyleSet2 styleSet2;
        // Without options, a freshly constructed StyleSet2 is passed rather than null.
        if (seriesStyle2 != null) {
            if (height < 0.0f) {
                styleSet2 = seriesStyle2.getBorderFormat();
            }
            else {
                styleSet2 = seriesStyle2.getFillFormat();
            }
        }
        else {
            styleSet2 = new StyleSet2();
        }
        LayoutHelper.applyDefaultFrame(path, styleSet2, null, shapeStyleBase, flags);
        deviceAdapter.currentElement().add(path);
    }
    
    /**
     * Draws the points as an unsmoothed path, applies character offsets to the same array, then
     * adds leader labels built from it.
     */
    private void drawSeries(final RenderContext5 deviceAdapter, final long[] array, final ChartSeries chartSeries) throws Exception {
        if (chartSeries != null) {
        	LineSeriesRenderer2.drawPath(array, true, deviceAdapter, chartSeries, false, false);
            LayoutHelper.applyCharacterOffsets(array, deviceAdapter, chartSeries);
            this.addElement(LeaderLabel.create(this.getContext(), chartSeries, array));
        }
    }
    
    @Override
    protected final ChartSeries getMinGrid() {
        return this.highSeries;
    }
    
    @Override
    protected final ChartSeries getMaxGrid() {
        return this.lowSeries;
    }
    
    static {
        OHLC_NAMES = new ElementNameTable("Open", "High", "Low", "Close");
    }
}
