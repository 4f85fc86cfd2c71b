/*
 * Two int constants for sort orientation: columns is 1 and rows is 2.
 */
package jcw.Excel.enums;

public interface XlSortOrientation {

    final static int xlSortRows = 2;

    final static int xlSortColumns = 1;

}
