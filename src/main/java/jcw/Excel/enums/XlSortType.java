/*
 * Two int constants choosing a sort by values (1) or by labels (2).
 */
package jcw.Excel.enums;

public interface XlSortType {

    final static int xlSortLabels = 2;

    final static int xlSortValues = 1;

}
