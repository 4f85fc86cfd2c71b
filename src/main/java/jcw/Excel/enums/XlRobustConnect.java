/*
 * Three int constants for connection choices, numbered 0 to 2 in the order declared.
 */
package jcw.Excel.enums;

public interface XlRobustConnect {

    final static int xlAsRequired = 0;

    final static int xlAlways = 1;

    final static int xlNever = 2;

}
