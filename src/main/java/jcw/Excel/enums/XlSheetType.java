/*
 * Five int constants for sheet types; XlWBATemplate gives its chart, worksheet and macro sheet
 * entries these same values.
 */
package jcw.Excel.enums;

public interface XlSheetType {

    final static int xlChart = -4109;

    final static int xlDialogSheet = -4116;

    final static int xlExcel4IntlMacroSheet = 4;

    final static int xlExcel4MacroSheet = 3;

    final static int xlWorksheet = -4167;

}
