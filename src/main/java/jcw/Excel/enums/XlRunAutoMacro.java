/*
 * Four int constants for auto macro kinds, valued 1 to 4 and declared out of order.
 */
package jcw.Excel.enums;

public interface XlRunAutoMacro {

    final static int xlAutoActivate = 3;

    final static int xlAutoClose = 2;

    final static int xlAutoDeactivate = 4;

    final static int xlAutoOpen = 1;

}
