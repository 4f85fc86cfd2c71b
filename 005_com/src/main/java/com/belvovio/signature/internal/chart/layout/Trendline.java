package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Allows setting trendline parameters.
/// </summary>
public abstract interface Trendline extends NamedShapes {
    /// <summary>
    /// Gets or sets trendline name.
    /// </summary>
    String getTrendlineName();

    /// <summary>
    /// Gets or sets trendline name.
    /// </summary>
    void setTrendlineName(String value);

    /// <summary>
    /// Gets or sets trendline type.
    /// </summary>
    int getTrendlineType();

    /// <summary>
    /// Gets or sets trendline type.
    /// </summary>
    void setTrendlineType(int value);

    /// <summary>
    /// Gets the label format.
    /// </summary>
    TextFormat getLabelFormat();

    /**
     * Backward and forward are getter and setter pairs taking any double. This interface declares
     * no range for them, unlike order and period, which are bytes limited to -128 through 127.
     */
    double getBackward();

    void setBackward(double value);

    double getForward();

    void setForward(double value);

    /// <summary>
    /// Gets or sets the intercept.
    /// </summary>
    double getIntercept();

    /// <summary>
    /// Gets or sets the intercept.
    /// </summary>
    void setIntercept(double value);

    /// <summary>
    /// If <c>true</c> - displays the equation on the chart for the trend line.
    /// </summary>
    boolean getDisplayEquation();

    /// <summary>
    /// If <c>true</c> - displays the equation on the chart for the trend line.
    /// </summary>
    void setDisplayEquation(boolean value);

    /// <summary>
    /// Gets or sets the order.
    /// </summary>
    byte getOrder();

    /// <summary>
    /// Gets or sets the order.
    /// </summary>
    void setOrder(byte value);

    /// <summary>
    /// Gets or sets the period.
    /// </summary>
    byte getPeriod();

    /// <summary>
    /// Gets or sets the period.
    /// </summary>
    void setPeriod(byte value);

    /// <summary>
    /// If <c>true</c> - displays the R-squared value for the trend line.
    /// </summary>
    boolean getDisplayRSquaredValue();

    /// <summary>
    /// If <c>true</c> - displays the R-squared value for the trend line.
    /// </summary>
    void setDisplayRSquaredValue(boolean value);

    /**
     * Getter only, returning a HiddenShape; no setter is declared.
     */
    HiddenShape getDataLabels();
}
