/*
 * Lays out and paints a small chart label node that shows either a marker shape or a short line
 * sample. The source is one of three: a data point's series, a custom series or a trendline. Each
 * constructor stores one of seriesContext, series and trendLine, and every later lookup checks
 * them in that order. Layout runs in two passes: onBeginLayout sizes the node and the optional
 * child label box, and onLayout centres that box. onPending then draws inside a RenderSwitch
 * opened over the parent node's bounds.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.drawing.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

/**
 * Represents a data label for a chart point or series.
 */
class DataLabel extends ShapeNode {
    /**
     * Set at construction from the series type by isRotatableType, and false for trendlines.
     * markMeasured returns it, and it picks the sizing branch in onBeginLayout and turns off the
     * dashed-border check.
     */
    private final boolean supportsRotation;
    /**
     * Series Context
     */
    private SeriesPoint seriesContext;
    /**
     * Custom Series Context
     */
    private ChartSeries5 series;
    /**
     * Trend Line Context
     */
    private TrendlineContext trendLine;
    /**
     * Child painter laid out inside this node. It is null for trendline labels and whenever
     * createLabelBox declines, so every use checks for null.
     */
    private ShapePainter labelBox;
    /**
     * Marker size, computed in onBeginLayout and read by onPending; both are assigned only on the
     * markMeasured branch.
     */
    private float textWidth;
    private float textHeight;

    public final boolean markMeasured() {
        return supportsRotation;
    }

    /**
     * Determines whether this data label has dashed border.
     *
     * @return <code>true</code> if this data label has dashed border; otherwise, <code>false</code>
     */
    public final boolean hasDashedBorder() {
        // When markMeasured is true this returns false without reading the line format; otherwise
        // any dash style other than -1 or 0 counts as dashed.
        if (!markMeasured()) {
            byte dash = getShapeProperties().getDashStyle();
            if (dash != -1 && dash != 0) {
                return true;
            }
        }

        return false;
    }

    public final boolean isEffectivelyVisible() {
        // True when the series type is line-like. The type is read from the point context first,
        // then from the custom series, then from the trendline's chart definition.
        return ChartTypes.isChartTypeLineLike(seriesContext == null
                ? series == null
                ? trendLine.getChartDefinition().getSeriesModel().getType()
                : series.getSeriesModel().getType()
                : seriesContext.getChartSeries().getSeriesModel().getType());
    }


    public DataLabel(SeriesPoint seriesInfo) {
        seriesContext = seriesInfo;
        supportsRotation = isRotatableType(seriesContext.getChartSeries());
        // seriesContext is assigned first because createLabelBox calls isEffectivelyVisible, which
        // reads it.
        labelBox = createLabelBox(seriesInfo.getSeriesData().getSeriesLine(), seriesInfo.getChartSeries());
    }

    ;

    /**
     * usage data label for custom series
     *
     * @param series chart series
     */
    public DataLabel(ChartSeries5 series) {
        this.series = series;
        supportsRotation = isRotatableType(this.series);
        // this.series is already set, so createLabelBox can read the type through
        // isEffectivelyVisible.
        labelBox = createLabelBox(series.getSeriesModel().getSeriesLine(), this.series);
    }


    public DataLabel(TrendlineContext trendLineInfo) {
        trendLine = trendLineInfo;
        supportsRotation = false;
    }


    /**
     * Performs preliminary layout calculations to measure data label box metrics
     */
    @Override
    protected void onBeginLayout(LayoutPoint proposedSize) {
        if (markMeasured()) {
            // Example: a proposed size of 40 by 20 gives textHeight 0.45 * 20 = 9. With maxLayer
            // false, textWidth is also 9 and the width becomes 9 + 4.5 = 13.5; with maxLayer true,
            // textWidth is 40 and the width is 44.5.
            textHeight = MathUtils.minFloat(proposedSize.getX(), proposedSize.getY()) * 0.45F;
            textWidth = maxLayer() ? proposedSize.getX() : textHeight;

            float lineGap = (float) (textHeight / 2);
            setWidth(textWidth + lineGap);
        } else {
            setWidth(proposedSize.getX());
        }

        setHeight(proposedSize.getY());

        if (labelBox != null) {
            float labelWidth = proposedSize.getX();
            // The box gets the full width and 40 percent of the height, so 40 by 20 gives 40 by 8.
            // When the box is not markMeasured, both sides are also clamped to its getSize2 value,
            // so a getSize2 of 5 gives 5 by 5.
            float labelHeight = proposedSize.getY() / 2.5F;

            if (!labelBox.markMeasured()) {
                labelWidth = MathUtils.minFloat(labelWidth, labelBox.getSize2());
                labelHeight = MathUtils.minFloat(labelHeight, labelBox.getSize2());
            }

            labelBox.layout(new LayoutPoint(labelWidth, labelHeight));
        }
    }


    /**
     * Performs final layout calculations, use measures from previous step to arrange
     * label box inside final domain
     *
     * @param finalSize
     */
    @Override
    protected void onLayout(LayoutPoint finalSize) {
        if (labelBox != null) {
            // Centres the box using the sizes from onBeginLayout: a node 13.5 wide with a box 5
            // wide gives an X offset of 4.25.
            labelBox.setOffsetX((getWidth5() - labelBox.getWidth5()) / 2F);
            labelBox.setOffsetY((getHeight5() - labelBox.getHeight5()) / 2F);

            labelBox.markDirty();
        }
    }

    /**
     * The empty override keeps the inherited applyBounds body from running for this node.
     */
    @Override
    protected void applyBounds(LayoutPoint offset) {
        // Do nothing here.
    }

    /**
     * Paints the label marker or the line sample.
     */
    @Override
    protected void onPending() {
        RenderSwitch renderSwitch = null;
        // The render region is the parent node's absolute rectangle, not this node's own bounds.
        FloatRectangle bounds = new FloatRectangle(getParentNode().absoluteX(), getParentNode().absoluteY(), getParentNode().getWidth5(), getParentNode().getHeight5());

        if (seriesContext != null)
            renderSwitch = new RenderSwitch(seriesContext.getChartSeries().getChart());
        else if (series != null)
            renderSwitch = new RenderSwitch(series.getChart());
        else if (trendLine != null)
            renderSwitch = new RenderSwitch(trendLine.getChartDefinition().getChart());

        if (renderSwitch == null) return;

        renderSwitch.begin(bounds.copy());
        // close runs in finally, so the switch is ended even when drawing throws.
        try {
            if (!isEffectivelyVisible()) {
                // Marker shape: an ellipse for bubble charts, otherwise a rectangle.
                FloatRectangle markerBounds = new FloatRectangle(absoluteX(), absoluteY() + (getHeight5() - textHeight) / 2F, textWidth, textHeight);
                DrawingPath path = new DrawingPath();
                // Uses the point context's series type when present, otherwise the custom series
                // type, otherwise the trendline's series type.
                if (ChartTypes.isChartTypeBubble(seriesContext == null
                        ? series == null
                        ? trendLine.getChartDefinition().getSeriesModel().getType()
                        : series.getSeriesModel().getType()
                        : seriesContext.getChartSeries().getSeriesModel().getType())) {
                    path.appendEllipseInBounds(markerBounds.copy());
                } else {
                    path.appendRectInBounds(markerBounds.copy());
                }

                // A point context outlines the path with its shadow and then without. A custom
                // series draws the point label, then the series label. A trendline context draws
                // no marker.
                if (seriesContext != null) {
                    seriesContext.outlineAreaWithShadow(path);
                    seriesContext.outlineArea(path);
                } else if (series != null) {
                    series.drawPointLabel(path);
                    series.drawSeriesLabel(path);
                }
            } else {
                // The line sample's stroke is capped at a third of the node height (6 for a height
                // of 18). Each source supplies its own line format, chart and colour.
                float entryWidth = getHeight5() / 3F;
                if (seriesContext != null)
                    drawLabelText(seriesContext.getBorderFill(),
                            seriesContext.getChartSeries().getChart(),
                            ArgbColor.empty.copyOf(), entryWidth);
                else if (series != null)
                    drawLabelText((LineFormat5) series.getSeriesModel().getDataSource().getFill(),
                            series.getChart(),
                            series.getDefaultStyle().copyOf(), entryWidth);
                else if (trendLine != null)
                    drawLabelText((LineFormat5) trendLine.getTrendlineModel().getDataSource().getFill(),
                            trendLine.getChartDefinition().getChart(),
                            trendLine.getTextMetrics().copyOf(), entryWidth);
            }
        } finally {
            renderSwitch.close();
        }

    }

    private void drawLabelText(LineFormat5 lineFormat,
                               ChartContext context,
                               ArgbColor argbColor,
                               float maxWidth) {
        // Trendline samples build the brush with a 0.75 factor; the other sources use 1.
        LineFormat2 lineBrush = ShapeRenderer2.createShapeBrush(
                argbColor.copyOf(),
                lineFormat,
                context,
                trendLine != null ? 0.75F : 1F);

        if (lineBrush.getWidth() > maxWidth)
            lineBrush.setWidth(maxWidth);

        // Both ends are pulled in by half the stroke width along the vertical centre. A node 30
        // wide with a 4-wide brush runs from absoluteX + 2 to absoluteX + 28.
        PointF start = new PointF(absoluteX()
                + (float) lineBrush.getWidth() / 2F, getCenter().getY());
        PointF end = new PointF(absoluteX()
                + getWidth5()
                - (float) lineBrush.getWidth() / 2F, getCenter().getY());

        DrawingPath path = new DrawingPath();
        path.appendLine(start.copy(), end.copy());
        // The fill brush is built from the same path and stored on the line brush. The path and
        // both brushes go to the chart's layout info instead of being drawn here.
        lineBrush.lineData = ShapeRenderer2.createFillBrush(
                argbColor.copyOf(),
                (LineFillFormat) lineFormat.getFormatState(),
                context,
                1F, path);
        context.getLayoutInfo().addStrokedPath(path, lineBrush, lineBrush.lineData);
    }

    private boolean maxLayer() {
        // The nearest ChartLabelLayout ancestor decides first, through hasBothPlacements. A
        // BarSeriesLayout ancestor's markMeasured is used only when there is none, and with
        // neither the result is false.
        ChartLabelLayout labelLayout = findAncestor(ChartLabelLayout.class);
        if (labelLayout != null) {
            return labelLayout.hasBothPlacements();
        }

        BarSeriesLayout barSeriesLayout = findAncestor(BarSeriesLayout.class);
        if (barSeriesLayout != null) {
            return barSeriesLayout.markMeasured();
        }

        return false;
    }

    private ShapePainter createLabelBox(SymbolSettings point, ChartSeries5 series) {
        // A box is made only for line-like series whose symbol is not 4. It is added as a child so
        // it takes part in this node's layout; otherwise null is returned.
        if (isEffectivelyVisible() && !(point.getSymbol() == 4)) {
            ShapePainter box = new ShapePainter(point, series);
            addChild(box);
            return box;
        }

        return null;
    }

    /**
     * Returns true if the series type is neither a line type nor one of the excluded chart types.
     */
    private static boolean isRotatableType(ChartSeries5 series) {
        return !ChartTypes.isChartTypeLine(series.getSeriesModel().getType())
                && series.getSeriesModel().getType() != 54
                && series.getSeriesModel().getType() != 55
                && series.getSeriesModel().getType() != 56
                && series.getSeriesModel().getType() != 57
                && series.getSeriesModel().getType() != 70
                && series.getSeriesModel().getType() != 71;
    }

    private LineFormat5 getShapeProperties() {
        if (seriesContext != null) {
            return seriesContext.getBorderFill();
        }
        if (series != null) {
            return (LineFormat5) series.getSeriesModel().getDataSource().getFill();
        }
        if (trendLine != null) {
            return (LineFormat5) trendLine.getTrendlineModel().getDataSource().getFill();
        }

        // Reached only when no context is set; hasDashedBorder gets its line format through this
        // method.
        throw new InvalidOperationException2("Any context doesn't assing");
    }

    ;
}
