/*
 * Two int constants choosing a normal sort (0) or sorting text as numbers (1).
 */
package jcw.Excel.enums;

public interface XlSortDataOption {

    final static int xlSortNormal = 0;

    final static int xlSortTextAsNumbers = 1;

}
