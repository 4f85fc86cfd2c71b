/*
 * Models one data point of a chart series. It reads the point's numbers from its data sources,
 * decides whether the point counts as missing, and resolves the colors and fill and line formats
 * that ShapeRenderer2 draws it with. The Y and X getters first return an override set through
 * their setters. After that, each value getter tries a literal number held by the source (source
 * type 2), then the point's cached values when the chart's category holder is enabled, then a
 * conversion of the source. Formats come from the point, else its pie segment, else the series,
 * and colors come from a per-point cache or are derived from the chart style.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtil;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class SeriesPoint {
    private SeriesPoint2 seriesData;
    private LineDrawer primaryLabels;
    private LineDrawer secondaryLabels;
    private ChartSeries chartSeries;
    private ShapeOutlinePainter pointLabels;
    private DataPointLabel axisLabel;
    /**
     * Shared by every instance. getDefaultFillColor returns this object itself, and fillArea
     * compares ARGB values against it to tell whether the series supplied its own solid color.
     */
    private static ArgbColor defaultFill = ArgbColor.knownColor164().copyOf();
    // NaN means no value has been set explicitly
    private double cachedYValue = Double.NaN;
    private double cachedXValue = Double.NaN;

    /**
     * Consulted last by hasMissingValue. A hidden point therefore reads as missing, with Y and
     * bubble values of 0, unless a literal number on a checked source has already made that method
     * return false.
     */
    private boolean hidden = false;
    /**
     * An empty color means no override. Once applyFillCache stores a non-empty color, getFillColor
     * returns it instead of deriving one, and getOutlineColor starts from it.
     */
    private ArgbColor fillCache = ArgbColor.empty.copyOf();
    private ArgbColor lineCache = ArgbColor.empty.copyOf();

    /**
     * With null point data the constructor returns after recording the series, so seriesData and
     * every helper field stay null. Otherwise each LineDrawer exists only when its label settings
     * are present and visible, with true marking the secondary one. The error-bar painter is
     * always created. The DataPointLabel is created when the trendline is visible, when its child
     * shape has non-empty text, or when the series type is 3D, and this requires the settings to
     * be a TrendlineSettingsImpl.
     */
    SeriesPoint(SeriesPoint2 seriesData, ChartSeries parentSeries) {
        this.chartSeries = parentSeries;
        if (seriesData == null) {
            return;
        }

        this.seriesData = seriesData;
        if (parentSeries.getSeriesModel().getPrimaryLabelSettings() != null
                && parentSeries.getSeriesModel().getPrimaryLabelSettings().isVisible()) {
            primaryLabels = new LineDrawer(false, this);
        }
        if (parentSeries.getSeriesModel().getSecondaryLabelSettings() != null
                && parentSeries.getSeriesModel().getSecondaryLabelSettings().isVisible()) {
            secondaryLabels = new LineDrawer(true, this);
        }

        pointLabels = new ShapeOutlinePainter(parentSeries.getChart(), seriesData.getErrorBars(), parentSeries);

        if (seriesData.getTrendlineSettings().isVisible() || ((seriesData.getTrendlineSettings().getChildShape() != null) && (!StringUtils
                .isNullOrEmpty(seriesData.getTrendlineSettings().getChildShape().getText())))
                || ChartTypes.is3DChart(parentSeries.getSeriesModel().getType())) {
            axisLabel = new DataPointLabel((TrendlineSettingsImpl) seriesData.getTrendlineSettings(),
                    parentSeries.getChart());
        }
    }

    /**
     * Returns the override when one is set. It returns 0 when there is no point data or when
     * hasMissingValue reports the point missing, which includes a hidden point. A literal source
     * holding 4.5 yields 4.5 without consulting the cached values or the converter.
     */
    final double getYValue() {
        if (!DoubleUtil.isNaN(cachedYValue)) {
            return cachedYValue;
        }
        if (seriesData == null) {
            return 0;
        }
        if (hasMissingValue()) {
            return 0;
        }

        // Y-value-coordinate types take their number from getXValues, and every other type falls
        // through to getBubbleSizes below.
        if (ChartTypes.isSeriesUsesYValueCoordinate(chartSeries.getSeriesModel().getType())) {
            if ((seriesData.getXValues().getDataSourceType() == 2)
                    && !DoubleUtil.isNaN(seriesData.getXValues().getAsLiteralDouble())) {
                return seriesData.getXValues().getAsLiteralDouble();
            }
            if (usesSecondaryAxis()) {
                return seriesData.getCachedPoints().getCachedYValue();
            }
            return ChartValue.toDoubleValue(seriesData.getXValues());
        }
        if ((seriesData.getBubbleSizes().getDataSourceType() == 2)
                && !DoubleUtil.isNaN(seriesData.getBubbleSizes().getAsLiteralDouble())) {
            return seriesData.getBubbleSizes().getAsLiteralDouble();
        }
        if (usesSecondaryAxis()) {
            return seriesData.getCachedPoints().getCachedBubbleSize();
        }
        return ChartValue.toDoubleValue(seriesData.getBubbleSizes());
    }

    final void setCachedYValue(double value) {
        this.cachedYValue = value;
    }

    /**
     * Reads getLabelValues after the override. It does not consult hasMissingValue, so a hidden or
     * blank point still returns its converted number.
     */
    final double getXValue() {
        if (!DoubleUtil.isNaN(cachedXValue)) {
            return cachedXValue;
        }

        if ((seriesData.getLabelValues().getDataSourceType() == 2)
                && !DoubleUtil.isNaN(seriesData.getLabelValues().getAsLiteralDouble())) {
            return seriesData.getLabelValues().getAsLiteralDouble();
        }
        if (usesSecondaryAxis()) {
            return seriesData.getCachedPoints().getCachedXValue();

        }
        return seriesData.getLabelValues().toDouble();
    }

    final void setCachedXValue(double value) {
        this.cachedXValue = value;
    }

    /**
     * Reads getYValues in the same literal, cached-value and conversion order as getYValue, but
     * has no override field. A missing point gives 0.
     */
    final double getBubbleSize() {
        if (hasMissingValue()) {
            return 0;
        }
        if ((seriesData.getYValues().getDataSourceType() == 2)
                && !DoubleUtil.isNaN(seriesData.getYValues().getAsLiteralDouble())) {
            return seriesData.getYValues().getAsLiteralDouble();
        }

        if (usesSecondaryAxis()) {
            return seriesData.getCachedPoints().getCachedBubbleValue();
        }
        return ChartValue.toDoubleValue(seriesData.getYValues());
    }

    /**
     * Uses the same type test as getYValue, so the format matches the source that getYValue read.
     */
    final String getYNumberFormat() {
        if (ChartTypes.isSeriesUsesYValueCoordinate(chartSeries.getSeriesModel().getType())) {
            return chartSeries.getSeriesModel().getNumberFormatOfYValues();
        }
        return chartSeries.getSeriesModel().getNumberFormatOfValues();
    }

    /**
     * Prefers the number format of the worksheet cell behind the value. That is the getXValues
     * cell for Y-value types when that source is a worksheet (type 0), and otherwise the
     * getBubbleSizes cell when that source is one. A Y-value type whose X source is not a
     * worksheet therefore still checks the bubble-size cell.
     */
    final String getLabelFormat() {
        CellDataPoint cellPoint = null;
        if (getSeriesData().getXValues().getDataSourceType() == 0
                && ChartTypes.isSeriesUsesYValueCoordinate(chartSeries.getSeriesModel().getType())) {
            cellPoint = TypeHelper.castTo(getSeriesData().getXValues().getWorksheetValue(), CellDataPoint.class);
        } else if (getSeriesData().getBubbleSizes().getDataSourceType() == 0) {
            cellPoint = TypeHelper.castTo(getSeriesData().getBubbleSizes().getWorksheetValue(), CellDataPoint.class);
        }

        // A cell with a date format falls back to the series format, just as an absent cell does.
        if (cellPoint == null) {
            return getYNumberFormat();
        }
        return ((!cellPoint.isDateFormat()) ? cellPoint.getFormattedNumberFormat(true) : getYNumberFormat());
    }

    final String getXNumberFormat() {
        return chartSeries.getSeriesModel().getNumberFormatOfXValues();
    }

    final String getBubbleSizeNumberFormat() {
        return chartSeries.getSeriesModel().getNumberFormatOfBubbleSizes();
    }

    /**
     * Checks the bubble-size source for value-coordinate types and the X source for Y-value types.
     * A literal non-NaN number returns false at once, while a NaN cached value or an empty or
     * blank worksheet source returns true. If neither check decides, the hidden flag does. A type
     * that passes both tests has its bubble-size source checked first.
     */
    final boolean hasMissingValue() {
        if (ChartTypes.isSeriesUsesValueCoordinate(chartSeries.getSeriesModel().getType())) {
            if ((seriesData.getBubbleSizes().getDataSourceType() == 2)
                    && !DoubleUtil.isNaN(seriesData.getBubbleSizes().getAsLiteralDouble())) {
                return false;
            }
            if (usesSecondaryAxis()) {
                if (DoubleUtil.isNaN(seriesData.getCachedPoints().getCachedBubbleSize())) {
                    return true;
                }
            } else {
                if ((seriesData.getBubbleSizes().getDataSourceType() == 0)
                        && (seriesData.getBubbleSizes().getWorksheetValue() == null)) {
                    return true;
                }
                if (ChartValue.isBlankValue((DataSourceValue) seriesData.getBubbleSizes())) {
                    return true;
                }
            }
        }
        if (ChartTypes.isSeriesUsesYValueCoordinate(chartSeries.getSeriesModel().getType())) {
            if ((seriesData.getXValues().getDataSourceType() == 2)
                    && !DoubleUtil.isNaN(seriesData.getXValues().getAsLiteralDouble())) {
                return false;
            }
            if (usesSecondaryAxis()) {
                if (DoubleUtil.isNaN(seriesData.getCachedPoints().getCachedYValue())) {
                    return true;
                }
            } else {
                if ((seriesData.getXValues().getDataSourceType() == 0)
                        && (seriesData.getXValues().getWorksheetValue() == null)) {
                    return true;
                }
                if (ChartValue.isBlankValue((DataSourceValue) seriesData.getXValues())) {
                    return true;
                }
            }
        }
        return hidden;
    }

    final void setHidden(boolean value) {
        this.hidden = value;
    }

    public final SeriesPoint2 getSeriesData() {
        return seriesData;
    }

    public final LineDrawer getPrimaryLabels() {
        return primaryLabels;
    }

    public final LineDrawer getSecondaryLabels() {
        return secondaryLabels;
    }

    public final ChartSeries getChartSeries() {
        return chartSeries;
    }

    public final ShapeOutlinePainter getPointLabels() {
        return pointLabels;
    }

    public final DataPointLabel getAxisLabel() {
        return axisLabel;
    }

    /**
     * Searches the parent series' points collection for this exact object, so the result follows
     * the point's current position there.
     */
    final int getIndex() {
        return chartSeries.getPoints().indexOf(this);
    }

    /**
     * A point explosion of -1 means inherit. With the series set to 25, a point holding -1 returns
     * 25 and a point holding 10 returns 10.
     */
    final int getExplosion() {
        return ((seriesData.getExplosion() == -1) ? chartSeries.getSeriesModel().getExplosion()
                : seriesData.getExplosion());
    }

    /**
     * Built on getYValue, so a missing or hidden point, whose value is 0, never counts as
     * negative.
     */
    final boolean isNegative() {
        if (getYValue() < 0) {
            return true;
        }
        return false;
    }

    /**
     * Uses the series color only when the series fill type is 1 and its color format type is not
     * -1, casting the format to SolidColorFormat. Otherwise it returns the shared defaultFill
     * object itself.
     */
    private ArgbColor getDefaultFillColor() {
        if ((chartSeries.getSeriesModel().getFillFormat().getLatinFont().getFillType() == 1)
                && (chartSeries.getSeriesModel().getColorFormat().getColorType() != -1)) {
            return ((SolidColorFormat) chartSeries.getSeriesModel().getColorFormat()).getColorValue();
        }
        return SeriesPoint.defaultFill;
    }

    /**
     * Casts the chart's category axis to CategoryHolder and reports whether it is enabled. Every
     * value getter and hasMissingValue ask this on each call, so toggling it switches them all
     * between cached and live numbers together.
     */
    private boolean usesSecondaryAxis() {
        return TypeHelper.castTo(chartSeries.getChart().getChartModel().getCategoryAxis(), CategoryHolder.class)
                .isEnabled();
    }

    public final void drawConnector(PointF p1, PointF p2) {
        LineFormat5 border = getBorderFill();
        ShapeRenderer2.fillShape(p1.copy(), p2.copy(), ArgbColor.empty.copyOf(), border, chartSeries.getChart());
    }

    /**
     * For an inverted negative bar or column whose default fill matches defaultFill by ARGB, the
     * area is filled with knownColor35 and passed no line format. Otherwise it gets an empty fill
     * and the point's border format.
     */
    public final void fillArea(FloatRectangle rect) {
        ArgbColor fillColor = ArgbColor.empty.copyOf();
        LineFormat5 lineColor = getBorderFill();

        if (needsInvertedFill() && (getDefaultFillColor().toArgb() == SeriesPoint.defaultFill.toArgb())) {
            ArgbColor.knownColor35().copyTo(fillColor);
            lineColor = null;
        }
        ShapeRenderer2.strokeShapeBrushItem(fillColor.copyOf(), chartSeries.getChart(), rect.copy(), lineColor);
    }

    public final void outlineArea(DrawingPath path) {
        LineFormat5 fillColor = getBorderFill();

        ShapeRenderer2.strokePathWithShapeStyle(ArgbColor.empty.copyOf(), chartSeries.getChart(), path, fillColor);
    }

    /**
     * Normally uses getFillColor with the point's fill brush. When needsInvertedFill holds, the
     * default fill color replaces that color and the brush is passed as null.
     */
    public final void fillAreaWithShadow(FloatRectangle rect) {
        ArgbColor fillColor = getFillColor().copyOf();
        FillFormat4 fillBrush = getFillBrush();
        if (needsInvertedFill()) {
            getDefaultFillColor().copyTo(fillColor);
            fillBrush = null;
        }
        ShapeRenderer2.strokeShapeWithStyle(fillColor.copyOf(), chartSeries.getChart(), rect.copy(), fillBrush);
    }

    public final void outlineAreaWithShadow(DrawingPath path) {
        outlineAreaScaled(path, 1);
    }

    public final void outlineAreaScaled(DrawingPath path, float width) {
        FillFormat4 fillBrush = getFillBrush();
        ShapeRenderer2.strokePathWithBrushScale(getFillColor().copyOf(), chartSeries.getChart(), path, fillBrush, width);
    }

    /**
     * A NaN border width selects a fill-only stroke at width 1. A set width draws with
     * getOutlineColor and the border format as well as the fill color and brush.
     */
    public final void drawBorder(DrawingPath path) {
        FillFormat4 fillBrush = getFillBrush();
        LineFormat5 lineColor = getBorderFill();
        if (DoubleUtil.isNaN(lineColor.getWidth())) {
            ShapeRenderer2.strokePathWithBrushScale(getFillColor().copyOf(), chartSeries.getChart(), path, fillBrush,
                    1);
        } else {
            ShapeRenderer2.strokePathWithBrushScaled(getOutlineColor().copyOf(), getFillColor().copyOf(),
                    chartSeries.getChart(), path, lineColor, fillBrush, 1);
        }
    }

    public final void drawBorderBetween(DrawingPath path, DrawingPath inverseCutter, float width) {
        FillFormat4 fillBrush = getFillBrush();
        ShapeRenderer2.strokeTwoPathsWithBrush(getFillColor().copyOf(), chartSeries.getChart(), path, inverseCutter,
                fillBrush, width);
    }

    /**
     * Returns null only for a point without data. Its -1 test is separate from the one in
     * getBorderFill, so a point can set its own fill yet inherit its border, or the reverse.
     */
    private FillFormat4 getFillBrush() {
        if (seriesData == null) {
            return null;
        }
        // fill type -1: not set on the point, fall back to the segment or the series
        if (seriesData.getFillFormat().getLatinFont().getFillType() == -1) {
            TextFormat f = seriesData.getPieSegment();
            return ((f != null) ? (FillFormat4) f.getLatinFont() :
                    (FillFormat4) chartSeries.getSeriesModel().getFillFormat().getLatinFont());
        }
        return (FillFormat4) seriesData.getFillFormat().getLatinFont();
    }

    /**
     * Uses the same three-level lookup as getFillBrush, but keys it on the fill type in the line's
     * format state.
     */
    final LineFormat5 getBorderFill() {
        if (seriesData == null) {
            return null;
        }
        if (seriesData.getFillFormat().getFill().getFormatState().getFillType() == -1) {
            TextFormat f = seriesData.getPieSegment();
            return ((f != null) ? (LineFormat5) f.getFill() :
                    (LineFormat5) chartSeries.getSeriesModel().getFillFormat().getFill());

        }
        return (LineFormat5) seriesData.getFillFormat().getFill();
    }

    /**
     * True only for a bar or column point with a negative Y value whose format options allow
     * inversion, whose fill type is not 0, 2, 3 or 4, and whose chart style plus one is at most
     * 16. For example, a column point at -3 with fill type 1 and style 5 gives 6, so it is
     * inverted, while at style 20 it is not.
     */
    private boolean needsInvertedFill() {
        int type = chartSeries.getSeriesModel().getType();
        if ((!ChartTypes.isChartTypeColumn(type) && !ChartTypes.isChartTypeBar(type)) || !isNegative()
                || !getSeriesData().getFormatOptions().allowsInvertedFill()) {
            return false;
        }

        byte fillType = getSeriesData().getFillFormat().getLatinFont().getFillType();
        return ((fillType != 2) && (fillType != 3) && (fillType != 4) && (fillType != 0))
                && (getChartSeries().getChart().getChartModel().getStyle() + 1) <= 16;
    }

    /**
     * A non-empty fillCache is returned as the object itself, so callers copy it before changing
     * it, as the drawing methods do. For varied colors on a pie, a doughnut or a single-series
     * chart, a color set sized to the point count is generated on every call and indexed by this
     * point's position. With 5 points, the third point takes entry 2.
     */
    final ArgbColor getFillColor() {
        if (ArgbColor.notEqual(fillCache, ArgbColor.empty)) {
            return fillCache;
        }

        Chart chart = (Chart) chartSeries.getSeriesModel().getChartModel();
        int style = (chart.getStyle() + 1);
        if (chartSeries.getSeriesModel().isColorVaried() && (ChartTypes.isChartTypePie(
                chartSeries.getSeriesModel().getType()) || ChartTypes.isChartTypeDoughnut(chartSeries.getSeriesModel().getType()) || (chartSeries.getChart().getCollection().size() == 1))) {
            int index = chartSeries.getPoints().indexOf(this);
            return ColorTransforms.generateColorSet(chart, style, chartSeries.getPoints().size())[index];
        }
        return chartSeries.getSeriesModel().getSeriesColor();
    }

    final void applyFillCache(ArgbColor fillColor) {
        fillColor.copyTo(fillCache);
    }

    /**
     * Plain-outline types use a copy of the fill color. Otherwise the style plus one picks the
     * rule: 9 to 16 balance theme color 1, 33 lightens it by 0.925, 34 darkens the fill color by
     * 0.5, and 35 to 40 darken theme color style minus 30 (5 to 10) by 0.5. Each of these styled
     * results is forced to alpha 255, and any other style returns the fill color.
     */
    final ArgbColor getOutlineColor() {
        if (ArgbColor.notEqual(this.lineCache, ArgbColor.empty)) {
            return this.lineCache;
        }

        Chart chart = (Chart) chartSeries.getSeriesModel().getChartModel();
        int style = (chart.getStyle() + 1);

        ChartTypes.isChartTypePie(chartSeries.getSeriesModel().getType());
        ArgbColor result = getFillColor().copyOf();
        if (ChartTypes.isPlainOutlineChartType(chartSeries.getSeriesModel().getType())) {
            return result;
        } else {
            if ((style >= 9) && (style <= 16)) {
                return ArgbColor.withAlpha(255, ShapeRenderer2.balanceColorChannels(
                        chart.getThemeColor((byte) 1).copyOf().copyOf()).copyOf());
            } else if (style == 33) {
                ArgbColor tmp =
                        ColorTransforms.lighten(chart.getThemeColor((byte) 1).copyOf().copyOf(), 0.925)
                                .copyOf();
                return ArgbColor.withAlpha(255, tmp.copyOf());
            } else if (style == 34) {
                return ArgbColor.withAlpha(255, ColorTransforms.darken(result.copyOf(), 0.5).copyOf().copyOf());
            } else if ((style >= 35) && (style <= 40)) {
                ArgbColor tmp = chart.getThemeColor((byte) (style - 30)).copyOf();
                // The darkened result comes back as a new value and is copied into tmp before
                // alpha is applied.
                ColorTransforms.darken(tmp.copyOf(), 0.5).copyTo(tmp);
                return ArgbColor.withAlpha(255, tmp.copyOf());
            } else {
                return result;
            }
        }
    }
}
