/*
 * Read-only text body settings: vertical type and wrap as bytes, four double margins and a float
 * rotation angle.
 */
package com.belvovio.signature.internal.chart.layout;

public interface TextBodyProperties
{
    byte getTextVerticalType();

    double getMarginLeft();

    double getMarginRight();

    double getMarginTop();

    double getMarginBottom();

    byte getWrapText();

    float getRotationAngle();
}
