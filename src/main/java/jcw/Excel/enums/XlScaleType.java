/*
 * Two negative int constants for linear or logarithmic scale; XlTrendlineType reuses both values
 * for xlLinear and xlLogarithmic.
 */
package jcw.Excel.enums;

public interface XlScaleType {

    final static int xlScaleLinear = -4132;

    final static int xlScaleLogarithmic = -4133;

}
