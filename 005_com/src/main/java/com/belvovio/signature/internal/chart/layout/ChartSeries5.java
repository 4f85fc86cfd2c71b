/*
 * Wraps one chart series for layout and drawing. The constructor filters the series' data points
 * into SeriesPoint entries, builds one TrendlineContext per trendline and a line painter, and may
 * renumber X values. Callers then read the points in stored or X-sorted order, along with the
 * name, index and default colour. The draw methods each forward to ShapeRenderer2, with colours
 * taken from the series, the chart palette or the chart style number. The chart context passed in
 * is kept and is used for the index lookup, for palette access and as the rendering target.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;

/**
 * Wraps a chart series with per-point data and axis position info.
 */
class ChartSeries5 {
    /**
     * Points that survive the constructor's filtering, in data order; getPoints returns this same
     * list and getSortedPoints builds a reordered copy.
     */
    private com.belvovio.signature.internal.chart.layout.render.collections.Generic.GenericList<SeriesPoint> seriesPoints =
            new com.belvovio.signature.internal.chart.layout.render.collections.Generic.GenericList<SeriesPoint>();
    private ChartSeries series;
    /**
     * Only stored by setPosition and returned by getPosition; nothing in this class reads it.
     */
    private double position;
    private ChartContext chart;
    /**
     * Built once in the constructor from the series line and this wrapper.
     */
    private ShapeOutlinePainter dataLabels;
    /**
     * Built with a null data point, and created for every series no matter how many real points
     * are kept.
     */
    private SeriesPoint defaultPoint;
    /**
     * One TrendlineContext per trendline, in trendline order; stays empty when the series has no
     * trendline collection.
     */
    private com.belvovio.signature.internal.chart.layout.render.collections.Generic.GenericList<TrendlineContext> seriesLabels =
            new com.belvovio.signature.internal.chart.layout.render.collections.Generic.GenericList<TrendlineContext>();

    /**
     * Fills the point list by rules that depend on the series type, and renumbers X when any
     * checked point lacks an X value.
     */
    ChartSeries5(ChartSeries series, ChartContext chart) {
        this.series = series;
        this.chart = chart;
        this.dataLabels = new ShapeOutlinePainter(chart, series.getSeriesLine(), this);
        // A null trendline collection is skipped, leaving seriesLabels empty.
        if (series.getTrendlines() != null) {
            for (int i = 0; i < series.getTrendlines().getCount(); i++) {
                this.seriesLabels.addItem(new TrendlineContext
                        ((Trendline2) series.getTrendlines().getItem(i), this));
            }
        }
        int pointCount = series.getPicture().size();
        // Created before the loop so it exists even when pointCount is zero.
        defaultPoint = new SeriesPoint(null, this);
        boolean needsManualXValues = false;
        for (int i = 0; i < pointCount; i++) {
            SeriesPoint2 pt = (SeriesPoint2) series.getPicture().getSeriesAt(i);
            // For value-coordinate types, a point is dropped only when all three hold: its bubble
            // data source type is 0, it has no literal, and its bubble meta value is NaN.
            if (ChartTypes.isSeriesUsesValueCoordinate(series.getType())) {
                LiteralDouble bubble = series.getPicture().getSeriesAt(i).getBubbleSizes();
                if (bubble.getDataSourceType() == 0 && bubble.getLiteralValue() == null &&
                        com.belvovio.signature.internal.chart.layout.render.ms.System.DoubleUtil.isNaN(pt.getDataLabelsMeta().getBubbleMetaValue())) {
                    continue;
                }
                seriesPoints.addItem(new SeriesPoint
                        ((SeriesPoint2) series.getPicture().getSeriesAt(i), this));
            }
            // For Y-value types, a point is kept when it has an X data source type other than 0,
            // an X literal, or a non-NaN X meta value.
            if (ChartTypes.isSeriesUsesYValueCoordinate(series.getType())) {
                LiteralDouble xValues = series.getPicture().getSeriesAt(i).getXValues();
                if (xValues.getDataSourceType() != 0 || (xValues.getLiteralValue() != null ||
                        !com.belvovio.signature.internal.chart.layout.render.ms.System.DoubleUtil.isNaN(pt.getDataLabelsMeta().getXMetaValue()))) {
                    seriesPoints.addItem(new SeriesPoint
                            ((SeriesPoint2) series.getPicture().getSeriesAt(i), this));
                    // With label source type 0, a missing literal leaves the point visible, and a
                    // literal whose value is null hides the point just added. Both cases skip the
                    // NaN-X check below.
                    if (series.getPicture().getSeriesAt(i).getDataLabelsSettings().getDataSourceType() == 0) {
                        if (series.getPicture().getSeriesAt(i).getDataLabelsSettings().getLiteralValue() == null) {
                            continue;
                        }
                        if (series.getPicture().getSeriesAt(i).getDataLabelsSettings().
                                getLiteralValue().getValue() == null) {
                            seriesPoints.get_Item(seriesPoints.size() - 1).setHidden(true);
                            continue;
                        }
                    }
                    // A single NaN X among the checked points is enough to renumber every kept
                    // point.
                    if (com.belvovio.signature.internal.chart.layout.render.ms.System.DoubleUtil.isNaN
                            (seriesPoints.get_Item(seriesPoints.size() - 1).getXValue()) && !needsManualXValues) {
                        needsManualXValues = true;
                    }
                }
            }
        }
        // Assign sequential X values when the chart data is missing them
        if (ChartTypes.isSeriesUsesYValueCoordinate(series.getType()) && needsManualXValues) {
            // Example: with three kept points where only the second has a NaN X, all three get
            // cached X values 1, 2 and 3, including the points that had a valid X.
            for (int i = 0; i < seriesPoints.size(); i++) {
                seriesPoints.get_Item(i).setCachedXValue(i + 1);
            }
        }
    }

    /**
     * Computed on each call by searching the chart's full series list for this wrapper.
     */
    public final int getIndex() {
        return this.chart.getAllSeries().indexOf(this);
    }

    public final double getPosition() {
        return position;
    }

    public final void setPosition(double value) {
        position = value;
    }

    /**
     * Insertion sort into a new list by ascending X. Each point goes before the first placed point
     * with a strictly greater X, otherwise at the end. Equal X values therefore keep their data
     * order: X values 3, 1, 3 give 1, 3, 3, with the two 3s in original order. A point with a NaN
     * X is appended when it is placed, because no comparison with NaN is true. Cost grows with the
     * square of the point count.
     */
    final com.belvovio.signature.internal.chart.layout.render.collections.Generic.GenericList<SeriesPoint> getSortedPoints() {
        com.belvovio.signature.internal.chart.layout.render.collections.Generic.GenericList<SeriesPoint> sorted =
                new com.belvovio.signature.internal.chart.layout.render.collections.Generic.GenericList<SeriesPoint>();
        for (int i = 0; i < seriesPoints.size(); i++) {
            SeriesPoint pt = seriesPoints.get_Item(i);
            if (i != 0) {
                boolean inserted = false;
                for (int j = 0; j < sorted.size(); j++) {
                    if (sorted.get_Item(j).getXValue() > pt.getXValue()) {
                        sorted.insertItem(j, pt);
                        inserted = true;
                        break;
                    }
                }
                if (!inserted) {
                    sorted.addItem(pt);
                }
            } else {
                sorted.addItem(pt);
            }
        }
        return sorted;
    }

    /**
     * True when the series type equals any entry; an empty array gives false.
     */
    final boolean isSeriesType(int[] types) {
        for (int type : types) {
            if (type == series.getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the shadow reference's text. Only when that text is empty and the referenced cell
     * range holds no cells does it fall back to "Series" plus the one-based index, so index 2
     * gives "Series3". The casts require the shadow to be a DataReference whose data is a
     * CellRange.
     */
    public final String getName() {
        if (com.belvovio.signature.internal.chart.layout.render.ms.System.StringUtils.isNullOrEmpty(series.getShadow().toString()) &&
                ((CellRange) ((DataReference) series.getShadow()).getData()).getCount() == 0) {
            return com.belvovio.signature.internal.chart.layout.render.ms.System.StringUtils
                    .concatAll("Series", com.belvovio.signature.internal.chart.layout.render.ms.System
                            .Int32Helper.intToString(getIndex() + 1));
        }
        return series.getShadow().toString();
    }

    public final boolean isValid() {
        return true;
    }

    public final com.belvovio.signature.internal.chart.layout.render.collections.Generic.GenericList<TrendlineContext> getSeriesLabels() {
        return seriesLabels;
    }

    public final ChartSeries getSeriesModel() {
        return series;
    }

    /**
     * Uses the series counter value, truncated to int, as the palette index. It must lie within
     * the palette array or the lookup throws. Type 53 returns the empty colour before the palette
     * is read.
     */
    public final ArgbColor getDefaultStyle() {
        int colorIndex = (int) series.getCounter().getValue();
        if (series.getType() == 53) {
            return ArgbColor.empty;
        }
        return chart.getChart().getColors()[colorIndex];
    }

    public final com.belvovio.signature.internal.chart.layout.render.collections.Generic.GenericList<SeriesPoint> getPoints() {
        return seriesPoints;
    }

    public final ChartContext getChart() {
        return chart;
    }

    public final ShapeOutlinePainter getDataLabels() {
        return dataLabels;
    }

    public final SeriesPoint getDefaultPoint() {
        return defaultPoint;
    }

    /**
     * Fills between the two points with the series default colour and the line format from the
     * data source fill; the points and colour are copied before being passed on.
     */
    public final void drawLineSegment(PointF start, PointF end) {
        ShapeRenderer2.fillShape(start.copy(), end.copy(),
                getDefaultStyle().copyOf(),
                (LineFormat5) series.getDataSource().getFill(), getChart());
    }

    /**
     * Passes the empty colour together with the data source's line format.
     */
    public final void drawPointMarker(FloatRectangle bounds) {
        ShapeRenderer2.strokeShapeBrushItem
                (ArgbColor.empty.copyOf(), chart, bounds.copy(),
                        (LineFormat5) series.getDataSource().getFill());
    }

    /**
     * Both colour arguments are empty, so the look comes only from the data source style.
     */
    public final void drawPointLabel(DrawingPath path) {
        ShapeRenderer2.strokePathWithStyle(ArgbColor.empty.copyOf(),
                ArgbColor.empty.copyOf(),
                getChart(), path, (StyleContext) series.getDataSource());
    }

    /**
     * Puts the series palette colour in the second colour slot, which is the slot drawShapeFill
     * uses for its fill colour; the first slot is empty.
     */
    public final void drawSeriesMarker(FloatRectangle bounds) {
        ShapeRenderer2.strokeShapeWithStyle(ArgbColor.empty.copyOf(),
                getSeriesModel().getPalette().copyOf(),
                getChart(), bounds.copy(), (StyleContext) series.getDataSource());
    }

    public final void drawSeriesLabel(DrawingPath path) {
        ShapeRenderer2.strokePathWithStyle(ArgbColor.empty.copyOf(),
                getSeriesModel().getPalette().copyOf(),
                getChart(), path, (StyleContext) series.getDataSource());
    }

    /**
     * Uses palette entry 1 when style + 1 exceeds 40 and entry 0 otherwise, so style 39 gives 40
     * and uses entry 0. The line format comes from the marker cast to ChartGroup and its A series
     * lines.
     */
    public final void drawGlowLine(PointF start, PointF end) {
        ArgbColor glowColor = chart.getChart().forIndex(
                (byte)(chart.getChart().getStyle() + 1 > 40 ? 1 : 0)).copyOf();
        ShapeRenderer2.fillShape(start.copy(), end.copy(),
                glowColor.copyOf(),
                (LineFormat5) com.belvovio.signature.internal.chart.layout.render.impl.runtime.Operators.cast
                        (series.getMarker(), ChartGroup.class).getSeriesLinesA().getFill(),
                getChart());
    }

    /**
     * The caller chooses colour, line format and width; only the second colour slot is fixed to
     * empty.
     */
    public final void drawLineWithWidth(ArgbColor color, DrawingPath path,
                                        LineFormat5 lineStyle, float width) {
        ShapeRenderer2.strokePathWithShapeBrush(color.copyOf(),
                ArgbColor.empty.copyOf(),
                getChart(), path, lineStyle, width);
    }

    /**
     * Same colour rule as drawGlowLine, but with the C series-lines format.
     */
    public final void drawShadowLine(PointF start, PointF end) {
        ArgbColor shadowColor = chart.getChart().forIndex(
                (byte)(chart.getChart().getStyle() + 1 > 40 ? 1 : 0)).copyOf();
        ShapeRenderer2.fillShape(start.copy(), end.copy(),
                shadowColor.copyOf(),
                (LineFormat5) com.belvovio.signature.internal.chart.layout.render.impl.runtime.Operators.cast
                        (series.getMarker(), ChartGroup.class).getSeriesLinesC().getFill(),
                getChart());
    }

    /**
     * Same colour rule as drawGlowLine, but with the B series-lines format.
     */
    public final void drawSoftEdge(PointF start, PointF end) {
        ArgbColor edgeColor = chart.getChart().forIndex(
                (byte)(chart.getChart().getStyle() + 1 > 40 ? 1 : 0)).copyOf();
        ShapeRenderer2.fillShape(start.copy(), end.copy(),
                edgeColor.copyOf(),
                (LineFormat5) com.belvovio.signature.internal.chart.layout.render.impl.runtime.Operators.cast
                        (series.getMarker(), ChartGroup.class).getSeriesLinesB().getFill(),
                getChart());
    }

    /**
     * Draws in up to two passes using the selected or unselected marker style. A border pass runs
     * only when that style's fill type is non-zero, and a fill pass always runs with the colour
     * from getBlendColor.
     */
    public final void drawShapeFill(FloatRectangle bounds, boolean highlighted) {
        ArgbColor borderColor = ArgbColor.empty.copyOf();
        ArgbColor fillColor = ArgbColor.empty.copyOf();
        int styleId = chart.getChart().getStyle() + 1;
        StyleContext shapePr = highlighted
                ? (StyleContext) series.getMarker().getStyleSet().getSelectedStyle()
                : (StyleContext) series.getMarker().getStyleSet().getUnselectedStyle();
        if (shapePr.getFill().getFormatState().getFillType() != 0) {
            // Shrinks the width by half the fill's width value, but only when the result stays
            // positive. For example, width 10 with value 4 becomes 8. This changes the caller's
            // rectangle, and the fill pass then uses the reduced size too.
            if (bounds.getWidth() > shapePr.getFill().getWidth() / 2.0) {
                bounds.setWidth(bounds.getWidth()
                        - (float) shapePr.getFill().getWidth() / 2.0f);
            }
            // Heights below 1 are raised to 1 so the border pass always has some height.
            if (bounds.getHeight() < 1.0f) {
                bounds.setHeight(1.0f);
            }
            // Border colour by style id band: 1 to 16 and 33 to 34 use palette entry 0; 17 to 32
            // and anything above 40 use the empty colour.
            if (styleId <= 16) {
                chart.getChart().forIndex((byte) 0).copyTo(borderColor);
            } else if (styleId <= 32) {
                ArgbColor.empty.copyTo(borderColor);
            } else if (styleId <= 34) {
                chart.getChart().forIndex((byte) 0).copyTo(borderColor);
            } else if (styleId <= 40) {
                // Style ids 35 to 40 (style 34 to 39) map to palette entries 4 to 9, darkened by
                // 25% and made opaque; style 36, for example, uses entry 6.
                byte resId = (byte)(chart.getChart().getStyle() - 30);
                ArgbColor palette = chart.getChart().forIndex(resId).copyOf();
                ColorTransforms.darken(palette.copyOf(), 0.25).copyTo(palette);
                ArgbColor.withAlpha(255, palette.copyOf()).copyTo(borderColor);
            } else {
                ArgbColor.empty.copyTo(borderColor);
            }
            ShapeRenderer2.strokeShapeWithStyle(
                    borderColor.copyOf(), ArgbColor.empty.copyOf(),
                    getChart(), bounds.copy(), shapePr);
        }
        // Runs whether or not the border pass ran; the border slot is empty here.
        getBlendColor(highlighted).copyTo(fillColor);
        ShapeRenderer2.strokeShapeWithStyle(
                ArgbColor.empty.copyOf(), fillColor.copyOf(),
                getChart(), bounds.copy(), shapePr);
    }

    /**
     * Picks a fill colour by style id. In each block of eight (1, 9, 17, 25), the first two ids
     * tint palette entry 0 and the other six use entries 4 to 9. Highlighted colours are lightened
     * by 0.25, or by 0.05 on the block's second id. Plain colours are lightened by 0.85 or 0.95 on
     * the first two ids, and darkened by 0.25 elsewhere. For example, id 12 unhighlighted is entry
     * 5 darkened by 0.25. Every non-empty result is made fully opaque.
     */
    private ArgbColor getBlendColor(boolean highlighted) {
        ArgbColor result = ArgbColor.empty.copyOf();
        int styleId = chart.getChart().getStyle() + 1;
        ArgbColor baseColor = chart.getChart().forIndex((byte) 0).copyOf();
        if (highlighted) {
            if (styleId == 1) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 2) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.05).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId <= 8) {
                chart.getChart().forIndex((byte)(styleId + 1)).copyTo(result);
                ColorTransforms.lighten(result.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 9) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 10) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.05).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId <= 16) {
                chart.getChart().forIndex((byte)(styleId - 7)).copyTo(result);
                ColorTransforms.lighten(result.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 17) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 18) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.05).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId <= 24) {
                chart.getChart().forIndex((byte)(styleId - 15)).copyTo(result);
                ColorTransforms.lighten(result.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 25) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 26) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.05).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId <= 32) {
                chart.getChart().forIndex((byte)(styleId - 23)).copyTo(result);
                ColorTransforms.lighten(result.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            // Highlighted ids 33 to 40 all return palette entry 1 unchanged; ids 33 and 34 have no
            // special case here, unlike the unhighlighted branch.
            if (styleId <= 40) {
                chart.getChart().forIndex((byte) 1).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 41) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            // Id 42 is the only id past 40 that returns an entry without lightening it.
            if (styleId == 42) {
                chart.getChart().forIndex((byte) 1).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId <= 48) {
                chart.getChart().forIndex((byte)(styleId - 39)).copyTo(result);
                ColorTransforms.lighten(result.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
        } else {
            if (styleId == 1) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.85).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 2) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.95).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId <= 8) {
                chart.getChart().forIndex((byte)(styleId + 1)).copyTo(result);
                ColorTransforms.darken(result.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 9) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.85).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 10) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.95).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId <= 16) {
                chart.getChart().forIndex((byte)(styleId - 7)).copyTo(result);
                ColorTransforms.darken(result.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 17) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.85).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 18) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.95).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId <= 24) {
                chart.getChart().forIndex((byte)(styleId - 15)).copyTo(result);
                ColorTransforms.darken(result.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 25) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.85).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 26) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.95).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId <= 32) {
                chart.getChart().forIndex((byte)(styleId - 23)).copyTo(result);
                ColorTransforms.darken(result.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 33) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.85).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 34) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.95).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            // Ids 35 to 40 map to entries 4 to 9, the same offset used in the other blocks.
            if (styleId <= 40) {
                chart.getChart().forIndex((byte)(styleId - 31)).copyTo(result);
                ColorTransforms.darken(result.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId == 41) {
                ColorTransforms.lighten(baseColor.copyOf(), 0.85).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            // Unlike its highlighted counterpart, unhighlighted id 42 keeps palette entry 0
            // unchanged.
            if (styleId == 42) {
                baseColor.copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
            if (styleId <= 48) {
                chart.getChart().forIndex((byte)(styleId - 39)).copyTo(result);
                ColorTransforms.darken(result.copyOf(), 0.25).copyTo(result);
                return ArgbColor.withAlpha(255, result.copyOf());
            }
        }
        // Reached for style ids above 48, which get the empty colour.
        return ArgbColor.empty;
    }
}
