/*
 * Three int constants for time units: days is 0, months is 1, years is 2.
 */
package jcw.Excel.enums;

public interface XlTimeUnit {

    final static int xlDays = 0;

    final static int xlMonths = 1;

    final static int xlYears = 2;

}
