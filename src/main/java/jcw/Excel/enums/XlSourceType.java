/*
 * Eight int constants for source kinds, numbered 0 through 7 in the order declared, from the whole
 * workbook at 0 to a query at 7.
 */
package jcw.Excel.enums;

public interface XlSourceType {

    final static int xlSourceWorkbook = 0;

    final static int xlSourceSheet = 1;

    final static int xlSourcePrintArea = 2;

    final static int xlSourceAutoFilter = 3;

    final static int xlSourceRange = 4;

    final static int xlSourceChart = 5;

    final static int xlSourcePivotTable = 6;

    final static int xlSourceQuery = 7;

}
