/*
 * Combines ISlide with ShapeTextBody and declares nothing further.
 */
package com.belvovio.signature.internal.chart.layout;

public interface SlideTextShape extends ISlide, ShapeTextBody
{
}
