/*
 * Two int constants for tab position: first is 0 and last is 1.
 */
package jcw.Excel.enums;

public interface XlTabPosition {

    final static int xlTabPositionFirst = 0;

    final static int xlTabPositionLast = 1;

}
