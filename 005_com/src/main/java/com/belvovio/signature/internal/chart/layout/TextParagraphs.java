/*
 * Object collection of CellBase items that is also a Fill, with indexed access through
 * getParagraphAt.
 */
package com.belvovio.signature.internal.chart.layout;

public interface TextParagraphs extends ObjectCollection<CellBase>, Fill
{
    CellBase getParagraphAt(int index);
}
