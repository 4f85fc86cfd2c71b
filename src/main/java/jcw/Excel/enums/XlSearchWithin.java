/*
 * Two int constants that limit a search to a sheet (1) or a workbook (2).
 */
package jcw.Excel.enums;

public interface XlSearchWithin {

    final static int xlWithinSheet = 1;

    final static int xlWithinWorkbook = 2;

}
