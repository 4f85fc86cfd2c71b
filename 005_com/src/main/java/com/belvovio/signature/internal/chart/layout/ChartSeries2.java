/*
 * Series interface in which most integer, boolean and number-format string properties come as
 * get/set pairs. The object-valued accessors, plus getType, getPlotOnSecondAxis, isColorVaried and
 * getDoughnutHoleSize, are read-only.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartSeries2 extends ChartContainer
{
    int getExplosion();

    void setExplosion(int value);

    boolean getSmooth();

    void setSmooth(boolean value);

    SymbolSettings getSeriesLine();

    int getBar3DShape();

    void setBar3DShape(int value);

    LiteralCell getShadow();

    ChartSeriesCollection3 getPicture();

    int getType();

    ChartGroup2 getMarker();

    TextFormat getDataSource();

    int getOrder();

    void setOrder(int value);

    ChartShapeCollection getLabels();

    TrendlineCollection getTrendlines();

    ChartLineFormatSettings getErrorBarsX();

    ChartLineFormatSettings getErrorBarsY();

    boolean getPlotOnSecondAxis();

    /**
     * Values, X values, Y values and bubble sizes each have their own number-format string, and
     * each one is set separately.
     */
    String getNumberFormatOfValues();

    void setNumberFormatOfValues(String value);

    String getNumberFormatOfXValues();

    void setNumberFormatOfXValues(String value);

    String getNumberFormatOfYValues();

    void setNumberFormatOfYValues(String value);

    String getNumberFormatOfBubbleSizes();

    void setNumberFormatOfBubbleSizes(String value);

    boolean getInvertIfNegative();

    void setInvertIfNegative(boolean value);

    ColorFormat getDataPoints();

    HiddenShape getFill();

    boolean isColorVaried();

    byte getDoughnutHoleSize();
}
