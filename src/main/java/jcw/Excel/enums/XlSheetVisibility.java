/*
 * Three int constants for sheet visibility: visible is -1, hidden is 0, very hidden is 2.
 */
package jcw.Excel.enums;

public interface XlSheetVisibility {

    final static int xlSheetVisible = -1;

    final static int xlSheetHidden = 0;

    final static int xlSheetVeryHidden = 2;

}
