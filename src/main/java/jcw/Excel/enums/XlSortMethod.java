/*
 * Two int constants for the sort method: xlPinYin is 1 and xlStroke is 2.
 */
package jcw.Excel.enums;

public interface XlSortMethod {

    final static int xlPinYin = 1;

    final static int xlStroke = 2;

}
