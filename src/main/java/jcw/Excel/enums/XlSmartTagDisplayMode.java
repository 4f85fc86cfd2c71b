/*
 * Three int constants for smart tag display modes, valued 0 to 2 in the order declared.
 */
package jcw.Excel.enums;

public interface XlSmartTagDisplayMode {

    final static int xlIndicatorAndButton = 0;

    final static int xlDisplayNone = 1;

    final static int xlButtonOnly = 2;

}
