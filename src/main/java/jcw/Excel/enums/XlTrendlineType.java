/*
 * Six int constants for trendline types; linear and logarithmic reuse the XlScaleType values -4132
 * and -4133.
 */
package jcw.Excel.enums;

public interface XlTrendlineType {

    final static int xlExponential = 5;

    final static int xlLinear = -4132;

    final static int xlLogarithmic = -4133;

    final static int xlMovingAvg = 6;

    final static int xlPolynomial = 3;

    final static int xlPower = 4;

}
