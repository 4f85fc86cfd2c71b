/*
 * Nine int constants for totals calculations, numbered 0 through 8 in the order declared, with 0
 * meaning no calculation and 1 to 8 covering sum, average, counts, min, max, standard deviation
 * and variance.
 */
package jcw.Excel.enums;

public interface XlTotalsCalculation {

    final static int xlTotalsCalculationNone = 0;

    final static int xlTotalsCalculationSum = 1;

    final static int xlTotalsCalculationAverage = 2;

    final static int xlTotalsCalculationCount = 3;

    final static int xlTotalsCalculationCountNums = 4;

    final static int xlTotalsCalculationMin = 5;

    final static int xlTotalsCalculationMax = 6;

    final static int xlTotalsCalculationStdDev = 7;

    final static int xlTotalsCalculationVar = 8;

}
