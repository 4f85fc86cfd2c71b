/*
 * Four int constants for special cell value kinds; the values 1, 2, 4 and 16 are each a distinct
 * power of two.
 */
package jcw.Excel.enums;

public interface XlSpecialCellsValue {

    final static int xlErrors = 16;

    final static int xlLogical = 4;

    final static int xlNumbers = 1;

    final static int xlTextValues = 2;

}
