/*
 * Four int constants for reference kinds, valued 1 to 4 but declared out of numeric order.
 */
package jcw.Excel.enums;

public interface XlReferenceType {

    final static int xlAbsolute = 1;

    final static int xlAbsRowRelColumn = 2;

    final static int xlRelative = 4;

    final static int xlRelRowAbsColumn = 3;

}
