/*
 * Combines ISlide and ShapeTextBody and adds read access to a color collection.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ColoredTextShape extends ISlide, ShapeTextBody
{
    public abstract ColorCollection getColors();
}
