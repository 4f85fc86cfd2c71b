/*
 * Two int constants for sort order: ascending is 1 and descending is 2.
 */
package jcw.Excel.enums;

public interface XlSortOrder {

    final static int xlAscending = 1;

    final static int xlDescending = 2;

}
