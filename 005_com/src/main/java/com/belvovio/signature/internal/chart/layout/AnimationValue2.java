package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Specifies a single animation value.
/// </summary>
public abstract interface AnimationValue2 extends ChartDataBase {
    /// <summary>
    /// Gets a start animation value.
    /// </summary>
    String getFrom();

    /// <summary>
    /// Sets a start animation value.
    /// </summary>
    void setFrom(String value);

    /// <summary>
    /// Gets an end animation value.
    /// </summary>
    String getTo();

    /// <summary>
    /// Sets an end animation value.
    /// </summary>
    void setTo(String value);

    /// <summary>
    /// Gets the amount to change.
    /// </summary>
    String getBy();

    /// <summary>
    /// Sets the amount to change.
    /// </summary>
    void setBy(String value);

    /// <summary>
    /// Gets the value type for the animation values.
    /// </summary>
    int getValueType();

    /// <summary>
    /// Sets the value type for the animation values.
    /// </summary>
    void setValueType(int value);

    /// <summary>
    /// Gets the calculation mode of the animation.
    /// </summary>
    int getCalcMode();

    /// <summary>
    /// Sets the calculation mode of the animation.
    /// </summary>
    void setCalcMode(int value);

    /// <summary>
    /// Gets the collection of key frames of the animation.
    /// </summary>
    KeyFrameCollection getCalcModeValues();
}
