package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Represents chart axes collection</p>
 */
public interface AxisCollection {
    /**
     * <p>Gets primary major lines formatting properties</p>
     */
    ChartAxisFormat getPrimaryMajorLines();

    /**
     * <p>Gets primary minor lines formatting properties</p>
     */
    ChartAxisFormat getPrimaryMinorLines();

    /**
     * <p>Gets secondary major lines formatting properties</p>
     */
    ChartAxisFormat getSecondaryMajorLines();

    /**
     * <p>Gets secondary minor lines formatting properties</p>
     */
    ChartAxisFormat getSecondaryMinorLines();

    /**
     * <p>Gets walls formatting properties</p>
     */
    ChartAxisFormat getWalls();
}
