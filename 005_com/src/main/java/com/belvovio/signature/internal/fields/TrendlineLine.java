/*
 * Trendline data point spec that stores a line width alongside the target, marks and line stops
 * handed to DataPointSpec.
 */
package com.belvovio.signature.internal.fields;

final class TrendlineLine extends DataPointSpec
{
    private double lineWidth;

    /**
     * Each constructor funnels into the array-based four-argument one, wrapping a single mark or
     * stop into a one-element array.
     */
    TrendlineLine(int target, int mark, GradientStop line)
    {
        this(0, new int[] { mark }, new GradientStop[] { line }, 0);
    }

    /**
     * This is the only constructor that calls super, and it stores lineWidth after DataPointSpec
     * is set up.
     */
    TrendlineLine(int target, int[] mark, GradientStop[] line, double lineWidth)
    {
        super(target, mark, line);
        this.lineWidth = lineWidth;
    }

    TrendlineLine(int target, int[] mark, GradientStop[] line)
    {
        this(0, mark, line, 0);
    }

    TrendlineLine(int target, int mark, GradientStop line, double lineWidth)
    {
        this(target, new int[] { mark }, new GradientStop[] { line }, lineWidth);
    }

    TrendlineLine(int target, int[] mark, GradientStop line)
    {
        this(0, mark, new GradientStop[] { line }, 0);
    }

    /**
     * Nonzero only when set through a four-argument constructor, since the other
     * constructors pass 0.
     */
    final double getLineWidth()
    {
        return lineWidth;
    }
}
