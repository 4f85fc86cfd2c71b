/*
 * Two int constants that place subtotals at the top (1) or at the bottom (2).
 */
package jcw.Excel.enums;

public interface XlSubtototalLocationType {

    final static int xlAtTop = 1;

    final static int xlAtBottom = 2;

}
