/*
 * Draws a bubble chart. For each series and point index it reads the category, value and
 * bubble-size data, and places the point through the layout. It scales the size against the
 * chart's largest size and the plot's smaller side, then adds an ellipse path to the current
 * element plus a leader label. Trendlines are added after all bubbles, and the layout passed to
 * process must be a CartesianLayout.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.EllipseSegment;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Metrics;

final class BubblePainter extends FrameRenderer {
    private BubbleSeries bubbleSeries;

    public BubblePainter(ChartType type) {
        super(type);
        // The chart type handed in must be a BubbleSeries, or this cast fails.
        this.bubbleSeries = (BubbleSeries)type;
    }

    @Override
    protected final void process(GraphicsCanvas layout, RenderContext5 context) throws Exception {
        this.getLayoutHelper().prepare(layout, context);
        for (Object obj : this.bubbleSeries.getPoints()) {
            ChartSeries series = (ChartSeries)obj;
            for (int index = 0; index < series.getPointCount(); index++) {
                DataPoint categoryPoint = series.getCategoryData().getPoint(index);
                DataPoint valuePoint = series.getValueData().getPoint(index);
                DataPoint sizePoint = series.getBubbleData().getPoint(index);
                // A point lacking any of its three values is skipped entirely, so it gets neither
                // a bubble nor a label.
                if (categoryPoint == null || valuePoint == null || sizePoint == null) {
                    continue;
                }
                long location = layout.addMoveTo(categoryPoint.getFloatValue(), valuePoint.getFloatValue());
                CartesianLayout cartesianLayout = (CartesianLayout)layout;
                // the largest bubble spans an eighth of the smaller plot side
                float maxSize = Math.min(cartesianLayout.getPlotWidth(), cartesianLayout.getPlotHeight()) / 8.0F;
                // In mode 0 the bubble area is proportional to size, otherwise its width is; the
                // result is doubled and scaled by the bubble-scale percentage. Example: a 400 by
                // 320 plot gives maxSize 40, and size 25 against a maximum of 100 gives
                // sqrt(25*1600/100)=20 in mode 0 or 10 otherwise, then times 2 and 100/100 gives
                // 40 or 20.
                SizeEntry sizeEntry = new SizeEntry(location, (this.bubbleSeries.getSizeRepresentation() == 0 ? (float)Math.sqrt(sizePoint.getFloatValue() * (maxSize * maxSize) / this.bubbleSeries.getMaxValue()) : sizePoint.getFloatValue() * maxSize / this.bubbleSeries.getMaxValue()) * 2.0F * this.bubbleSeries.getBubbleScale() / 100.0F);
                long offset = sizeEntry.getOffset();
                // the low 32 bits hold the x coordinate as float bits
                int xBits = (int)offset;
                // The box is centered on the point: its width and height equal the diameter, and
                // its corner sits half a diameter back in x and y.
                EmfPlusPoint bounds = new EmfPlusPoint(Float.intBitsToFloat(xBits) - sizeEntry.getSize() / 2.0F, Metrics.getY(sizeEntry.getOffset()) - sizeEntry.getSize() / 2.0F, sizeEntry.getSize(), sizeEntry.getSize());
                EmfPlusPathData emfPlusPathData = createBubble(series.getIndex(), this.bubbleSeries.getBubble3D(), series.getPoints().getItem(index), bounds, context);
                context.currentElement().addChild(emfPlusPathData);
                this.addElement(LeaderLabel.create(this.getContext(), index, series, sizeEntry));
            }
        }
        TrendlineBuilder.addTrendlines(this.bubbleSeries, layout, context);
    }

    @Override
    protected final SlotFrame createPaintOp(int index, DataLabels labels, ItemGroupLayout layout, RenderContext5 context) throws Exception {
        return ShapeUtils.createMarker(index, this.bubbleSeries.getBubble3D(), labels, layout.getInitialGap(), context);
    }

    /**
     * Builds one ellipse figure filling the given box and styles it from the palette for the
     * series index. When 3D applies, it then replaces the brush with a bubble brush built from the
     * box.
     */
    static EmfPlusPathData createBubble(int index, boolean bubble3D, DataLabels labels, EmfPlusPoint point, RenderContext5 context) throws Exception {
        EmfPlusPathData destination = new EmfPlusPathData();
        EllipseSegment element = new EllipseSegment(point);
        EmfPlusFigure figure = new EmfPlusFigure();
        figure.addSegment(element);
        destination.addFigure(figure);
        LayoutHelper.applyFrameStyle(destination, labels, context.getTextMetrics().getPalette(), index);
        // The bubble is shaded as 3D when either the chart-wide flag or the point's own labels
        // flag is set.
        boolean bubble3D2 = bubble3D;
        if (!bubble3D) {
            bubble3D2 = labels.getBubble3D();
        }
        if (bubble3D2) {
            destination.setBrush(AxisRenderer.createBubbleBrush(destination.getBrush(), point, context.getValueCache()));
        }
        return destination;
    }
}
