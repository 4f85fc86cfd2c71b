/*
 * Five int constants for window types; xlInfo is the only negative value among them.
 */
package jcw.Excel.enums;

public interface XlWindowType {

    final static int xlChartAsWindow = 5;

    final static int xlChartInPlace = 4;

    final static int xlClipboard = 3;

    final static int xlInfo = -4129;

    final static int xlWorkbook = 1;

}
