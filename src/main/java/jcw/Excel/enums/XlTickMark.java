/*
 * Four int constants for tick marks: inside 2, outside 3, cross 4, none -4142.
 */
package jcw.Excel.enums;

public interface XlTickMark {

    final static int xlTickMarkCross = 4;

    final static int xlTickMarkInside = 2;

    final static int xlTickMarkNone = -4142;

    final static int xlTickMarkOutside = 3;

}
