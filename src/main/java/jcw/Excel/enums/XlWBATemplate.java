/*
 * Four int constants for workbook templates, each valued the same as the matching XlSheetType
 * entry.
 */
package jcw.Excel.enums;

public interface XlWBATemplate {

    final static int xlWBATChart = -4109;

    final static int xlWBATExcel4IntlMacroSheet = 4;

    final static int xlWBATExcel4MacroSheet = 3;

    final static int xlWBATWorksheet = -4167;

}
