/*
 * Paragraph collection that also carries a readable and writable double width.
 */
package com.belvovio.signature.internal.chart.layout;

public interface LineWidthSettings extends TextParagraphs
{
    double getWidth();

    void setWidth(double value);
}
