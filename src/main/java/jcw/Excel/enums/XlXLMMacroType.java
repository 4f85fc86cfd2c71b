/*
 * Three int constants that classify a macro as a function (1), a command (2) or xlNotXLM (3).
 */
package jcw.Excel.enums;

public interface XlXLMMacroType {

    final static int xlCommand = 2;

    final static int xlFunction = 1;

    final static int xlNotXLM = 3;

}
