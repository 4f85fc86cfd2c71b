/*
 * Object collection of TextFontHolder entries that adds nothing beyond ObjectCollection.
 */
package com.belvovio.signature.internal.chart.layout;

public interface TextFontCollection extends ObjectCollection<TextFontHolder>
{
}
