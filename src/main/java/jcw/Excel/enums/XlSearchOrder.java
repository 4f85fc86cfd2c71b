/*
 * Two int constants for search order: by rows is 1 and by columns is 2.
 */
package jcw.Excel.enums;

public interface XlSearchOrder {

    final static int xlByColumns = 2;

    final static int xlByRows = 1;

}
