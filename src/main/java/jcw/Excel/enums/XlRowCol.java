/*
 * Two int constants choosing between rows (1) and columns (2).
 */
package jcw.Excel.enums;

public interface XlRowCol {

    final static int xlColumns = 2;

    final static int xlRows = 1;

}
