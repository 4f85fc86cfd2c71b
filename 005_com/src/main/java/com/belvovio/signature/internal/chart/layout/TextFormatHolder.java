/*
 * Groups three read-only accessors: text body properties, a paragraph format view and a
 * ChartMarker.
 */
package com.belvovio.signature.internal.chart.layout;

public interface TextFormatHolder
{
    TextBodyProperties getTextProperties();

    ParagraphFormatView getTextFormat();

    ChartMarker getTextFill();
}
