package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Represents chart axis formatting</p>
 */
public interface ChartAxisFormat extends Styled{
    /**
     * <p>Gets the value on category axis to cross the value axis.</p>

     */
    float getCrossAt();

    /**
     * Sets the crossing point that getCrossAt returns.
     */
    void setCrossAt(float value);

    /**
     * <p>Gets the display unit used to show values on a value axis.</p>

     */
    int getDisplayUnit();

    /**
     * Takes the same int display unit code that getDisplayUnit returns.
     */
    void setDisplayUnit(int value);

    /**
     * <p>Gets and sets whether maximum value is automatic</p>

     */
    boolean isAutomaticMaxValue();

    /**
     * Sets the flag that isAutomaticMaxValue reports; it is separate from the explicit maximum
     * below.
     */
    void setAutomaticMaxValue(boolean value);

    /**
     * <p>Maximum value in value axis.</p>

     */
    double getMaxValue();

    /**
     * Explicit maximum as a double, paired with getMaxValue.
     */
    void setMaxValue(double value);

    /**
     * <p>Minor value unit of an axis.</p>

     */
    double getMinorUnit();

    /**
     * Minor unit as a double; the automatic flag for it is a separate property.
     */
    void setMinorUnit(double value);

    /**
     * <p>Gets and sets whether minor value unit of an axis is automatic.</p>

     */
    boolean isAutomaticMinorUnit();

    void setAutomaticMinorUnit(boolean value);

    /**
     * <p>Major value unit of an axis.</p>

     */
    double getMajorUnit();

    /**
     * Major unit as a double; the automatic flag for it is a separate property.
     */
    void setMajorUnit(double value);

    /**
     * <p>Gets and sets whether major value unit of an axis is automatic.</p>

     */
    boolean isAutomaticMajorUnit();

    void setAutomaticMajorUnit(boolean value);

    /**
     * <p>Gets and sets whether minimum value is automatic</p>

     */
    boolean isAutomaticMinValue();

    /**
     * Sets the flag that isAutomaticMinValue reports; it is separate from the explicit minimum
     * below.
     */
    void setAutomaticMinValue(boolean value);

    /**
     * <p>Gets and sets minimum value of an axis.</p>

     */
    double getMinValue();

    void setMinValue(double value);

    /**
     * <p>Logarithmic scale on the specified axis.</p>

     */
    boolean isLogarithmic();

    /**
     * Switches logarithmic scaling; its base is set separately through setLogBase.
     */
    void setLogarithmic(boolean value);

    /**
     * <p>Base value of a logarithmic scale in the specified chart axis.</p>
     */
    double getLogBase();

    /**
     * Base of the logarithmic scale, paired with getLogBase.
     */
    void setLogBase(double value);

    /**
     * <p>Gets or sets whether axis plot order should be reversed.</p>
     */
    boolean isPlotOrderReversed();

    void setPlotOrderReversed(boolean value);

    /**
     * <p>Gets or sets whether the axis is visible.</p>
     */
    boolean isVisible();

    void setVisible(boolean value);

    /**
     * <p>Gets the type of major tick mark of an axis.</p>

     */
    int getMajorTickMark();

    /**
     * Major tick mark type as an int code, the same code getMajorTickMark returns.
     */
    void setMajorTickMark(int value);

    /**
     * <p>Gets the type of the minor tick mark on a chart axis.</p>

     */
    int getMinorTickMark();

    void setMinorTickMark(int value);

    /**
     * <p>Gets the tick-label position for an axis.</p>

     */
    int getTickLabelPosition();

    /**
     * Tick label position as an int code, paired with getTickLabelPosition.
     */
    void setTickLabelPosition(int value);

    /**
     * <p>Gets the value that represents the units for the major tick marks.</p>

     */
    int getMajorUnitScale();

    void setMajorUnitScale(int value);

    /**
     * <p>Gets the value that represents the units for the minor tick marks.</p>

     */
    int getMinorUnitScale();

    void setMinorUnitScale(int value);

    /**
     * <p>Gets the value that represents the base units.</p>

     */
    int getBaseUnitScale();

    void setBaseUnitScale(int value);

    /**
     * <p>Gets major visual properties</p>

     */
    ChartAxisPair getMajorAxisPair();

    /**
     * <p>Gets minor visual properties</p>

     */
    ChartAxisPair getMinorAxisPair();
    
    /**
    * <p>Gets a value indicating whether axis has Minor gridlines</p>
    */
    boolean getShowMinorGridLines();

   /**
   * <p>Gets a value indicating whether axis has Major gridlines</p>
   */

    boolean getShowMajorGridLines();

    /**
     * <p>Gets properties for axis text.</p>

     */
    AxisTextFormats getTextFormats();

    /**
     * <p>Gets overlay visual properties</p>

     */
    ChartOverlay getOverlay();

    /**
     * <p>Describes how axes cross within the plot area.</p>

     */
    int getCrossType();

    void setCrossType(int value);

    /**
     * <p>Gets the position of an axis on the chart.</p>

     */
    int getPosition();

    void setPosition(int value);

    /**
     * <p>Gets and sets whether chart axis has a title.</p>

     */
    boolean hasTitle();

    /**
     * Sets only the flag that hasTitle returns, not any title text.
     */
    void setTitle(boolean value);

    /**
     * <p>Gets or set format code associated with tick labels</p>

     */
    String getNumberFormat();

    /**
     * Format code for tick labels, paired with getNumberFormat.
     */
    void setNumberFormat(String value);

    /**
     * <p>Gets and sets whether the number format is linked to source or not.</p>

     */
    boolean isNumberFormatLinkedToSource();

    void setNumberFormatLinkedToSource(boolean value);

    /**
     * <p>Gets the spacing between tick labels.</p>

     */
    long getTickLabelSpacing();

    /**
     * Label spacing is a long, unlike the int-typed properties; it is paired with an automatic
     * flag.
     */
    void setTickLabelSpacing(long value);

    /**
     * <p>
     * Gets and sets whether setting of TickLabelSpacing is automatic
     * or manual</p>

     */
    boolean isAutomaticTickLabelSpacing();

    void setAutomaticTickLabelSpacing(boolean value);

    /**
     * <p>Gets the spacing between tick marks.</p>

     */
    long getTickMarksSpacing();

    /**
     * Tick mark spacing is a long and has its own automatic flag.
     */
    void setTickMarksSpacing(long value);

    /**
     * <p>
     * Gets and sets whether setting of TickMarksSpacing is automatic
     * or manual</p>

     */
    boolean isAutomaticTickMarksSpacing();

    void setAutomaticTickMarksSpacing(boolean value);

    /**
     * <p>Gets distance of labels from the axis.</p>

     */
    int getLabelOffset();

    /**
     * Label distance from the axis, read back by getLabelOffset.
     */
    void setLabelOffset(int value);

    /**
     * <p>Sets the type of category axis.</p>

     */
    void setCategoryAxisType(int value);
}
