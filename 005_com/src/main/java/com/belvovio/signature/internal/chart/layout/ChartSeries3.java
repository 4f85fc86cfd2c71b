package com.belvovio.signature.internal.chart.layout;

/**
 * Represents single series of the chart.
 */
public interface ChartSeries3 {
    /**
     * Gets options for displaying the values of the data label.
     */
    NumericLiteral getDataLabelsSettings();

    /**
     * Gets the x-values of the series.
     */
    LiteralDouble getXValues();

    /**
     * Gets the y-values of the series.
     */
    LiteralDouble getYValues();

    /**
     * Gets the bubble sizes of the series.
     */
    LiteralDouble getBubbleSizes();

    /**
     * Gets format of the series markers.
     */
    GlowStyles getMarkerSettings();

    /**
     * Gets trendline object of a specified data series in a chart.
     */
    ChartShape getTrendlineSettings();

    /**
     * Gets the flag that specifies whether effects of chart are shown in 3D mode.
     */
    boolean isBubble3D();

    /**
     * Sets the flag that specifies whether effects of chart are shown in 3D mode.
     */
    void setBubble3D(boolean value);

    /**
     * Gets the explosion of parts of a pie chart.
     */
    int getExplosion();

    /**
     * Sets the explosion of parts of a pie chart.
     */
    void setExplosion(int value);

    /**
     * Gets series fill format.
     */
    TextFormat getFillFormat();

    /**
     * Gets error bars object of a specified data series in a chart.
     */
    SymbolSettings getErrorBars();

    /**
     * Gets chart series data points .
     */
    HiddenShape getPoints();
}
