/*
 * Holds one chart series: its chart type, ordering and color counter, formatting objects,
 * per-series options such as explosion, smoothing, marker and 3D bar shape, and read-through
 * getters for settings kept on its ChartGroup. The type and those options are kept in step both
 * ways: updateGroupState derives shape, marker symbol, smoothing, fill and explosion from a newly
 * set type, while normalizeType picks the type variant that matches the current options. The
 * setters for explosion, smoothing and bar shape call normalizeType, and a listener on the series
 * fill format runs it when that fill changes. When the type ends up different, notifyChanged
 * passes the change to the owning chart, which is found by walking up the parent chain and then
 * cached.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.model.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

import java.util.Iterator;

public class ChartSeries implements IChartElement, ChartSeries2 {

    /**
     * Owning chart, found lazily by getChartModel and cached; null until the first successful
     * lookup.
     */
    private Chart chartData;
    /**
     * Parent element; the constructor stores the series collection here, and ancestor lookups
     * start from it.
     */
    private IChartElement seriesCollection;
    private StyleContext format;
    private int chartType;
    /**
     * Position among the collection's series, set by the constructor to one more than the highest
     * existing order.
     */
    private int order;
    private MarkerFormat marker;
    private SeriesDataLabels markers;
    private boolean smooth;
    /**
     * Explosion amount; the constructor and setType give types 29, 30 and 67 a value of 25, and
     * updateGroupState resets it to 0 for types 26, 27 and 66.
     */
    private int explosion;
    private ColorFormat dataLabelsFormat;
    /**
     * 3D bar shape code, used only for bar3D types; normalizeType reads it in the range 0 to 5 and
     * updateGroupState writes 0, 1, 3 or 4.
     */
    private int bar3DShape = (int) 0;
    private String numberFormatOfValues = "";
    private String numberFormatOfXValues = "";
    private String numberFormatOfYValues = "";
    private String numberFormatOfBubbleSizes = "";
    private TrendlineCollection2 trendLines;
    /**
     * Defaults to true; setInvertIfNegative also copies each new value onto every data point.
     */
    private boolean invertIfNegative = true;
    private boolean plotOnSecondAxis;
    /**
     * Created lazily by getFill.
     */
    private ShapeOutlineFormat valueSource;
    private ChartDataSource dataLabels;
    private String label;
    /**
     * Group this series belongs to, set by setChartGroup; each group read-through getter further
     * down dereferences it.
     */
    private ChartGroup chartGroup;
    private final SeriesCollection dataPoints;
    /**
     * Color counter; getPalette uses its encoded value as an index into the generated palette.
     */
    private final SeriesStyleSettings counter;
    private final NumericValueFormat errorBarsX;
    private final NumericValueFormat errorBarsY;

    /**
     * Registered by the constructor as a listener on the series fill format, so a fill change
     * re-runs normalizeType and can switch among the filled and unfilled variants 53 to 57.
     */
    private final AbstractTask seriesTypeValidator = new AbstractTask() {

        @Override
        public String getDelegateId() {
            // Fixed identifier for this task.
            return "Aspose.Slides.Charts.ChartSeries.ValidateSeriesType()";
        }

        @Override
        public void run() {
            ChartSeries.this.normalizeType();
        }
    };


    final SeriesStyleSettings getCounter() {
        return counter;
    }

    /**
     * Gets the parent.
     *
     * @return A {@link IChartElement} object.
     */
    @Override
    public final IChartElement getParent() {
        return seriesCollection;
    }

    @Override
    public final ChartModel getChartModel() {
        // The lookup runs once; because charts[0] starts as null, a failed lookup leaves the field
        // null and the next call tries again.
        if (chartData == null) {
            Chart[] charts = new Chart[]{chartData};
            OdpAncestorFinder.findAncestorOfType(Chart.class, seriesCollection, charts);
            chartData = charts[0];
        }

        return chartData;
    }

    /**
     * Gets or sets the explosion of ChartSeries.
     *
     * @return The explosion.
     */
    @Override
    public final int getExplosion() {
        return explosion;
    }

    @Override
    public final void setExplosion(int value) {
        // Only a real change re-normalizes; for example, raising explosion from 0 to 10 on type 26
        // makes normalizeType switch the series to 29, and setting it back to 0 returns it to 26.
        if (explosion != value) {
            explosion = value;
            normalizeType();
        }
    }

    /**
     * Gets or sets the smooth of ChartSeries.
     *
     * @return The smooth.
     */
    @Override
    public final boolean getSmooth() {
        return smooth;
    }

    @Override
    public final void setSmooth(boolean value) {
        // A changed flag matters for types 53 to 57, where normalizeType picks 54 or 55 when
        // smooth and 56 or 57 otherwise.
        if (smooth != value) {
            smooth = value;
            normalizeType();
        }
    }

    @Override
    public final LiteralCell getShadow() {
        return dataLabels;
    }

    /**
     * Gets the data points of the series.
     *
     * @return A {@link ChartSeriesCollection3} object.
     */
    @Override
    public final ChartSeriesCollection3 getPicture() {
        return dataPoints;
    }


    /**
     * Gets the type of ChartSeries.
     *
     * @return The type of ChartSeries.
     */
    @Override
    public final int getType() {
        return chartType;
    }

    public final void setType(int value) {
        // Type 73 is refused outright; the message states it cannot describe a single series.
        if (value == (int) 73) {
            throw new InvalidOperationException2("It's meaningless to assign ChartType.SeriesOfMixedTypes value to ChartSeries.Type.");
        }
        if (chartType != value) {
            // Types 29, 30 and 67 start with explosion 25, so a later normalizeType keeps them on
            // that variant instead of mapping them back to 26, 27 or 66.
            if (value == (int) 29 || value == (int) 30 || value == (int) 67) {
                explosion = (byte) 25;
            }

            chartType = value;
            // Order matters: updateGroupState first brings shape, marker, smoothing, fill and
            // explosion in line with the new type, and only then does notifyChanged let the chart
            // react.
            updateGroupState();
            notifyChanged();
        }
    }

    /**
     * Called by setType and normalizeType when the type changes: it calls apply on the chart's
     * trendline object as ChartAxisGroups, then passes this series to update on the category
     * axis's value axis as ChartSeriesCollection4; both steps need getChartModel to find an
     * ancestor chart.
     */
    final void notifyChanged() {
        ((ChartAxisGroups) getChartModel().getTrendlines()).apply();
        ((ChartSeriesCollection4) getChartModel().getCategoryAxis().getValueAxis()).update(this);
    }

    /**
     * Adjusts the chart type to the current bar shape, marker, explosion and smoothing settings.
     */
    final void normalizeType() {
        // Kept so that notifyChanged fires only when the type actually moves.
        final int oldChartType = chartType;

        // Bar3D types come in groups of four, and in each group the bar shape picks the member: 0
        // the first, 3 the second, 1 or 2 the third, 4 or 5 the fourth. For example, type 7 with
        // shape 4 becomes 15, and type 15 with shape 0 becomes 3.
        if (ChartTypes.isBar3DChart(chartType)) {
            switch (chartType) {
                case 3:
                case 7:
                case 11:
                case 15:
                    switch (bar3DShape) {
                        case (int) 0:
                            chartType = 3;
                            break;
                        case (int) 1:
                        case (int) 2:
                            chartType = 11;
                            break;
                        case (int) 3:
                            chartType = 7;
                            break;
                        case (int) 4:
                        case (int) 5:
                            chartType = 15;
                            break;
                        // A shape outside 0 to 5 leaves the type as it is.
                        default:
                            break;
                    }

                    break;

                case 4:
                case 8:
                case 12:
                case 16:
                    switch (bar3DShape) {
                        case (int) 0:
                            chartType = 4;
                            break;
                        case (int) 1:
                        case (int) 2:
                            chartType = 12;
                            break;
                        case (int) 3:
                            chartType = 8;
                            break;
                        case (int) 4:
                        case (int) 5:
                            chartType = 16;
                            break;
                        default:
                            break;
                    }
                    break;

                case 5:
                case 9:
                case 13:
                case 17:
                    switch (bar3DShape) {
                        case (int) 0:
                            chartType = 5;
                            break;
                        case (int) 1:
                        case (int) 2:
                            chartType = 13;
                            break;
                        case (int) 3:
                            chartType = 9;
                            break;
                        case (int) 4:
                        case (int) 5:
                            chartType = 17;
                            break;
                        default:
                            break;
                    }
                    break;

                case 6:
                case 10:
                case 14:
                case 18:
                    switch (bar3DShape) {
                        case (int) 0:
                            chartType = 6;
                            break;
                        case (int) 1:
                        case (int) 2:
                            chartType = 14;
                            break;
                        case (int) 3:
                            chartType = 10;
                            break;
                        case (int) 4:
                        case (int) 5:
                            chartType = 18;
                            break;
                        default:
                            break;
                    }
                    break;

                case 33:
                case 38:
                case 41:
                case 44:
                    switch (bar3DShape) {
                        case (int) 0:
                            chartType = 33;
                            break;
                        case (int) 1:
                        case (int) 2:
                            chartType = 41;
                            break;
                        case (int) 3:
                            chartType = 38;
                            break;
                        case (int) 4:
                        case (int) 5:
                            chartType = 44;
                            break;
                        default:
                            break;
                    }
                    break;

                case 36:
                case 39:
                case 42:
                case 45:
                    switch (bar3DShape) {
                        case (int) 0:
                            chartType = 36;
                            break;
                        case (int) 1:
                        case (int) 2:
                            chartType = 42;
                            break;
                        case (int) 3:
                            chartType = 39;
                            break;
                        case (int) 4:
                        case (int) 5:
                            chartType = 45;
                            break;
                        default:
                            break;
                    }
                    break;

                case 37:
                case 40:
                case 43:
                case 46:
                    switch (bar3DShape) {
                        case (int) 0:
                            chartType = 37;
                            break;
                        case (int) 1:
                        case (int) 2:
                            chartType = 43;
                            break;
                        case (int) 3:
                            chartType = 40;
                            break;
                        case (int) 4:
                        case (int) 5:
                            chartType = 46;
                            break;
                        default:
                            break;
                    }
                    break;

                // A type that isBar3DChart accepts but that none of these groups lists is an
                // error.
                default:
                    throw new BaseException();
            }

        } else {
            switch (chartType) {
                // Pairs 19/22, 20/23 and 21/24 switch on the marker symbol: any symbol other than
                // 4 picks the higher member and symbol 4 the lower one, the same pairing
                // updateGroupState sets up when it assigns symbols.
                case (int) 19:
                case (byte) 22:
                    boolean hasFormatOptions1 = getSeriesLine().getSymbol() != (byte) 4;
                    chartType = hasFormatOptions1 ? (int) 22 : (int) 19;
                    break;

                case (byte) 20:
                case (byte) 23:
                    boolean hasFormatOptions2 = getSeriesLine().getSymbol() != (byte) 4;
                    chartType = hasFormatOptions2 ? (int) 23 : (int) 20;
                    break;


                case (byte) 21:
                case (byte) 24:
                    boolean hasFormatOptions3 = getSeriesLine().getSymbol() != (byte) 4;
                    chartType = hasFormatOptions3 ? (int) 24 : (int) 21;

                    break;

                // Pairs 26/29, 27/30 and 66/67 switch on explosion: 0 picks 26, 27 or 66, and any
                // other value picks 29, 30 or 67.
                case (int) 26:
                case (byte) 29:
                    boolean hasFormatOptions4 = getExplosion() == (byte) 0;
                    chartType = hasFormatOptions4 ? (int) 26 : (int) 29;
                    break;

                case (int) 27:
                case (byte) 30:
                    boolean hasFormatOptions5 = getExplosion() == (byte) 0;
                    chartType = hasFormatOptions5 ? (int) 27 : (int) 30;
                    break;

                case (int) 66:
                case (byte) 67:
                    boolean hasFormatOptions6 = getExplosion() == (byte) 0;
                    chartType = hasFormatOptions6 ? (int) 66 : (int) 67;
                    break;

                // Five related types are resolved from three inputs. With a symbol other than 4,
                // no fill gives 53, otherwise smooth gives 54 and not smooth 56. With symbol 4 the
                // fill is ignored: smooth gives 55, otherwise 57. For example, symbol 4 with
                // smooth false yields 57.
                case (int) 53:
                case (int) 54:
                case (int) 55:
                case (int) 56:
                case (int) 57:
                    boolean hasSymbol = getSeriesLine().getSymbol() != (byte) 4;
                    boolean noFill = getDataSource().getFill().getFormat().getFillType() == 0;
                    boolean smooth = getSmooth();
                    if (hasSymbol) {
                        if (noFill) {
                            chartType = 53;
                        } else {
                            if (smooth) {
                                chartType = 54;
                            } else {
                                chartType = 56;
                            }
                        }
                    } else {
                        if (smooth) {
                            chartType = 55;
                        } else {
                            chartType = 57;
                        }

                    }
                    break;

                // A symbol other than 4 picks 71; symbol 4 picks 70.
                case (int) 70:
                case (int) 71:
                    chartType = getSeriesLine().getSymbol() != (byte) 4 ? (int) 71 : (int) 70;
                    break;

                // Types without variants are left unchanged.
                default:
                    break;
            }
        }

        if (oldChartType != chartType) {
            notifyChanged();
        }
    }

    /**
     * Derives the bar shape, marker, smoothing, fill and explosion defaults from the chart type.
     */
    private void updateGroupState() {
        // Inverse of the bar3D mapping in normalizeType: each type's place in its group of four
        // sets the shape to 0, 3, 1 or 4, using 1 and 4 for the shared pairs. Type 40, for
        // example, gives shape 3.
        if (ChartTypes.isBar3DChart(chartType)) {
            switch (chartType) {
                case (int) 3:
                case (byte) 4:
                case (int) 5:
                case (byte) 6:
                case (byte) 33:
                case (int) 36:
                case (int) 37:
                    bar3DShape = (byte) 0;
                    break;

                case (byte) 7:
                case (int) 8:
                case (int) 9:
                case (byte) 10:
                case (byte) 38:
                case (byte) 39:
                case (byte) 40:
                    bar3DShape = (byte) 3;
                    break;

                case (byte) 11:
                case (int) 12:
                case (byte) 13:
                case (int) 14:
                case (byte) 41:
                case (int) 42:
                case (byte) 43:
                    bar3DShape = (byte) 1;
                    break;

                case (int) 15:
                case (byte) 16:
                case (byte) 17:
                case (byte) 18:
                case (int) 44:
                case (byte) 45:
                case (int) 46:
                    bar3DShape = (byte) 4;
                    break;
                // A bar3D type outside these lists is rejected.
                default:
                    throw new ArgumentException2();
            }
        } else {

            // Types 19, 20, 21, 55, 57 and 70 get symbol 4 only while the symbol is still -1, so
            // an earlier choice is kept; types 54, 56, 53, 71, 22, 24 and 23 always get -1. These
            // are the values normalizeType tests when choosing between variants.
            if ((chartType == (int) 19 || chartType == (byte) 20 || chartType == (byte) 21 || chartType == (int) 55 || chartType == (byte) 57 || chartType == (byte) 70) && marker.getSymbol() == -1) {
                marker.symbol = 4;
            } else if (chartType == (int) 54 || chartType == (byte) 56 || chartType == (byte) 53 || chartType == (int) 71 || chartType == (int) 22 || chartType == (byte) 24 || chartType == (int) 23) {
                marker.symbol = -1;
            }

            // Types 54 and 55 force smoothing on, 56 and 57 force it off, and other types leave it
            // unchanged.
            if (chartType == (int) 55 || chartType == (byte) 54) {
                smooth = true;
            } else if (chartType == (byte) 57 || chartType == (int) 56) {
                smooth = false;
            }

            // Type 53 sets the fill type to 0; for any other non-bar3D type a fill type of 0 is
            // changed to -1, so that here only type 53 keeps fill type 0, matching the noFill test
            // in normalizeType.
            if (chartType == (int) 53) {
                ((LineFormatParent) getDataSource().getFill().getFormat()).setFillType((byte) 0);
            } else if (getDataSource().getFill().getFormat().getFillType() == (byte) 0) {
                ((LineFormatParent) getDataSource().getFill().getFormat()).setFillType((byte) -1);
            }

            // The plain pie variants start unexploded, matching normalizeType's rule that
            // explosion 0 selects them.
            if (chartType == (int) 26 || chartType == (int) 27 || chartType == (int) 66) {
                explosion = (byte) 0;
            }
        }
    }

    /**
     * Gets or sets value indicating if point is rendered on second axis.
     *
     * @return the plotOnSecondAxis.
     */
    @Override
    public final boolean getPlotOnSecondAxis() {
        return plotOnSecondAxis;
    }


    /*package*/
    final void setPlotOnSecondAxis(boolean value) {
        // Package-private; the collection sets it right after construction, before adding the
        // series.
        plotOnSecondAxis = value;
    }

    /**
     * Gets the series group.
     *
     * @return A {@link ChartGroup2} object.
     */
    @Override
    public final ChartGroup2 getMarker() {
        return chartGroup;
    }

    /**
     * Sets the series group.
     *
     * @param value The value.
     */
    /*package*/
    final void setChartGroup(ChartGroup value) {
        // Must be set before any of the group read-through getters are used.
        chartGroup = value;
    }

    /**
     * Gets the series format.
     *
     * @return A {@link TextFormat} object.
     */
    @Override
    public final TextFormat getDataSource() {
        return format;
    }

    /**
     * Gets the order.
     *
     * @return The order.
     */
    @Override
    public final int getOrder() {
        return order;
    }

    @Override
    public final void setOrder(int value) {
        order = value;
    }

    /**
     * Gets the data labels.
     *
     * @return A {@link ChartShapeCollection} object.
     */
    @Override
    public final ChartShapeCollection getLabels() {
        return markers;
    }

    /**
     * Gets the trend lines, or null if the chart type has none.
     *
     * @return A {@link TrendlineCollection} object.
     */
    @Override
    public final TrendlineCollection getTrendlines() {
        // Trend lines exist on every series but are returned only when the current type supports
        // them.
        return ChartTypes.hasSeriesTrendLines(chartType) ? trendLines : null;
    }

    /**
     * Gets the X error bars, or null if the chart type doesn't allow them.
     *
     * @return A {@link ChartLineFormatSettings} object.
     */
    @Override
    public final ChartLineFormatSettings getErrorBarsX() {
        // As with the Y bars, the object always exists and the type decides whether it is
        // returned.
        return ChartTypes.isErrorBarsXAllowed(chartType) ? errorBarsX : null;
    }

    /**
     * Gets the Y error bars, or null if the chart type doesn't allow them.
     *
     * @return A {@link ChartLineFormatSettings} object.
     */
    @Override
    public final ChartLineFormatSettings getErrorBarsY() {
        return ChartTypes.isErrorBarsYAllowed(chartType) ? errorBarsY : null;
    }

    /**
     * Gets the chart fill format.
     *
     * @return A {@link ChartFill} object.
     */
    @Override
    public final ChartFill getFill() {
        // Created on first request and reused afterwards.
        if (valueSource == null) {
            valueSource = new ShapeOutlineFormat(this);
        }

        return valueSource;
    }

    /**
     * Gets and sets the number format of values.
     *
     * @return A {@link String} object.
     */
    @Override
    public final String getNumberFormatOfValues() {
        return numberFormatOfValues;
    }

    @Override
    public final void setNumberFormatOfValues(String value) {
        this.numberFormatOfValues = value;
    }

    /**
     * Gets and sets the number format of X values.
     *
     * @return A {@link String} object.
     */
    @Override
    public final String getNumberFormatOfXValues() {
        return numberFormatOfXValues;
    }

    @Override
    public final void setNumberFormatOfXValues(String value) {
        this.numberFormatOfXValues = value;
    }

    /**
     * Gets and sets the number format of Y values.
     *
     * @return A {@link String} object.
     */
    @Override
    public final String getNumberFormatOfYValues() {
        return numberFormatOfYValues;
    }

    @Override
    public final void setNumberFormatOfYValues(String value) {
        this.numberFormatOfYValues = value;
    }

    /**
     * Gets and sets the number format of bubble sizes.
     *
     * @return A {@link String} object.
     */
    @Override
    public final String getNumberFormatOfBubbleSizes() {
        return numberFormatOfBubbleSizes;
    }

    @Override
    public final void setNumberFormatOfBubbleSizes(String value) {
        this.numberFormatOfBubbleSizes = value;
    }

    /**
     * Gets the marker.
     *
     * @return A {@link Marker} object.
     */
    @Override
    public final Marker getSeriesLine() {
        return marker;
    }

    /**
     * Gets or sets the 3D bar shape type. Only bar3D series have one.
     *
     * @return The shape, or -1 for a non-bar3D series.
     */
    @Override
    public final int getBar3DShape() {
        // Non-bar3D series report -1 instead of the stored field, which keeps whatever value it
        // last had.
        if (ChartTypes.isBar3DChart(getType())) {
            return bar3DShape;
        } else {
            return -1;
        }
    }

    @Override
    public final void setBar3DShape(int value) {
        // Outside bar3D types the call throws rather than storing a shape.
        if (ChartTypes.isBar3DChart(getType())) {
            if (bar3DShape != value) {
                int oldValue = bar3DShape;
                bar3DShape = value;

                // shapes 1/2 and 4/5 map to the same chart type
                if (!((oldValue == 1 && value == 2) || (oldValue == 2 && value == 1) || (oldValue == 4 && value == 5) || (oldValue == 5 && value == 4))) {
                    normalizeType();
                }
            }
        } else {
            throw new InvalidOperationException2("Not applicable for non-Bar3dChart series type.");
        }

    }

    /**
     * Gets or sets a value indicating whether to invert the fill format for negative numbers.
     *
     * @return True - to invert the fill format for negative numbers; false - otherwise.The default value is true.
     */
    @Override
    public final boolean getInvertIfNegative() {
        return invertIfNegative;
    }

    @Override
    public final void setInvertIfNegative(boolean value) {
        // The value is stored and then pushed to each data point's format options, so values set
        // on individual points earlier are overwritten.
        invertIfNegative = value;

        Iterator enumerator = dataPoints.getPointEnumerator();
        try {
            while (enumerator.hasNext()) {
                ((SeriesPoint2) enumerator.next()).getFormatOptions().setInvertIfNegative(value);
            }
        } finally {
            // The enumerator is disposed in the finally block when it implements Disposable, even
            // if a point update throws.
            if (com.belvovio.signature.internal.chart.layout.model.util.lang.TypeUtils.isInstance(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }
    }

    /**
     * Gets the color format.
     *
     * @return A {@link ColorFormat} object.
     */
    @Override
    public final ColorFormat getDataPoints() {
        return dataLabelsFormat;
    }


    ArgbColor getPalette() {
        // The color counter's encoded value indexes a palette generated for the chart's style plus
        // one; for example, counter 2 takes the third generated color.
        int index = (int) getCounter().getEncodedValue();
        Chart chartData = (Chart) getChartModel();

        return ColorTransforms.generateColors(chartData, getChartModel().getStyle() + 1)[index];
    }

    final String getLabel() {
        return label;
    }

    /*package*/
    final void setShortName(String value) {
        label = value;
    }

    public final boolean hasUpDownBars() {
        // Read from the group's up-down bar information; like the getters that follow, this needs
        // setChartGroup to have been called.
        return chartGroup.getOverlapInfo().hasUpDownBars();
    }


    final boolean hasSeriesLinesInternal() {
        return chartGroup.hasSeriesLinesA();
    }

    final boolean hasSeriesLinesOuter() {
        return chartGroup.hasSeriesLinesB();
    }

    public final int getGapWidth() {
        // The char cast keeps the low 16 bits as an unsigned value, so the default 150 comes back
        // as 150.
        return (char) chartGroup.getGapWidth();
    }

    public final int getFirstSliceAngle() {
        return chartGroup.getFirstSliceAngle();
    }

    @Override
    public final byte getDoughnutHoleSize() {
        return chartGroup.getDoughnutHoleSize();
    }

    public final byte getOverlap() {
        return chartGroup.getOverlap();
    }

    public final int getSecondPieSize() {
        return chartGroup.getSecondPieSize();
    }

    public final boolean hasSeriesLines() {
        return chartGroup.hasSeriesLines();
    }

    final boolean hasSeriesLinesFlag() {
        // Returns the group's hasSeriesLinesC, which reads its settings' negative-bubbles flag.
        return chartGroup.hasSeriesLinesC();
    }

    public final double getPieSplitPosition() {
        return chartGroup.getPieSplitPosition();
    }

    public final int getPieSplitBy() {
        return chartGroup.getPieSplitBy();
    }

    @Override
    public final boolean isColorVaried() {
        return chartGroup.isColorVaried();
    }

    final int getPieFirstSliceIndex() {
        // Returns the group's getSettingsForOwner, which reads its settings' bubble size scale.
        return chartGroup.getSettingsForOwner();
    }

    @Override
    public final ISlide getFillFormat() {
        // Null when no ancestor chart is found.
        return getChartModel() != null ? getChartModel().getFillFormat() : null;
    }

    @Override
    public final Presentation getPresentation() {
        return getChartModel() != null ? getChartModel().getPresentation() : null;
    }

    /**
     * Builds the parts that later steps read first, then takes order and color counter from the
     * existing series, and runs updateGroupState last because it reads marker and format. With
     * skipCounter true the counter is left as constructed.
     */
    ChartSeries(ChartSeriesCollection seriesCollection, int chartType, boolean skipCounter) {
        this.seriesCollection = seriesCollection;
        marker = new MarkerFormat(this, this);
        trendLines = new TrendlineCollection2(this);
        dataLabels = new ChartDataSource(this, new IntHolder(), false);
        dataPoints = new SeriesCollection(this);
        markers = new SeriesDataLabels(this);
        errorBarsX = new NumericValueFormat(this);
        errorBarsY = new NumericValueFormat(this);
        counter = new SeriesStyleSettings();

        int maxOrder = -1;
        int maxCounter = -1;

        // The new series is not yet in the collection, so only its future siblings are scanned.
        Iterator<ChartSeries2> enumerator = seriesCollection.getSeriesEnumerator();
        try {
            while (enumerator.hasNext()) {
                ChartSeries item = (ChartSeries) enumerator.next();
                if (item.getOrder() > maxOrder) {
                    maxOrder = item.getOrder();
                }
                // Counters are read only when this series will take a new one.
                if (!skipCounter && (int) item.getCounter().getEncodedValue() > maxCounter) {
                    maxCounter = (int) item.getCounter().getEncodedValue();
                }
            }
        } finally {
            if (com.belvovio.signature.internal.chart.layout.model.util.lang.TypeUtils.isInstance(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }

        if (!skipCounter) {
            // Unsigned 32-bit increment of the largest counter: with no series maxCounter is -1,
            // whose low 32 bits are 0xFFFFFFFF, and adding 1 wraps to 0; with counters 0 and 3 the
            // new one is 4.
            counter.setEncodedValue((maxCounter & 0xFFFFFFFFL) + (long) 1 & 0xFFFFFFFFL);
        }

        // An empty collection gives order 0; existing orders 0 and 2 give 3.
        order = maxOrder + 1;
        // The format must exist before the listener is attached and before updateGroupState reads
        // getDataSource.
        format = new StyleContext(this);
        dataLabelsFormat = new SolidColorFormat(this);
        ((LineFormatParent) this.format.getFill().getFormat()).changeNotifier.addListener(seriesTypeValidator);

        // The mixed-types code is refused here just as in setType.
        if (chartType == (int) 73) {
            throw new InvalidOperationException2("It's meaningless to create series of ChartType.SeriesOfMixedTypes type.");
        }
        // Same explosion default as setType, applied before updateGroupState so the exploded pie
        // variants start at 25.
        if (chartType == (int) 29 || chartType == (int) 30 || chartType == (int) 67) {
            explosion = (byte) 25;
        }

        this.chartType = chartType;
        // Brings shape, marker, smoothing, fill and explosion in line with the initial type;
        // unlike setType, the constructor does not call notifyChanged.
        updateGroupState();
    }
}
