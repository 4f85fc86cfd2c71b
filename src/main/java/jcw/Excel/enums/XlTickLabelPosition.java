/*
 * Four int constants for tick label position; the None value, -4142, is the same as the None value
 * in XlTickMark.
 */
package jcw.Excel.enums;

public interface XlTickLabelPosition {

    final static int xlTickLabelPositionHigh = -4127;

    final static int xlTickLabelPositionLow = -4134;

    final static int xlTickLabelPositionNextToAxis = 4;

    final static int xlTickLabelPositionNone = -4142;

}
