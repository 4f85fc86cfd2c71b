/*
 * Three int constants for web formatting: all is 1, RTF is 2, none is 3.
 */
package jcw.Excel.enums;

public interface XlWebFormatting {

    final static int xlWebFormattingAll = 1;

    final static int xlWebFormattingRTF = 2;

    final static int xlWebFormattingNone = 3;

}
