/*
 * Two negative int constants that place summary columns on the left or on the right.
 */
package jcw.Excel.enums;

public interface XlSummaryColumn {

    final static int xlSummaryOnLeft = -4131;

    final static int xlSummaryOnRight = -4152;

}
