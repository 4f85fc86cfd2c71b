/*
 * Three int constants choosing the entire page (1), all tables (2) or specified tables (3).
 */
package jcw.Excel.enums;

public interface XlWebSelectionType {

    final static int xlEntirePage = 1;

    final static int xlAllTables = 2;

    final static int xlSpecifiedTables = 3;

}
