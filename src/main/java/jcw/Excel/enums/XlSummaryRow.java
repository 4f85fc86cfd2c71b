/*
 * Two int constants that place summary rows above (0) or below (1).
 */
package jcw.Excel.enums;

public interface XlSummaryRow {

    final static int xlSummaryAbove = 0;

    final static int xlSummaryBelow = 1;

}
