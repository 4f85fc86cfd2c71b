/*
 * Five negative int constants for tick label orientation (automatic, downward, horizontal, upward
 * and vertical), each with a distinct value.
 */
package jcw.Excel.enums;

public interface XlTickLabelOrientation {

    final static int xlTickLabelOrientationAutomatic = -4105;

    final static int xlTickLabelOrientationDownward = -4170;

    final static int xlTickLabelOrientationHorizontal = -4128;

    final static int xlTickLabelOrientationUpward = -4171;

    final static int xlTickLabelOrientationVertical = -4166;

}
