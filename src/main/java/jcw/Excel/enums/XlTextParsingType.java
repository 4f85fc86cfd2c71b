/*
 * Two int constants for text parsing: delimited is 1 and fixed width is 2.
 */
package jcw.Excel.enums;

public interface XlTextParsingType {

    final static int xlDelimited = 1;

    final static int xlFixedWidth = 2;

}
