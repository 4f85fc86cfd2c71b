/*
 * Two int constants for window view: normal is 1 and page break preview is 2.
 */
package jcw.Excel.enums;

public interface XlWindowView {

    final static int xlNormalView = 1;

    final static int xlPageBreakPreview = 2;

}
