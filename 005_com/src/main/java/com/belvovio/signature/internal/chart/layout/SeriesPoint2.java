/*
 * Represents one point in a SeriesCollection and carries its per-point formatting. Most helper
 * objects are created on the first getter call and cached in a field; each receives this point
 * and, for the value objects, one of the parent collection's shared source-type holders. For pie
 * and doughnut charts with varied colors it also caches a segment format from the chart formatter,
 * rebuilt whenever the point's position in the collection or the point count changes.
 */
package com.belvovio.signature.internal.chart.layout;

public class SeriesPoint2 implements IChartElement, ChartSeries3
{
    private float leftOffset;
    private float topOffset;
    private float scale;
    private float scaleFactor;

    private SeriesCollection parentSeries;
    private PointOptions formatOptions = new PointOptions();

    private WordSettings xValuesCache;
    private ChartValue yValuesCache;
    private ChartValue bubbleSizesCache;
    private ChartValue valuesCache;
    private FontSpacing dataLabelsMeta;
    private PointDataLabels trendlineSettings;
    private StyleContext fillFormat;
    private MarkerFormat errorBars;
    private ShapeOutlineFormat points;
    private EffectFormatAdapter markerSettings;
    private TextFormat cachedSegment;
    /**
     * pieIndex and pieCount start at -1 so the first getPieSegment call always builds the segment.
     */
    private int pieIndex = -1;
    private int pieCount = -1;
    private boolean bubble3D;
    /**
     * Stays -1 until setExplosion is called.
     */
    private int explosion = -1;

    @Override
    public final NumericLiteral getDataLabelsSettings()
    {
        // Builds a WordSettings over the parent's X value source holder on the first call; later
        // calls return the same object.
        if (this.xValuesCache == null)
        {
            this.xValuesCache = new WordSettings(this, this.getSeriesModel().getXValuesSource(), true);
        }

        return this.xValuesCache;
    }

    @Override
    public final LiteralDouble getXValues()
    {
        // Built on the first call over the parent's Y value source holder and cached in
        // yValuesCache.
        if (this.yValuesCache == null)
        {
            this.yValuesCache = new ChartValue(this, this.getSeriesModel().getYValuesSource(), true);
        }

        return this.yValuesCache;
    }

    @Override
    public final LiteralDouble getYValues()
    {
        if (this.bubbleSizesCache == null)
        {
            // Uses the parent's bubble size source holder and is cached in bubbleSizesCache.
            this.bubbleSizesCache = new ChartValue(this, this.getSeriesModel().getBubbleSizeSource(), true);
        }

        return this.bubbleSizesCache;
    }

    @Override
    public final LiteralDouble getBubbleSizes()
    {
        if (this.valuesCache == null)
        {
            // Uses the parent's plain value source holder and is cached in valuesCache.
            this.valuesCache = new ChartValue(this, this.getSeriesModel().getValueSource(), true);
        }

        return this.valuesCache;
    }

    final FontSpacing getDataLabelsMeta()
    {
        if (this.dataLabelsMeta == null)
        {
            this.dataLabelsMeta = new FontSpacing();
        }
        return this.dataLabelsMeta;
    }

    @Override
    public final GlowStyles getMarkerSettings()
    {
        if (this.markerSettings == null)
        {
            this.markerSettings = new EffectFormatAdapter(this);
        }
        return this.markerSettings;
    }

    @Override
    public final ChartShape getTrendlineSettings()
    {
        if (this.trendlineSettings == null)
        {
            this.trendlineSettings = new PointDataLabels(this);
        }
        return this.trendlineSettings;
    }

    @Override
    public final boolean isBubble3D()
    {
        return this.bubble3D;
    }

    @Override
    public final void setBubble3D(boolean value)
    {
        this.bubble3D = value;
    }

    @Override
    public final int getExplosion()
    {
        return this.explosion;
    }

    @Override
    public final void setExplosion(int value)
    {
        this.explosion = value;
    }

    @Override
    public final TextFormat getFillFormat()
    {
        if (this.fillFormat == null)
        {
            this.fillFormat = new StyleContext(this);
        }
        return this.fillFormat;
    }

    @Override
    public final SymbolSettings getErrorBars()
    {
        if (this.errorBars == null)
        {
            // The error bar object also receives the chart group taken from the parent collection
            // at creation.
            this.errorBars = new MarkerFormat(this, this.parentSeries.getChartGroup());
        }
        return this.errorBars;
    }

    SeriesPoint2(SeriesCollection parent)
    {
        this.parentSeries = parent;
        // The invert-if-negative setting is read from the chart group once, at construction.
        this.getFormatOptions().setInvertIfNegative(parent.getChartGroup().getInvertIfNegative());
    }

    final PointOptions getFormatOptions()
    {
        return this.formatOptions;
    }

    @Override
    public final HiddenShape getPoints()
    {
        if (this.points == null)
        {
            this.points = new ShapeOutlineFormat(this);
        }
        return this.points;
    }

    @Override
    public final IChartElement getParent()
    {
        return this.parentSeries;
    }

    final SeriesCollection getSeriesModel()
    {
        return this.parentSeries;
    }

    final TextFormat getPieSegment()
    {
        // Example: a segment cached for index 2 of 5 is rebuilt after an earlier point is removed
        // (index 1 of 4) or a point is appended (2 of 6); outside pie styling the result is null
        // and the cache is left as it is.
        if (this.isPieStyle())
        {
            SeriesCollection series = this.getSeriesModel();
            int number = series.indexOfPointItem(this);
            int length = series.size();

            // Rebuilt only when the point's position or the point count changed
            if (cachedSegment == null || pieIndex != number || pieCount != length)
            {
                pieIndex = number;
                pieCount = length;
                cachedSegment = ((Chart)series.getChartGroup().getChartModel()).getFormatter().getPointFormatFactory().create(this, number, length);
            }

            return cachedSegment;
        }
        return null;
    }

    final boolean isPieStyle()
    {
        ChartSeries model = this.getSeriesModel().getChartGroup();
        Chart chart = (Chart)model.getChartModel();
        // All four conditions must hold: a pie or doughnut type, varied colors on the group, an
        // enabled formatter, and a chart style no greater than 7.
        return (ChartTypes.isChartTypePie(model.getType()) || ChartTypes.isChartTypeDoughnut(model.getType())) && model.isColorVaried() && chart.getFormatter().isEnabled() && chart.getStyle() <= 7;
    }

    final void setLeftOffset(float value)
    {
        this.leftOffset = value;
    }

    final void setTopOffset(float value)
    {
        this.topOffset = value;
    }

    final void setScale(float value)
    {
        this.scale = value;
    }

    final void setScaleFactor(float value)
    {
        this.scaleFactor = value;
    }
}
